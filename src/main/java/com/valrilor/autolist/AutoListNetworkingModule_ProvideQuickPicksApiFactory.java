package com.valrilor.autolist;

import com.valrilor.autolist.quickpicks.repository.QuickPicksApi;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Supplies the module's QuickPicksApi on the Retrofit from retrofitProvider. Each get() repeats both
 * lookups, because nothing is stored beyond the constructor arguments.
 */
public final class AutoListNetworkingModule_ProvideQuickPicksApiFactory implements Provider {
	private final AutoListNetworkingModule module;

	private final Provider retrofitProvider;

	@Override
	public QuickPicksApi get() {
		return provideQuickPicksApi(module, (Retrofit) retrofitProvider.get());
	}

	private AutoListNetworkingModule_ProvideQuickPicksApiFactory(AutoListNetworkingModule module, Provider retrofitProvider) {
		this.module = module;
		this.retrofitProvider = retrofitProvider;
	}

	public static AutoListNetworkingModule_ProvideQuickPicksApiFactory create(AutoListNetworkingModule module, Provider retrofitProvider) {
		return new AutoListNetworkingModule_ProvideQuickPicksApiFactory(module, retrofitProvider);
	}

	/**
	 * Gives the same result as get() when the Retrofit is already resolved.
	 */
	public static QuickPicksApi provideQuickPicksApi(AutoListNetworkingModule instance, Retrofit retrofit) {
		QuickPicksApi api = instance.provideQuickPicksApi(retrofit);
		Preconditions.checkNotNullFromProvides(api);
		return api;
	}
}

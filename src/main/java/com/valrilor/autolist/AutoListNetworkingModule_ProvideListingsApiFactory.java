package com.valrilor.autolist;

import com.valrilor.autolist.favorites.repository.ListingsApi;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Supplies the module's ListingsApi from retrofitProvider's Retrofit, resolved on every get(). A
 * provider yielding a non-Retrofit fails at the cast inside get().
 */
public final class AutoListNetworkingModule_ProvideListingsApiFactory implements Provider {
	private final AutoListNetworkingModule module;

	private final Provider retrofitProvider;

	@Override
	public ListingsApi get() {
		return provideListingsApi(module, (Retrofit) retrofitProvider.get());
	}

	private AutoListNetworkingModule_ProvideListingsApiFactory(AutoListNetworkingModule module, Provider retrofitProvider) {
		this.module = module;
		this.retrofitProvider = retrofitProvider;
	}

	public static AutoListNetworkingModule_ProvideListingsApiFactory create(AutoListNetworkingModule module, Provider retrofitProvider) {
		return new AutoListNetworkingModule_ProvideListingsApiFactory(module, retrofitProvider);
	}

	/**
	 * Static entry for callers that already have a Retrofit.
	 */
	public static ListingsApi provideListingsApi(AutoListNetworkingModule instance, Retrofit retrofit) {
		ListingsApi api = instance.provideListingsApi(retrofit);
		Preconditions.checkNotNullFromProvides(api);
		return api;
	}
}

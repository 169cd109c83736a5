package com.valrilor.autolist;

import com.valrilor.autolist.api.Api;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Supplies the module's Api from the Retrofit that retrofitProvider yields. Nothing is cached here, so
 * every get() asks the provider and the module again.
 */
public final class AutoListNetworkingModule_ProvideApiEndpointsFactory implements Provider {
	private final AutoListNetworkingModule module;

	private final Provider retrofitProvider;

	@Override
	public Api get() {
		// If retrofitProvider yields anything but a Retrofit, the cast fails with ClassCastException
		// here, at call time, not at create().
		return provideApiEndpoints(module, (Retrofit) retrofitProvider.get());
	}

	private AutoListNetworkingModule_ProvideApiEndpointsFactory(AutoListNetworkingModule module, Provider retrofitProvider) {
		this.module = module;
		this.retrofitProvider = retrofitProvider;
	}

	public static AutoListNetworkingModule_ProvideApiEndpointsFactory create(AutoListNetworkingModule module, Provider retrofitProvider) {
		return new AutoListNetworkingModule_ProvideApiEndpointsFactory(module, retrofitProvider);
	}

	/**
	 * Lets a caller that already holds a Retrofit skip the provider lookup.
	 */
	public static Api provideApiEndpoints(AutoListNetworkingModule instance, Retrofit retrofit) {
		Api api = instance.provideApiEndpoints(retrofit);
		Preconditions.checkNotNullFromProvides(api);
		return api;
	}
}

package com.valrilor.autolist;

import com.valrilor.autolist.api.SearchApi;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Supplies a SearchApi, a separate type from the Api given by the ApiEndpoints factory. Both are
 * built by the module from a Retrofit pulled on each get().
 */
public final class AutoListNetworkingModule_ProvideSearchApiEndpointsFactory implements Provider {
	private final AutoListNetworkingModule module;

	private final Provider retrofitProvider;

	@Override
	public SearchApi get() {
		return provideSearchApiEndpoints(module, (Retrofit) retrofitProvider.get());
	}

	private AutoListNetworkingModule_ProvideSearchApiEndpointsFactory(AutoListNetworkingModule module, Provider retrofitProvider) {
		this.module = module;
		this.retrofitProvider = retrofitProvider;
	}

	public static AutoListNetworkingModule_ProvideSearchApiEndpointsFactory create(AutoListNetworkingModule module, Provider retrofitProvider) {
		return new AutoListNetworkingModule_ProvideSearchApiEndpointsFactory(module, retrofitProvider);
	}

	public static SearchApi provideSearchApiEndpoints(AutoListNetworkingModule instance, Retrofit retrofit) {
		SearchApi api = instance.provideSearchApiEndpoints(retrofit);
		Preconditions.checkNotNullFromProvides(api);
		return api;
	}
}

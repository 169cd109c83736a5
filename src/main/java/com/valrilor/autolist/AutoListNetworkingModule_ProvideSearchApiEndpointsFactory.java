package com.valrilor.autolist;

import com.valrilor.autolist.api.SearchApi;

import unnamed.kh;
import unnamed.p04;
import unnamed.qa4;

/**
 * Supplies a SearchApi, a separate type from the Api given by the ApiEndpoints factory. Both are
 * built by the module from a qa4 pulled on each get().
 */
public final class AutoListNetworkingModule_ProvideSearchApiEndpointsFactory implements p04 {
	private final AutoListNetworkingModule module;

	private final p04 retrofitProvider;

	@Override
	public SearchApi get() {
		return provideSearchApiEndpoints(module, (qa4) retrofitProvider.get());
	}

	private AutoListNetworkingModule_ProvideSearchApiEndpointsFactory(AutoListNetworkingModule module, p04 retrofitProvider) {
		this.module = module;
		this.retrofitProvider = retrofitProvider;
	}

	public static AutoListNetworkingModule_ProvideSearchApiEndpointsFactory create(AutoListNetworkingModule module, p04 retrofitProvider) {
		return new AutoListNetworkingModule_ProvideSearchApiEndpointsFactory(module, retrofitProvider);
	}

	public static SearchApi provideSearchApiEndpoints(AutoListNetworkingModule instance, qa4 retrofit) {
		SearchApi api = instance.provideSearchApiEndpoints(retrofit);
		kh.d(api);
		return api;
	}
}

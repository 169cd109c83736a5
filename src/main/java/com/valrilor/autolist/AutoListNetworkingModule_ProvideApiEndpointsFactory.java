package com.valrilor.autolist;

import com.valrilor.autolist.api.Api;

import unnamed.kh;
import unnamed.p04;
import unnamed.qa4;

/**
 * Supplies the module's Api from the qa4 that retrofitProvider yields. Nothing is cached here, so
 * every get() asks the provider and the module again.
 */
public final class AutoListNetworkingModule_ProvideApiEndpointsFactory implements p04 {
	private final AutoListNetworkingModule module;

	private final p04 retrofitProvider;

	@Override
	public Api get() {
		// If retrofitProvider yields anything but a qa4, the cast fails with ClassCastException
		// here, at call time, not at create().
		return provideApiEndpoints(module, (qa4) retrofitProvider.get());
	}

	private AutoListNetworkingModule_ProvideApiEndpointsFactory(AutoListNetworkingModule module, p04 retrofitProvider) {
		this.module = module;
		this.retrofitProvider = retrofitProvider;
	}

	public static AutoListNetworkingModule_ProvideApiEndpointsFactory create(AutoListNetworkingModule module, p04 retrofitProvider) {
		return new AutoListNetworkingModule_ProvideApiEndpointsFactory(module, retrofitProvider);
	}

	/**
	 * Lets a caller that already holds a qa4 skip the provider lookup.
	 */
	public static Api provideApiEndpoints(AutoListNetworkingModule instance, qa4 retrofit) {
		Api api = instance.provideApiEndpoints(retrofit);
		kh.d(api);
		return api;
	}
}

package com.valrilor.autolist;

import com.valrilor.autolist.auth.AuthApi;

import unnamed.kh;
import unnamed.p04;
import unnamed.qa4;

public final class AutoListNetworkingModule_ProvideAuthApiFactory implements p04 {
	private final AutoListNetworkingModule module;

	private final p04 retrofitProvider;

	@Override
	public AuthApi get() {
		return provideAuthApi(module, (qa4) retrofitProvider.get());
	}

	private AutoListNetworkingModule_ProvideAuthApiFactory(AutoListNetworkingModule module, p04 retrofitProvider) {
		this.module = module;
		this.retrofitProvider = retrofitProvider;
	}

	public static AutoListNetworkingModule_ProvideAuthApiFactory create(AutoListNetworkingModule module, p04 retrofitProvider) {
		return new AutoListNetworkingModule_ProvideAuthApiFactory(module, retrofitProvider);
	}

	/**
	 * Follows the same path as get() without the provider, for callers holding the qa4 themselves.
	 */
	public static AuthApi provideAuthApi(AutoListNetworkingModule instance, qa4 retrofit) {
		AuthApi api = instance.provideAuthApi(retrofit);
		kh.d(api);
		return api;
	}
}

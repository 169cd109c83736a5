package com.valrilor.autolist;

import com.valrilor.autolist.auth.AuthTokenApi;

import unnamed.kh;
import unnamed.p04;
import unnamed.qa4;

/**
 * Same shape as the AuthApi factory, but asks the module for an AuthTokenApi. Which qa4 it gets
 * depends only on the retrofitProvider passed to create().
 */
public final class AutoListNetworkingModule_ProvideAuthTokenApiFactory implements p04 {
	private final AutoListNetworkingModule module;

	private final p04 retrofitProvider;

	@Override
	public AuthTokenApi get() {
		return provideAuthTokenApi(module, (qa4) retrofitProvider.get());
	}

	private AutoListNetworkingModule_ProvideAuthTokenApiFactory(AutoListNetworkingModule module, p04 retrofitProvider) {
		this.module = module;
		this.retrofitProvider = retrofitProvider;
	}

	public static AutoListNetworkingModule_ProvideAuthTokenApiFactory create(AutoListNetworkingModule module, p04 retrofitProvider) {
		return new AutoListNetworkingModule_ProvideAuthTokenApiFactory(module, retrofitProvider);
	}

	public static AuthTokenApi provideAuthTokenApi(AutoListNetworkingModule instance, qa4 retrofit) {
		AuthTokenApi api = instance.provideAuthTokenApi(retrofit);
		kh.d(api);
		return api;
	}
}

package com.valrilor.autolist;

import com.valrilor.autolist.user.UserApi;

import unnamed.kh;
import unnamed.p04;
import unnamed.qa4;

/**
 * Supplies the module's UserApi from retrofitProvider's qa4. create() is the only way to build
 * one, and each get() repeats the provider and module calls.
 */
public final class AutoListNetworkingModule_ProvideUserApiFactory implements p04 {
	private final AutoListNetworkingModule module;

	private final p04 retrofitProvider;

	@Override
	public UserApi get() {
		return provideUserApi(module, (qa4) retrofitProvider.get());
	}

	private AutoListNetworkingModule_ProvideUserApiFactory(AutoListNetworkingModule module, p04 retrofitProvider) {
		this.module = module;
		this.retrofitProvider = retrofitProvider;
	}

	public static AutoListNetworkingModule_ProvideUserApiFactory create(AutoListNetworkingModule module, p04 retrofitProvider) {
		return new AutoListNetworkingModule_ProvideUserApiFactory(module, retrofitProvider);
	}

	public static UserApi provideUserApi(AutoListNetworkingModule instance, qa4 retrofit) {
		UserApi api = instance.provideUserApi(retrofit);
		kh.d(api);
		return api;
	}
}

package com.valrilor.autolist;

import unnamed.kh;
import unnamed.p04;
import unnamed.qa4;

/**
 * Derives a second qa4 from a base qa4 plus the AutoList. retrofitProvider must not lead back to
 * this factory, or get() would call itself until the stack overflows.
 */
public final class AutoListNetworkingModule_ProvideAuthTokenRetrofitFactory implements p04 {
	private final AutoListNetworkingModule module;

	private final p04 retrofitProvider;

	private final p04 autoListProvider;

	@Override
	public qa4 get() {
		// Java evaluates arguments left to right, so the base qa4 is resolved before the AutoList.
		return provideAuthTokenRetrofit(module, (qa4) retrofitProvider.get(), (AutoList) autoListProvider.get());
	}

	private AutoListNetworkingModule_ProvideAuthTokenRetrofitFactory(AutoListNetworkingModule module, p04 retrofitProvider, p04 autoListProvider) {
		this.module = module;
		this.retrofitProvider = retrofitProvider;
		this.autoListProvider = autoListProvider;
	}

	public static AutoListNetworkingModule_ProvideAuthTokenRetrofitFactory create(AutoListNetworkingModule module, p04 retrofitProvider, p04 autoListProvider) {
		return new AutoListNetworkingModule_ProvideAuthTokenRetrofitFactory(module, retrofitProvider, autoListProvider);
	}

	public static qa4 provideAuthTokenRetrofit(AutoListNetworkingModule instance, qa4 retrofit, AutoList autoList) {
		qa4 authTokenRetrofit = instance.provideAuthTokenRetrofit(retrofit, autoList);
		kh.d(authTokenRetrofit);
		return authTokenRetrofit;
	}
}

package com.valrilor.autolist;

import okhttp3.OkHttpClient;

import unnamed.kh;
import unnamed.p04;
import unnamed.pa4;
import unnamed.qa4;

/**
 * Combines a pa4 and an OkHttpClient into a qa4, the type the API factories expect from
 * retrofitProvider. The pa4 is resolved before the client.
 */
public final class AutoListNetworkingModule_ProvideRetrofitFactory implements p04 {
	private final AutoListNetworkingModule module;

	private final p04 builderProvider;

	private final p04 okHttpClientProvider;

	@Override
	public qa4 get() {
		return provideRetrofit(module, (pa4) builderProvider.get(), (OkHttpClient) okHttpClientProvider.get());
	}

	private AutoListNetworkingModule_ProvideRetrofitFactory(AutoListNetworkingModule module, p04 builderProvider, p04 okHttpClientProvider) {
		this.module = module;
		this.builderProvider = builderProvider;
		this.okHttpClientProvider = okHttpClientProvider;
	}

	public static AutoListNetworkingModule_ProvideRetrofitFactory create(AutoListNetworkingModule module, p04 builderProvider, p04 okHttpClientProvider) {
		return new AutoListNetworkingModule_ProvideRetrofitFactory(module, builderProvider, okHttpClientProvider);
	}

	/**
	 * Callers holding both parts can skip the providers. The argument order matches the module's
	 * provideRetrofit.
	 */
	public static qa4 provideRetrofit(AutoListNetworkingModule instance, pa4 builder, OkHttpClient okHttpClient) {
		qa4 retrofit = instance.provideRetrofit(builder, okHttpClient);
		kh.d(retrofit);
		return retrofit;
	}
}

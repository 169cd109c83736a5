package com.valrilor.autolist;

import com.valrilor.autolist.utils.LocalStorage;

import okhttp3.OkHttpClient;

import unnamed.kh;
import unnamed.p04;

/**
 * Builds an OkHttpClient from LocalStorage alone; the Okhttp factory is the variant that also
 * takes the interceptor. Both return the same type, so the wiring decides which client a consumer
 * gets.
 */
public final class AutoListNetworkingModule_ProvideOkhttpClientFactory implements p04 {
	private final AutoListNetworkingModule module;

	private final p04 storageProvider;

	@Override
	public OkHttpClient get() {
		return provideOkhttpClient(module, (LocalStorage) storageProvider.get());
	}

	private AutoListNetworkingModule_ProvideOkhttpClientFactory(AutoListNetworkingModule module, p04 storageProvider) {
		this.module = module;
		this.storageProvider = storageProvider;
	}

	public static AutoListNetworkingModule_ProvideOkhttpClientFactory create(AutoListNetworkingModule module, p04 storageProvider) {
		return new AutoListNetworkingModule_ProvideOkhttpClientFactory(module, storageProvider);
	}

	public static OkHttpClient provideOkhttpClient(AutoListNetworkingModule instance, LocalStorage storage) {
		OkHttpClient client = instance.provideOkhttpClient(storage);
		kh.d(client);
		return client;
	}
}

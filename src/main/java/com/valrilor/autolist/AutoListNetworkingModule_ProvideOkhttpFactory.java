package com.valrilor.autolist;

import com.valrilor.autolist.api.AutoListAuthInterceptor;
import com.valrilor.autolist.utils.LocalStorage;

import okhttp3.OkHttpClient;

import unnamed.kh;
import unnamed.p04;

/**
 * Builds an OkHttpClient from an AutoListAuthInterceptor and LocalStorage. Unlike the storage-only
 * client factory, it also needs the interceptor provider to resolve.
 */
public final class AutoListNetworkingModule_ProvideOkhttpFactory implements p04 {
	private final AutoListNetworkingModule module;

	private final p04 interceptorProvider;

	private final p04 storageProvider;

	@Override
	public OkHttpClient get() {
		// The interceptor is resolved before storage, so if the interceptor provider throws,
		// storage is never asked for.
		return provideOkhttp(module, (AutoListAuthInterceptor) interceptorProvider.get(), (LocalStorage) storageProvider.get());
	}

	private AutoListNetworkingModule_ProvideOkhttpFactory(AutoListNetworkingModule module, p04 interceptorProvider, p04 storageProvider) {
		this.module = module;
		this.interceptorProvider = interceptorProvider;
		this.storageProvider = storageProvider;
	}

	public static AutoListNetworkingModule_ProvideOkhttpFactory create(AutoListNetworkingModule module, p04 interceptorProvider, p04 storageProvider) {
		return new AutoListNetworkingModule_ProvideOkhttpFactory(module, interceptorProvider, storageProvider);
	}

	public static OkHttpClient provideOkhttp(AutoListNetworkingModule instance, AutoListAuthInterceptor authInterceptor, LocalStorage storage) {
		OkHttpClient client = instance.provideOkhttp(authInterceptor, storage);
		kh.d(client);
		return client;
	}
}

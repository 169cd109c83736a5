/*
 * Builds an OkHttpClient from an AutoListAuthInterceptor and a LocalStorage by delegating to the
 * module's provideOkhttp. get() resolves both providers on every call and passes them, cast, to
 * the static provideOkhttp, which null-checks the client before returning it. No client is stored,
 * so sharing one instance depends on the providers and the module.
 */
package com.valrilor.autolist;

import com.valrilor.autolist.api.AutoListAuthInterceptor;
import com.valrilor.autolist.utils.LocalStorage;

import okhttp3.OkHttpClient;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AutoListNetworkingModule_ProvideOkhttpFactory implements Provider {
	private final AutoListNetworkingModule module;

	private final Provider interceptorProvider;

	private final Provider storageProvider;

	@Override
	public OkHttpClient get() {
		// The interceptor is resolved before the storage, since Java evaluates arguments left to
		// right.
		return provideOkhttp(module, (AutoListAuthInterceptor) interceptorProvider.get(), (LocalStorage) storageProvider.get());
	}

	private AutoListNetworkingModule_ProvideOkhttpFactory(AutoListNetworkingModule module, Provider interceptorProvider, Provider storageProvider) {
		this.module = module;
		this.interceptorProvider = interceptorProvider;
		this.storageProvider = storageProvider;
	}

	public static AutoListNetworkingModule_ProvideOkhttpFactory create(AutoListNetworkingModule module, Provider interceptorProvider, Provider storageProvider) {
		return new AutoListNetworkingModule_ProvideOkhttpFactory(module, interceptorProvider, storageProvider);
	}

	public static OkHttpClient provideOkhttp(AutoListNetworkingModule instance, AutoListAuthInterceptor authInterceptor, LocalStorage storage) {
		OkHttpClient client = instance.provideOkhttp(authInterceptor, storage);
		Preconditions.checkNotNullFromProvides(client);
		return client;
	}
}

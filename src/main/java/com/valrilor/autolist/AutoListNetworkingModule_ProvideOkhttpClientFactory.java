/*
 * Builds an OkHttpClient from a LocalStorage via the module's provideOkhttpClient; get() pulls the
 * LocalStorage from storageProvider, and the static method delegates and null-checks. Unlike the
 * ProvideOkhttp factory, no AutoListAuthInterceptor is passed in.
 */
package com.valrilor.autolist;

import com.valrilor.autolist.utils.LocalStorage;

import okhttp3.OkHttpClient;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AutoListNetworkingModule_ProvideOkhttpClientFactory implements Provider {
	private final AutoListNetworkingModule module;

	private final Provider storageProvider;

	@Override
	public OkHttpClient get() {
		return provideOkhttpClient(module, (LocalStorage) storageProvider.get());
	}

	private AutoListNetworkingModule_ProvideOkhttpClientFactory(AutoListNetworkingModule module, Provider storageProvider) {
		this.module = module;
		this.storageProvider = storageProvider;
	}

	public static AutoListNetworkingModule_ProvideOkhttpClientFactory create(AutoListNetworkingModule module, Provider storageProvider) {
		return new AutoListNetworkingModule_ProvideOkhttpClientFactory(module, storageProvider);
	}

	public static OkHttpClient provideOkhttpClient(AutoListNetworkingModule instance, LocalStorage storage) {
		// A null client from the module makes the next line throw NullPointerException instead of
		// returning it.
		OkHttpClient client = instance.provideOkhttpClient(storage);
		Preconditions.checkNotNullFromProvides(client);
		return client;
	}
}

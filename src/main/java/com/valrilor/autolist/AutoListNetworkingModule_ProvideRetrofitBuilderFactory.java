package com.valrilor.autolist;

import com.valrilor.autolist.utils.LocalStorage;
import com.google.gson.Gson;

import unnamed.kh;
import unnamed.p04;
import unnamed.pa4;

/**
 * Yields a pa4 built from LocalStorage and Gson, the same type ProvideRetrofitFactory takes as its
 * builder when producing a qa4.
 */
public final class AutoListNetworkingModule_ProvideRetrofitBuilderFactory implements p04 {
	private final AutoListNetworkingModule module;

	private final p04 storageProvider;

	private final p04 gsonProvider;

	@Override
	public pa4 get() {
		// Storage is resolved before Gson, because Java evaluates arguments left to right.
		return provideRetrofitBuilder(module, (LocalStorage) storageProvider.get(), (Gson) gsonProvider.get());
	}

	private AutoListNetworkingModule_ProvideRetrofitBuilderFactory(AutoListNetworkingModule module, p04 storageProvider, p04 gsonProvider) {
		this.module = module;
		this.storageProvider = storageProvider;
		this.gsonProvider = gsonProvider;
	}

	public static AutoListNetworkingModule_ProvideRetrofitBuilderFactory create(AutoListNetworkingModule module, p04 storageProvider, p04 gsonProvider) {
		return new AutoListNetworkingModule_ProvideRetrofitBuilderFactory(module, storageProvider, gsonProvider);
	}

	public static pa4 provideRetrofitBuilder(AutoListNetworkingModule instance, LocalStorage storage, Gson gson) {
		pa4 builder = instance.provideRetrofitBuilder(storage, gson);
		kh.d(builder);
		return builder;
	}
}

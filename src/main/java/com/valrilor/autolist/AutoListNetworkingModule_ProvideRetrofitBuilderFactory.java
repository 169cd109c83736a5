/*
 * Produces a Retrofit.Builder from a LocalStorage and a Gson: get() resolves storageProvider and
 * then gsonProvider, casts both, and passes them with the module to provideRetrofitBuilder, which
 * delegates to the module and throws NullPointerException on a null builder. Each get() yields
 * whatever the module returns on that call, since nothing is cached.
 */
package com.valrilor.autolist;

import com.valrilor.autolist.utils.LocalStorage;
import com.google.gson.Gson;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Yields a Retrofit.Builder built from LocalStorage and Gson, the same type ProvideRetrofitFactory takes as its
 * builder when producing a Retrofit.
 */
public final class AutoListNetworkingModule_ProvideRetrofitBuilderFactory implements Provider {
	private final AutoListNetworkingModule module;

	private final Provider storageProvider;

	private final Provider gsonProvider;

	@Override
	public Retrofit.Builder get() {
		// A provider returning the wrong type fails its cast here with ClassCastException at get()
		// time, not at create().
		return provideRetrofitBuilder(module, (LocalStorage) storageProvider.get(), (Gson) gsonProvider.get());
	}

	private AutoListNetworkingModule_ProvideRetrofitBuilderFactory(AutoListNetworkingModule module, Provider storageProvider, Provider gsonProvider) {
		this.module = module;
		this.storageProvider = storageProvider;
		this.gsonProvider = gsonProvider;
	}

	public static AutoListNetworkingModule_ProvideRetrofitBuilderFactory create(AutoListNetworkingModule module, Provider storageProvider, Provider gsonProvider) {
		return new AutoListNetworkingModule_ProvideRetrofitBuilderFactory(module, storageProvider, gsonProvider);
	}

	public static Retrofit.Builder provideRetrofitBuilder(AutoListNetworkingModule instance, LocalStorage storage, Gson gson) {
		Retrofit.Builder builder = instance.provideRetrofitBuilder(storage, gson);
		Preconditions.checkNotNullFromProvides(builder);
		return builder;
	}
}

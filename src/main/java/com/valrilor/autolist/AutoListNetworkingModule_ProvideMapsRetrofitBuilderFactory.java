/*
 * Turns an OkHttpClient and a Gson into a Retrofit through the module's
 * provideMapsRetrofitBuilder, which returns a finished Retrofit rather than a builder. get()
 * resolves both providers, casts them, and passes them to the static method, which delegates and
 * null-checks. Nothing is cached.
 */
package com.valrilor.autolist;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Builds a Retrofit from an OkHttpClient and a Gson rather than from a Retrofit.Builder, so it does not pass through
 * the Retrofit.Builder path.
 */
public final class AutoListNetworkingModule_ProvideMapsRetrofitBuilderFactory implements Provider {
	private final AutoListNetworkingModule module;

	private final Provider clientProvider;

	private final Provider gsonProvider;

	@Override
	public Retrofit get() {
		// Arguments are evaluated left to right, so the client is resolved before the Gson; a
		// provider yielding the wrong type fails its cast here with ClassCastException.
		return provideMapsRetrofitBuilder(module, (OkHttpClient) clientProvider.get(), (Gson) gsonProvider.get());
	}

	private AutoListNetworkingModule_ProvideMapsRetrofitBuilderFactory(AutoListNetworkingModule module, Provider clientProvider, Provider gsonProvider) {
		this.module = module;
		this.clientProvider = clientProvider;
		this.gsonProvider = gsonProvider;
	}

	public static AutoListNetworkingModule_ProvideMapsRetrofitBuilderFactory create(AutoListNetworkingModule module, Provider clientProvider, Provider gsonProvider) {
		return new AutoListNetworkingModule_ProvideMapsRetrofitBuilderFactory(module, clientProvider, gsonProvider);
	}

	public static Retrofit provideMapsRetrofitBuilder(AutoListNetworkingModule instance, OkHttpClient client, Gson gson) {
		Retrofit mapsRetrofit = instance.provideMapsRetrofitBuilder(client, gson);
		Preconditions.checkNotNullFromProvides(mapsRetrofit);
		return mapsRetrofit;
	}
}

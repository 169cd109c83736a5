package com.valrilor.autolist;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import unnamed.kh;
import unnamed.p04;
import unnamed.qa4;

/**
 * Builds a qa4 from an OkHttpClient and a Gson rather than from a pa4, so it does not pass through
 * the pa4 builder path.
 */
public final class AutoListNetworkingModule_ProvideMapsRetrofitBuilderFactory implements p04 {
	private final AutoListNetworkingModule module;

	private final p04 clientProvider;

	private final p04 gsonProvider;

	@Override
	public qa4 get() {
		// The client is resolved before the Gson, because Java evaluates arguments left to right.
		return provideMapsRetrofitBuilder(module, (OkHttpClient) clientProvider.get(), (Gson) gsonProvider.get());
	}

	private AutoListNetworkingModule_ProvideMapsRetrofitBuilderFactory(AutoListNetworkingModule module, p04 clientProvider, p04 gsonProvider) {
		this.module = module;
		this.clientProvider = clientProvider;
		this.gsonProvider = gsonProvider;
	}

	public static AutoListNetworkingModule_ProvideMapsRetrofitBuilderFactory create(AutoListNetworkingModule module, p04 clientProvider, p04 gsonProvider) {
		return new AutoListNetworkingModule_ProvideMapsRetrofitBuilderFactory(module, clientProvider, gsonProvider);
	}

	public static qa4 provideMapsRetrofitBuilder(AutoListNetworkingModule instance, OkHttpClient client, Gson gson) {
		qa4 mapsRetrofit = instance.provideMapsRetrofitBuilder(client, gson);
		kh.d(mapsRetrofit);
		return mapsRetrofit;
	}
}

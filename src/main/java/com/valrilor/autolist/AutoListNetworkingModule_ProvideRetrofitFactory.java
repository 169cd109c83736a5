/*
 * Wraps the module's provideRetrofit: get() resolves a Retrofit.Builder and an OkHttpClient from
 * its two providers, and the static provideRetrofit hands them to the module and null-checks the
 * Retrofit it returns. Nothing is cached, so each get() repeats both provider lookups and the
 * module call.
 */
package com.valrilor.autolist;

import okhttp3.OkHttpClient;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Combines a Retrofit.Builder and an OkHttpClient into a Retrofit, the type the API factories expect from
 * retrofitProvider. The Retrofit.Builder is resolved before the client.
 */
public final class AutoListNetworkingModule_ProvideRetrofitFactory implements Provider {
	private final AutoListNetworkingModule module;

	private final Provider builderProvider;

	private final Provider okHttpClientProvider;

	@Override
	public Retrofit get() {
		// A provider yielding the wrong type fails its cast here with ClassCastException, only
		// when get() runs.
		return provideRetrofit(module, (Retrofit.Builder) builderProvider.get(), (OkHttpClient) okHttpClientProvider.get());
	}

	private AutoListNetworkingModule_ProvideRetrofitFactory(AutoListNetworkingModule module, Provider builderProvider, Provider okHttpClientProvider) {
		this.module = module;
		this.builderProvider = builderProvider;
		this.okHttpClientProvider = okHttpClientProvider;
	}

	public static AutoListNetworkingModule_ProvideRetrofitFactory create(AutoListNetworkingModule module, Provider builderProvider, Provider okHttpClientProvider) {
		return new AutoListNetworkingModule_ProvideRetrofitFactory(module, builderProvider, okHttpClientProvider);
	}

	public static Retrofit provideRetrofit(AutoListNetworkingModule instance, Retrofit.Builder builder, OkHttpClient okHttpClient) {
		Retrofit retrofit = instance.provideRetrofit(builder, okHttpClient);
		// A null Retrofit from the module throws NullPointerException here rather than reaching
		// the API factories.
		Preconditions.checkNotNullFromProvides(retrofit);
		return retrofit;
	}
}

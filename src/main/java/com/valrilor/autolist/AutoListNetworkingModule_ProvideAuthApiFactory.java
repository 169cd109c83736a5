/*
 * Turns a Retrofit into an AuthApi: get() pulls a Retrofit from retrofitProvider, casts it, and
 * passes it with the module to provideAuthApi, which delegates to the module and null-checks the
 * result. Nothing is cached, so each get() repeats both calls.
 */
package com.valrilor.autolist;

import com.valrilor.autolist.auth.AuthApi;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class AutoListNetworkingModule_ProvideAuthApiFactory implements Provider {
	private final AutoListNetworkingModule module;

	private final Provider retrofitProvider;

	@Override
	public AuthApi get() {
		return provideAuthApi(module, (Retrofit) retrofitProvider.get());
	}

	private AutoListNetworkingModule_ProvideAuthApiFactory(AutoListNetworkingModule module, Provider retrofitProvider) {
		this.module = module;
		this.retrofitProvider = retrofitProvider;
	}

	public static AutoListNetworkingModule_ProvideAuthApiFactory create(AutoListNetworkingModule module, Provider retrofitProvider) {
		return new AutoListNetworkingModule_ProvideAuthApiFactory(module, retrofitProvider);
	}

	/**
	 * Follows the same path as get() without the provider, for callers holding the Retrofit themselves.
	 */
	public static AuthApi provideAuthApi(AutoListNetworkingModule instance, Retrofit retrofit) {
		AuthApi api = instance.provideAuthApi(retrofit);
		// A null from the module throws NullPointerException here instead of reaching the caller.
		Preconditions.checkNotNullFromProvides(api);
		return api;
	}
}

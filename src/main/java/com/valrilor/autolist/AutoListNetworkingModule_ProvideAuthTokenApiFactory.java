package com.valrilor.autolist;

import com.valrilor.autolist.auth.AuthTokenApi;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Same shape as the AuthApi factory, but asks the module for an AuthTokenApi. Which Retrofit it gets
 * depends only on the retrofitProvider passed to create().
 */
public final class AutoListNetworkingModule_ProvideAuthTokenApiFactory implements Provider {
	private final AutoListNetworkingModule module;

	private final Provider retrofitProvider;

	@Override
	public AuthTokenApi get() {
		return provideAuthTokenApi(module, (Retrofit) retrofitProvider.get());
	}

	private AutoListNetworkingModule_ProvideAuthTokenApiFactory(AutoListNetworkingModule module, Provider retrofitProvider) {
		this.module = module;
		this.retrofitProvider = retrofitProvider;
	}

	public static AutoListNetworkingModule_ProvideAuthTokenApiFactory create(AutoListNetworkingModule module, Provider retrofitProvider) {
		return new AutoListNetworkingModule_ProvideAuthTokenApiFactory(module, retrofitProvider);
	}

	public static AuthTokenApi provideAuthTokenApi(AutoListNetworkingModule instance, Retrofit retrofit) {
		AuthTokenApi api = instance.provideAuthTokenApi(retrofit);
		Preconditions.checkNotNullFromProvides(api);
		return api;
	}
}

package com.valrilor.autolist;

import com.valrilor.autolist.user.UserApi;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Supplies the module's UserApi from retrofitProvider's Retrofit. create() is the only way to build
 * one, and each get() repeats the provider and module calls.
 */
public final class AutoListNetworkingModule_ProvideUserApiFactory implements Provider {
	private final AutoListNetworkingModule module;

	private final Provider retrofitProvider;

	@Override
	public UserApi get() {
		return provideUserApi(module, (Retrofit) retrofitProvider.get());
	}

	private AutoListNetworkingModule_ProvideUserApiFactory(AutoListNetworkingModule module, Provider retrofitProvider) {
		this.module = module;
		this.retrofitProvider = retrofitProvider;
	}

	public static AutoListNetworkingModule_ProvideUserApiFactory create(AutoListNetworkingModule module, Provider retrofitProvider) {
		return new AutoListNetworkingModule_ProvideUserApiFactory(module, retrofitProvider);
	}

	public static UserApi provideUserApi(AutoListNetworkingModule instance, Retrofit retrofit) {
		UserApi api = instance.provideUserApi(retrofit);
		Preconditions.checkNotNullFromProvides(api);
		return api;
	}
}

package com.valrilor.autolist;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Derives a second Retrofit from a base Retrofit plus the AutoList. retrofitProvider must not lead back to
 * this factory, or get() would call itself until the stack overflows.
 */
public final class AutoListNetworkingModule_ProvideAuthTokenRetrofitFactory implements Provider {
	private final AutoListNetworkingModule module;

	private final Provider retrofitProvider;

	private final Provider autoListProvider;

	@Override
	public Retrofit get() {
		// Java evaluates arguments left to right, so the base Retrofit is resolved before the AutoList.
		return provideAuthTokenRetrofit(module, (Retrofit) retrofitProvider.get(), (AutoList) autoListProvider.get());
	}

	private AutoListNetworkingModule_ProvideAuthTokenRetrofitFactory(AutoListNetworkingModule module, Provider retrofitProvider, Provider autoListProvider) {
		this.module = module;
		this.retrofitProvider = retrofitProvider;
		this.autoListProvider = autoListProvider;
	}

	public static AutoListNetworkingModule_ProvideAuthTokenRetrofitFactory create(AutoListNetworkingModule module, Provider retrofitProvider, Provider autoListProvider) {
		return new AutoListNetworkingModule_ProvideAuthTokenRetrofitFactory(module, retrofitProvider, autoListProvider);
	}

	public static Retrofit provideAuthTokenRetrofit(AutoListNetworkingModule instance, Retrofit retrofit, AutoList autoList) {
		Retrofit authTokenRetrofit = instance.provideAuthTokenRetrofit(retrofit, autoList);
		Preconditions.checkNotNullFromProvides(authTokenRetrofit);
		return authTokenRetrofit;
	}
}

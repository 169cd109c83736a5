/*
 * Builds a FaqApi by handing the module and a Retrofit to the module's provideFaqApi, with get()
 * feeding it the Retrofit taken from retrofitProvider and the static provideFaqApi doing the
 * delegation and the null check.
 */
package com.valrilor.autolist;

import com.valrilor.autolist.vdp.faq.api.FaqApi;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Hands out the module's FaqApi. Each get() resolves retrofitProvider anew, so sharing one Retrofit is
 * up to that provider.
 */
public final class AutoListNetworkingModule_ProvideFaqApiFactory implements Provider {
	private final AutoListNetworkingModule module;

	private final Provider retrofitProvider;

	@Override
	public FaqApi get() {
		// The raw Provider's result is cast to Retrofit here, so a provider of the wrong type
		// fails with ClassCastException only when get() runs.
		return provideFaqApi(module, (Retrofit) retrofitProvider.get());
	}

	private AutoListNetworkingModule_ProvideFaqApiFactory(AutoListNetworkingModule module, Provider retrofitProvider) {
		this.module = module;
		this.retrofitProvider = retrofitProvider;
	}

	public static AutoListNetworkingModule_ProvideFaqApiFactory create(AutoListNetworkingModule module, Provider retrofitProvider) {
		return new AutoListNetworkingModule_ProvideFaqApiFactory(module, retrofitProvider);
	}

	public static FaqApi provideFaqApi(AutoListNetworkingModule instance, Retrofit retrofit) {
		FaqApi api = instance.provideFaqApi(retrofit);
		Preconditions.checkNotNullFromProvides(api);
		return api;
	}
}

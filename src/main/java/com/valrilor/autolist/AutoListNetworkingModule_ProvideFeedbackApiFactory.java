package com.valrilor.autolist;

import com.valrilor.autolist.api.FeedbackApi;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Supplies the module's FeedbackApi from retrofitProvider's Retrofit. The provider is looked up on
 * every get(), never at construction.
 */
public final class AutoListNetworkingModule_ProvideFeedbackApiFactory implements Provider {
	private final AutoListNetworkingModule module;

	private final Provider retrofitProvider;

	@Override
	public FeedbackApi get() {
		return provideFeedbackApi(module, (Retrofit) retrofitProvider.get());
	}

	private AutoListNetworkingModule_ProvideFeedbackApiFactory(AutoListNetworkingModule module, Provider retrofitProvider) {
		this.module = module;
		this.retrofitProvider = retrofitProvider;
	}

	public static AutoListNetworkingModule_ProvideFeedbackApiFactory create(AutoListNetworkingModule module, Provider retrofitProvider) {
		return new AutoListNetworkingModule_ProvideFeedbackApiFactory(module, retrofitProvider);
	}

	/**
	 * Static, so callers holding a Retrofit get the same result without the provider.
	 */
	public static FeedbackApi provideFeedbackApi(AutoListNetworkingModule instance, Retrofit retrofit) {
		FeedbackApi api = instance.provideFeedbackApi(retrofit);
		Preconditions.checkNotNullFromProvides(api);
		return api;
	}
}

package com.valrilor.autolist;

import com.valrilor.autolist.api.FeedbackApi;

import unnamed.kh;
import unnamed.p04;
import unnamed.qa4;

/**
 * Supplies the module's FeedbackApi from retrofitProvider's qa4. The provider is looked up on
 * every get(), never at construction.
 */
public final class AutoListNetworkingModule_ProvideFeedbackApiFactory implements p04 {
	private final AutoListNetworkingModule module;

	private final p04 retrofitProvider;

	@Override
	public FeedbackApi get() {
		return provideFeedbackApi(module, (qa4) retrofitProvider.get());
	}

	private AutoListNetworkingModule_ProvideFeedbackApiFactory(AutoListNetworkingModule module, p04 retrofitProvider) {
		this.module = module;
		this.retrofitProvider = retrofitProvider;
	}

	public static AutoListNetworkingModule_ProvideFeedbackApiFactory create(AutoListNetworkingModule module, p04 retrofitProvider) {
		return new AutoListNetworkingModule_ProvideFeedbackApiFactory(module, retrofitProvider);
	}

	/**
	 * Static, so callers holding a qa4 get the same result without the provider.
	 */
	public static FeedbackApi provideFeedbackApi(AutoListNetworkingModule instance, qa4 retrofit) {
		FeedbackApi api = instance.provideFeedbackApi(retrofit);
		kh.d(api);
		return api;
	}
}

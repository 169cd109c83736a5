package com.valrilor.autolist;

import com.valrilor.autolist.vdp.faq.api.FaqApi;

import unnamed.kh;
import unnamed.p04;
import unnamed.qa4;

/**
 * Hands out the module's FaqApi. Each get() resolves retrofitProvider anew, so sharing one qa4 is
 * up to that provider.
 */
public final class AutoListNetworkingModule_ProvideFaqApiFactory implements p04 {
	private final AutoListNetworkingModule module;

	private final p04 retrofitProvider;

	@Override
	public FaqApi get() {
		return provideFaqApi(module, (qa4) retrofitProvider.get());
	}

	/**
	 * Private, so instances come only from create().
	 */
	private AutoListNetworkingModule_ProvideFaqApiFactory(AutoListNetworkingModule module, p04 retrofitProvider) {
		this.module = module;
		this.retrofitProvider = retrofitProvider;
	}

	public static AutoListNetworkingModule_ProvideFaqApiFactory create(AutoListNetworkingModule module, p04 retrofitProvider) {
		return new AutoListNetworkingModule_ProvideFaqApiFactory(module, retrofitProvider);
	}

	public static FaqApi provideFaqApi(AutoListNetworkingModule instance, qa4 retrofit) {
		FaqApi api = instance.provideFaqApi(retrofit);
		kh.d(api);
		return api;
	}
}

package com.valrilor.autolist;

import com.valrilor.autolist.quickpicks.repository.QuickPicksApi;

import unnamed.kh;
import unnamed.p04;
import unnamed.qa4;

/**
 * Supplies the module's QuickPicksApi on the qa4 from retrofitProvider. Each get() repeats both
 * lookups, because nothing is stored beyond the constructor arguments.
 */
public final class AutoListNetworkingModule_ProvideQuickPicksApiFactory implements p04 {
	private final AutoListNetworkingModule module;

	private final p04 retrofitProvider;

	@Override
	public QuickPicksApi get() {
		return provideQuickPicksApi(module, (qa4) retrofitProvider.get());
	}

	private AutoListNetworkingModule_ProvideQuickPicksApiFactory(AutoListNetworkingModule module, p04 retrofitProvider) {
		this.module = module;
		this.retrofitProvider = retrofitProvider;
	}

	public static AutoListNetworkingModule_ProvideQuickPicksApiFactory create(AutoListNetworkingModule module, p04 retrofitProvider) {
		return new AutoListNetworkingModule_ProvideQuickPicksApiFactory(module, retrofitProvider);
	}

	/**
	 * Gives the same result as get() when the qa4 is already resolved.
	 */
	public static QuickPicksApi provideQuickPicksApi(AutoListNetworkingModule instance, qa4 retrofit) {
		QuickPicksApi api = instance.provideQuickPicksApi(retrofit);
		kh.d(api);
		return api;
	}
}

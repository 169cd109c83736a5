package com.valrilor.autolist;

import com.valrilor.autolist.searchalerts.api.SavedSearchApi;

import unnamed.kh;
import unnamed.p04;
import unnamed.qa4;

/**
 * Supplies the module's SavedSearchApi. retrofitProvider is held, not resolved, until get(), so
 * its qa4 need not exist when create() is called.
 */
public final class AutoListNetworkingModule_ProvideSavedSearchApiFactory implements p04 {
	private final AutoListNetworkingModule module;

	private final p04 retrofitProvider;

	@Override
	public SavedSearchApi get() {
		return provideSavedSearchApi(module, (qa4) retrofitProvider.get());
	}

	private AutoListNetworkingModule_ProvideSavedSearchApiFactory(AutoListNetworkingModule module, p04 retrofitProvider) {
		this.module = module;
		this.retrofitProvider = retrofitProvider;
	}

	public static AutoListNetworkingModule_ProvideSavedSearchApiFactory create(AutoListNetworkingModule module, p04 retrofitProvider) {
		return new AutoListNetworkingModule_ProvideSavedSearchApiFactory(module, retrofitProvider);
	}

	public static SavedSearchApi provideSavedSearchApi(AutoListNetworkingModule instance, qa4 retrofit) {
		SavedSearchApi api = instance.provideSavedSearchApi(retrofit);
		kh.d(api);
		return api;
	}
}

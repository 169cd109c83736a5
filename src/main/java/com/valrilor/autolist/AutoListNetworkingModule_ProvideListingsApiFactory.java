package com.valrilor.autolist;

import com.valrilor.autolist.favorites.repository.ListingsApi;

import unnamed.kh;
import unnamed.p04;
import unnamed.qa4;

/**
 * Supplies the module's ListingsApi from retrofitProvider's qa4, resolved on every get(). A
 * provider yielding a non-qa4 fails at the cast inside get().
 */
public final class AutoListNetworkingModule_ProvideListingsApiFactory implements p04 {
	private final AutoListNetworkingModule module;

	private final p04 retrofitProvider;

	@Override
	public ListingsApi get() {
		return provideListingsApi(module, (qa4) retrofitProvider.get());
	}

	private AutoListNetworkingModule_ProvideListingsApiFactory(AutoListNetworkingModule module, p04 retrofitProvider) {
		this.module = module;
		this.retrofitProvider = retrofitProvider;
	}

	public static AutoListNetworkingModule_ProvideListingsApiFactory create(AutoListNetworkingModule module, p04 retrofitProvider) {
		return new AutoListNetworkingModule_ProvideListingsApiFactory(module, retrofitProvider);
	}

	/**
	 * Static entry for callers that already have a qa4.
	 */
	public static ListingsApi provideListingsApi(AutoListNetworkingModule instance, qa4 retrofit) {
		ListingsApi api = instance.provideListingsApi(retrofit);
		kh.d(api);
		return api;
	}
}

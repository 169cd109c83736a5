package com.valrilor.autolist;

import com.valrilor.autolist.favorites.repository.FavoritesApi;

import unnamed.kh;
import unnamed.p04;
import unnamed.qa4;

/**
 * Supplies the module's FavoritesApi. This class keeps no instance, so repeated get() calls return
 * whatever the module builds each time.
 */
public final class AutoListNetworkingModule_ProvideFavoritesApiFactory implements p04 {
	private final AutoListNetworkingModule module;

	private final p04 retrofitProvider;

	@Override
	public FavoritesApi get() {
		return provideFavoritesApi(module, (qa4) retrofitProvider.get());
	}

	private AutoListNetworkingModule_ProvideFavoritesApiFactory(AutoListNetworkingModule module, p04 retrofitProvider) {
		this.module = module;
		this.retrofitProvider = retrofitProvider;
	}

	public static AutoListNetworkingModule_ProvideFavoritesApiFactory create(AutoListNetworkingModule module, p04 retrofitProvider) {
		return new AutoListNetworkingModule_ProvideFavoritesApiFactory(module, retrofitProvider);
	}

	/**
	 * Usable without a factory instance when the qa4 is already at hand.
	 */
	public static FavoritesApi provideFavoritesApi(AutoListNetworkingModule instance, qa4 retrofit) {
		FavoritesApi api = instance.provideFavoritesApi(retrofit);
		kh.d(api);
		return api;
	}
}

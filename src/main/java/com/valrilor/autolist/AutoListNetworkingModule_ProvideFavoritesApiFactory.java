/*
 * Produces a FavoritesApi: get() resolves a Retrofit from retrofitProvider and hands it, with the
 * stored module, to provideFavoritesApi, which asks the module for the API and rejects a null
 * result. The factory keeps only its two constructor arguments, so each get() builds through the
 * module again.
 */
package com.valrilor.autolist;

import com.valrilor.autolist.favorites.repository.FavoritesApi;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class AutoListNetworkingModule_ProvideFavoritesApiFactory implements Provider {
	private final AutoListNetworkingModule module;

	private final Provider retrofitProvider;

	@Override
	public FavoritesApi get() {
		return provideFavoritesApi(module, (Retrofit) retrofitProvider.get());
	}

	private AutoListNetworkingModule_ProvideFavoritesApiFactory(AutoListNetworkingModule module, Provider retrofitProvider) {
		this.module = module;
		this.retrofitProvider = retrofitProvider;
	}

	public static AutoListNetworkingModule_ProvideFavoritesApiFactory create(AutoListNetworkingModule module, Provider retrofitProvider) {
		return new AutoListNetworkingModule_ProvideFavoritesApiFactory(module, retrofitProvider);
	}

	/**
	 * Usable without a factory instance when the Retrofit is already at hand.
	 */
	public static FavoritesApi provideFavoritesApi(AutoListNetworkingModule instance, Retrofit retrofit) {
		FavoritesApi api = instance.provideFavoritesApi(retrofit);
		// Throws NullPointerException if the module returned null.
		Preconditions.checkNotNullFromProvides(api);
		return api;
	}
}

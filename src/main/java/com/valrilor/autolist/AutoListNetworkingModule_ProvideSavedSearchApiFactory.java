/*
 * Builds a SavedSearchApi: get() casts the Retrofit from retrofitProvider and passes it with the
 * module to provideSavedSearchApi, which calls the module and null-checks the result. Code that
 * already has a Retrofit can call the static method directly and get the same result path as
 * get().
 */
package com.valrilor.autolist;

import com.valrilor.autolist.searchalerts.api.SavedSearchApi;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Supplies the module's SavedSearchApi. retrofitProvider is held, not resolved, until get(), so
 * its Retrofit need not exist when create() is called.
 */
public final class AutoListNetworkingModule_ProvideSavedSearchApiFactory implements Provider {
	private final AutoListNetworkingModule module;

	private final Provider retrofitProvider;

	@Override
	public SavedSearchApi get() {
		return provideSavedSearchApi(module, (Retrofit) retrofitProvider.get());
	}

	private AutoListNetworkingModule_ProvideSavedSearchApiFactory(AutoListNetworkingModule module, Provider retrofitProvider) {
		this.module = module;
		this.retrofitProvider = retrofitProvider;
	}

	public static AutoListNetworkingModule_ProvideSavedSearchApiFactory create(AutoListNetworkingModule module, Provider retrofitProvider) {
		return new AutoListNetworkingModule_ProvideSavedSearchApiFactory(module, retrofitProvider);
	}

	public static SavedSearchApi provideSavedSearchApi(AutoListNetworkingModule instance, Retrofit retrofit) {
		SavedSearchApi api = instance.provideSavedSearchApi(retrofit);
		// Throws NullPointerException when the module's provideSavedSearchApi returns null.
		Preconditions.checkNotNullFromProvides(api);
		return api;
	}
}

/*
 * Creates VersionCheckRepository objects from an Api provider and a CoroutineContext provider.
 * create stores both, and get draws a fresh value from each and hands them to newInstance, so
 * every call builds a new repository.
 */
package com.valrilor.autolist.api;

import kotlin.coroutines.CoroutineContext;

import javax.inject.Provider;

public
final class VersionCheckRepository_Factory implements Provider {
	private final Provider apiProvider;

	private final Provider coroutineContextProvider;

	private VersionCheckRepository_Factory(Provider apiProvider,
	                                       Provider coroutineContextProvider) {
		this.apiProvider = apiProvider;
		this.coroutineContextProvider = coroutineContextProvider;
	}

	public static VersionCheckRepository_Factory create(Provider apiProvider,
	                                                    Provider coroutineContextProvider) {
		return new VersionCheckRepository_Factory(apiProvider, coroutineContextProvider);
	}

	public static VersionCheckRepository newInstance(Api api, CoroutineContext coroutineContext) {
		return new VersionCheckRepository(api, coroutineContext);
	}

	/**
	 * Each cast throws ClassCastException if its provider returns another type.
	 */
	public VersionCheckRepository get() {
		return newInstance((Api) apiProvider.get(), (CoroutineContext) coroutineContextProvider.get());
	}
}

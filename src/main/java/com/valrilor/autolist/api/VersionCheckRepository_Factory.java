package com.valrilor.autolist.api;

import kotlin.coroutines.CoroutineContext;

import unnamed.DependencyProvider;

public
final class VersionCheckRepository_Factory implements DependencyProvider {
	private final DependencyProvider apiProvider;

	private final DependencyProvider coroutineContextProvider;

	private VersionCheckRepository_Factory(DependencyProvider apiProvider,
	                                       DependencyProvider coroutineContextProvider) {
		this.apiProvider = apiProvider;
		this.coroutineContextProvider = coroutineContextProvider;
	}

	public static VersionCheckRepository_Factory create(DependencyProvider apiProvider,
	                                                    DependencyProvider coroutineContextProvider) {
		return new VersionCheckRepository_Factory(apiProvider, coroutineContextProvider);
	}

	/**
	 * Takes resolved dependencies directly, skipping the providers.
	 */
	public static VersionCheckRepository newInstance(Api api, CoroutineContext coroutineContext) {
		return new VersionCheckRepository(api, coroutineContext);
	}

	/**
	 * Builds a new repository per call. Each provider must yield the cast type, or
	 * ClassCastException is thrown here.
	 */
	public VersionCheckRepository get() {
		return newInstance((Api) apiProvider.get(), (CoroutineContext) coroutineContextProvider.get());
	}
}

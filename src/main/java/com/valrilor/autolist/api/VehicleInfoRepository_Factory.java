package com.valrilor.autolist.api;

import com.valrilor.autolist.core.analytics.Analytics;

import kotlin.coroutines.CoroutineContext;

import unnamed.DependencyProvider;

/**
 * Holds the three providers unresolved; create only stores them.
 */
public
final class VehicleInfoRepository_Factory implements DependencyProvider {
	private final DependencyProvider apiProvider;

	private final DependencyProvider analyticsProvider;

	private final DependencyProvider coroutineContextProvider;

	private VehicleInfoRepository_Factory(DependencyProvider apiProvider,
	                                      DependencyProvider analyticsProvider,
	                                      DependencyProvider coroutineContextProvider) {
		this.apiProvider = apiProvider;
		this.analyticsProvider = analyticsProvider;
		this.coroutineContextProvider = coroutineContextProvider;
	}

	public static VehicleInfoRepository_Factory create(DependencyProvider apiProvider,
	                                                   DependencyProvider analyticsProvider,
	                                                   DependencyProvider coroutineContextProvider) {
		return new VehicleInfoRepository_Factory(apiProvider, analyticsProvider, coroutineContextProvider);
	}

	/**
	 * Takes already resolved dependencies, bypassing the providers.
	 */
	public static VehicleInfoRepository newInstance(Api api, Analytics analytics,
	                                                CoroutineContext coroutineContext) {
		return new VehicleInfoRepository(api, analytics, coroutineContext);
	}

	/**
	 * Resolves all three providers in argument order and builds a new repository per call. A
	 * provider of the wrong type fails here with ClassCastException.
	 */
	public VehicleInfoRepository get() {
		return newInstance((Api) apiProvider.get(), (Analytics) analyticsProvider.get(), (CoroutineContext) coroutineContextProvider.get());
	}
}

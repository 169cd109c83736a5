/*
 * Creates VehicleInfoRepository objects from three providers: an Api, Analytics and a
 * CoroutineContext. create only stores the providers. Each get draws one value from each provider
 * and passes the three, in constructor order, to newInstance, which builds a new repository every
 * time.
 */
package com.valrilor.autolist.api;

import com.valrilor.autolist.core.analytics.Analytics;

import kotlin.coroutines.CoroutineContext;

import javax.inject.Provider;

public
final class VehicleInfoRepository_Factory implements Provider {
	private final Provider apiProvider;

	private final Provider analyticsProvider;

	private final Provider coroutineContextProvider;

	private VehicleInfoRepository_Factory(Provider apiProvider,
	                                      Provider analyticsProvider,
	                                      Provider coroutineContextProvider) {
		this.apiProvider = apiProvider;
		this.analyticsProvider = analyticsProvider;
		this.coroutineContextProvider = coroutineContextProvider;
	}

	public static VehicleInfoRepository_Factory create(Provider apiProvider,
	                                                   Provider analyticsProvider,
	                                                   Provider coroutineContextProvider) {
		return new VehicleInfoRepository_Factory(apiProvider, analyticsProvider, coroutineContextProvider);
	}

	/**
	 * Callers that already hold the three dependencies can call this directly and skip the
	 * providers.
	 */
	public static VehicleInfoRepository newInstance(Api api, Analytics analytics,
	                                                CoroutineContext coroutineContext) {
		return new VehicleInfoRepository(api, analytics, coroutineContext);
	}

	/**
	 * The providers are queried in field order, and each cast throws ClassCastException if its
	 * provider returns an unexpected type.
	 */
	public VehicleInfoRepository get() {
		return newInstance((Api) apiProvider.get(), (Analytics) analyticsProvider.get(), (CoroutineContext) coroutineContextProvider.get());
	}
}

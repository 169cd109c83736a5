/*
 * Builds SavedSearchRepository objects from four dependency providers: create() stores them, and
 * each get() draws one value from each, casts it and hands the set to newInstance(), which calls
 * the repository constructor. No repository is cached, so every get() returns a new one;
 * newInstance() also serves callers that already hold the API, location utilities, coroutine
 * dispatcher and geocode helper.
 */
package com.valrilor.autolist.searchalerts.api;

import com.valrilor.autolist.utils.location.GeocodeHelper;
import com.valrilor.autolist.utils.location.LocationUtils;

import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

public final class SavedSearchRepository_Factory implements Provider {
    private final Provider apiProvider;

    private final Provider locationUtilsProvider;

    private final Provider dispatcherProvider;

    private final Provider geocodeHelperProvider;

    /**
     * Private, so instances come only from create(), whose argument order has to match this one.
     */
    private SavedSearchRepository_Factory(Provider apiProvider,
                                          Provider locationUtilsProvider,
                                          Provider dispatcherProvider,
                                          Provider geocodeHelperProvider) {
        this.apiProvider = apiProvider;
        this.locationUtilsProvider = locationUtilsProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.geocodeHelperProvider = geocodeHelperProvider;
    }

    public static SavedSearchRepository_Factory create(Provider apiProvider,
                                                       Provider locationUtilsProvider,
                                                       Provider dispatcherProvider,
                                                       Provider geocodeHelperProvider) {
        return new SavedSearchRepository_Factory(apiProvider, locationUtilsProvider, dispatcherProvider, geocodeHelperProvider);
    }

    public static SavedSearchRepository newInstance(SavedSearchApi api,
                                                    LocationUtils locationUtils,
                                                    CoroutineDispatcher dispatcher,
                                                    GeocodeHelper geocodeHelper) {
        return new SavedSearchRepository(api, locationUtils, dispatcher, geocodeHelper);
    }

    @Override
    public SavedSearchRepository get() {
        // Arguments are evaluated left to right, so the API provider is queried first; a provider
        // of the wrong type passes create() and fails here with ClassCastException.
        return newInstance((SavedSearchApi) apiProvider.get(), (LocationUtils) locationUtilsProvider.get(), (CoroutineDispatcher) dispatcherProvider.get(), (GeocodeHelper) geocodeHelperProvider.get());
    }
}

/*
 * Builds GetUserZipUseCase objects from three Providers kept by create. Each get calls all three,
 * casts the values to LocalStorage, LocationUtils and GeocodeHelper in constructor order, and
 * hands them to newInstance. A provider of the wrong type fails with ClassCastException only at
 * get time. No instance is cached, so sharing depends on the providers.
 */
package com.valrilor.autolist.utils;

import com.valrilor.autolist.utils.location.GeocodeHelper;
import com.valrilor.autolist.utils.location.LocationUtils;

import javax.inject.Provider;

public final class GetUserZipUseCase_Factory implements Provider {
  private final Provider localStorageProvider;

  private final Provider locationUtilsProvider;

  private final Provider geocodeHelperProvider;

  private GetUserZipUseCase_Factory(Provider localStorageProvider,
      Provider locationUtilsProvider,
      Provider geocodeHelperProvider) {
    this.localStorageProvider = localStorageProvider;
    this.locationUtilsProvider = locationUtilsProvider;
    this.geocodeHelperProvider = geocodeHelperProvider;
  }

  @Override
  public GetUserZipUseCase get() {
    return newInstance((LocalStorage) localStorageProvider.get(), (LocationUtils) locationUtilsProvider.get(), (GeocodeHelper) geocodeHelperProvider.get());
  }

  public static GetUserZipUseCase_Factory create(Provider localStorageProvider,
      Provider locationUtilsProvider,
      Provider geocodeHelperProvider) {
    return new GetUserZipUseCase_Factory(localStorageProvider, locationUtilsProvider, geocodeHelperProvider);
  }

  public static GetUserZipUseCase newInstance(LocalStorage localStorage,
      LocationUtils locationUtils, GeocodeHelper geocodeHelper) {
    return new GetUserZipUseCase(localStorage, locationUtils, geocodeHelper);
  }
}

package com.valrilor.autolist.utils;

import com.valrilor.autolist.utils.location.GeocodeHelper;
import com.valrilor.autolist.utils.location.LocationUtils;

import unnamed.DependencyProvider;

/**
 * Builds a new GetUserZipUseCase on every get(); the three providers are read at that moment.
 */
public final class GetUserZipUseCase_Factory implements DependencyProvider {
  private final DependencyProvider localStorageProvider;

  private final DependencyProvider locationUtilsProvider;

  private final DependencyProvider geocodeHelperProvider;

  /**
   * All parameters share one type, so callers must keep the storage, location, geocode order or
   * they will be crossed silently.
   */
  private GetUserZipUseCase_Factory(DependencyProvider localStorageProvider,
      DependencyProvider locationUtilsProvider,
      DependencyProvider geocodeHelperProvider) {
    this.localStorageProvider = localStorageProvider;
    this.locationUtilsProvider = locationUtilsProvider;
    this.geocodeHelperProvider = geocodeHelperProvider;
  }

  @Override
  public GetUserZipUseCase get() {
    return newInstance((LocalStorage) localStorageProvider.get(), (LocationUtils) locationUtilsProvider.get(), (GeocodeHelper) geocodeHelperProvider.get());
  }

  public static GetUserZipUseCase_Factory create(DependencyProvider localStorageProvider,
      DependencyProvider locationUtilsProvider,
      DependencyProvider geocodeHelperProvider) {
    return new GetUserZipUseCase_Factory(localStorageProvider, locationUtilsProvider, geocodeHelperProvider);
  }

  public static GetUserZipUseCase newInstance(LocalStorage localStorage,
      LocationUtils locationUtils, GeocodeHelper geocodeHelper) {
    return new GetUserZipUseCase(localStorage, locationUtils, geocodeHelper);
  }
}

/*
 * Supplies UserVehicleApiStubber objects, each built from shared preferences and a
 * UserVehicleInterceptor taken from the two providers given to create. Every get call asks both
 * providers again and passes their results to newInstance, so this class keeps no stubber of its
 * own.
 */
package com.valrilor.autolist.mygarage.api;

import android.content.SharedPreferences;

import javax.inject.Provider;

public final class UserVehicleApiStubber_Factory implements Provider {
  private final Provider sharedPreferencesProvider;

  private final Provider userVehicleInterceptorProvider;

  private UserVehicleApiStubber_Factory(
      Provider sharedPreferencesProvider,
      Provider userVehicleInterceptorProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.userVehicleInterceptorProvider = userVehicleInterceptorProvider;
  }

  public static UserVehicleApiStubber_Factory create(
      Provider sharedPreferencesProvider,
      Provider userVehicleInterceptorProvider) {
    return new UserVehicleApiStubber_Factory(sharedPreferencesProvider, userVehicleInterceptorProvider);
  }

  public static UserVehicleApiStubber newInstance(SharedPreferences sharedPreferences,
      UserVehicleInterceptor userVehicleInterceptor) {
    return new UserVehicleApiStubber(sharedPreferences, userVehicleInterceptor);
  }

  @Override
  public UserVehicleApiStubber get() {
    // Preferences come first and the interceptor second, matching the order of newInstance's
    // parameters.
    return newInstance((SharedPreferences) sharedPreferencesProvider.get(), (UserVehicleInterceptor) userVehicleInterceptorProvider.get());
  }
}

/*
 * Builds a LocalStorage around SharedPreferences taken from one Provider. get casts the provider's
 * value, so a wrong type throws ClassCastException there.
 */
package com.valrilor.autolist.utils;

import android.content.SharedPreferences;

import javax.inject.Provider;

public final class LocalStorage_Factory implements Provider {
  private final Provider sharedPreferencesProvider;

  private LocalStorage_Factory(Provider sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public LocalStorage get() {
    return newInstance((SharedPreferences) sharedPreferencesProvider.get());
  }

  public static LocalStorage_Factory create(
      Provider sharedPreferencesProvider) {
    return new LocalStorage_Factory(sharedPreferencesProvider);
  }

  public static LocalStorage newInstance(SharedPreferences sharedPreferences) {
    return new LocalStorage(sharedPreferences);
  }
}

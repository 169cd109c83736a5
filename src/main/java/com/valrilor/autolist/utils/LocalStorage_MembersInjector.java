/*
 * Dagger MembersInjector that gives a LocalStorage its SharedPreferences. The provider is stored
 * at construction and asked only in injectMembers, once per call, so the preferences are resolved
 * when injection happens rather than when this injector is built.
 */
package com.valrilor.autolist.utils;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LocalStorage_MembersInjector implements MembersInjector<LocalStorage> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public LocalStorage_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public void injectMembers(LocalStorage instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectSharedPreferences(
      LocalStorage instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}

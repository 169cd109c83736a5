/*
 * Fills the user manager, local storage and analytics fields of a BasePreferenceFragment.
 * injectMembers takes one value from each provider, in that order, and writes it through static
 * setters that can also be used on their own.
 */
package com.valrilor.autolist.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.valrilor.autolist.utils.Analytics;
import com.valrilor.autolist.utils.LocalStorage;
import com.valrilor.autolist.utils.UserManager;

public final class BasePreferenceFragment_MembersInjector implements MembersInjector<BasePreferenceFragment> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<LocalStorage> storageProvider;

  private final Provider<Analytics> analyticsProvider;

  public BasePreferenceFragment_MembersInjector(Provider<UserManager> userManagerProvider,
      Provider<LocalStorage> storageProvider, Provider<Analytics> analyticsProvider) {
    this.userManagerProvider = userManagerProvider;
    this.storageProvider = storageProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(BasePreferenceFragment instance) {
    injectUserManager(instance, userManagerProvider.get());
    injectStorage(instance, storageProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectUserManager(BasePreferenceFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectStorage(BasePreferenceFragment instance, LocalStorage storage) {
    instance.storage = storage;
  }

  /**
   * Analytics is protected in the fragment; this setter can still write it because both classes
   * share a package.
   */
  public static void injectAnalytics(BasePreferenceFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}

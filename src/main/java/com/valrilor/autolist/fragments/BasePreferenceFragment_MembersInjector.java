package com.valrilor.autolist.fragments;

import dagger.MembersInjector;

import com.valrilor.autolist.utils.Analytics;
import com.valrilor.autolist.utils.LocalStorage;
import com.valrilor.autolist.utils.UserManager;

/**
 * Sets the fields directly, so userManager, storage and analytics must stay non-private and
 * reachable from this package.
 */
public final class BasePreferenceFragment_MembersInjector implements MembersInjector<BasePreferenceFragment> {
  public static void injectUserManager(BasePreferenceFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectStorage(BasePreferenceFragment instance, LocalStorage storage) {
    instance.storage = storage;
  }

  public static void injectAnalytics(BasePreferenceFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}

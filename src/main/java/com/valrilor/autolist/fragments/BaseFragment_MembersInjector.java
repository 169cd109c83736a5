/*
 * Static setters that each assign one of BaseFragment's seven injected collaborators: analytics,
 * user manager, feature flags, animation utilities, snackbar utilities, Crashlytics and local
 * storage. An injection component calls them to fill a fragment's fields; each call is a bare
 * assignment with no checks, so the calls are independent of one another. BaseFragment relies on
 * these fields being set during its onCreate before any of its helpers use them.
 */
package com.valrilor.autolist.fragments;

import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.utils.AnimationUtils;
import com.valrilor.autolist.utils.FeatureFlagsManager;
import com.valrilor.autolist.utils.LocalStorage;
import com.valrilor.autolist.utils.SnackbarUtils;
import com.valrilor.autolist.utils.UserManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public abstract class BaseFragment_MembersInjector {
  public static void injectAnalytics(BaseFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectUserManager(BaseFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectBaseFeatureFlagsManager(BaseFragment instance,
      FeatureFlagsManager baseFeatureFlagsManager) {
    instance.baseFeatureFlagsManager = baseFeatureFlagsManager;
  }

  public static void injectAnimationUtils(BaseFragment instance, AnimationUtils animationUtils) {
    instance.animationUtils = animationUtils;
  }

  public static void injectSnackbarUtils(BaseFragment instance, SnackbarUtils snackbarUtils) {
    instance.snackbarUtils = snackbarUtils;
  }

  public static void injectCrashlytics(BaseFragment instance, FirebaseCrashlytics crashlytics) {
    instance.crashlytics = crashlytics;
  }

  public static void injectStorage(BaseFragment instance, LocalStorage storage) {
    instance.storage = storage;
  }
}

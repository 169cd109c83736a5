/*
 * Static setters that store an Analytics and a FirebaseCrashlytics into a PopularMakesLayout's
 * fields. Each is a plain assignment, so a later call replaces the earlier value.
 */
package com.valrilor.autolist.views;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.valrilor.autolist.core.analytics.Analytics;

public final class PopularMakesLayout_MembersInjector {
  public static void injectAnalytics(PopularMakesLayout instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectCrashlytics(PopularMakesLayout instance, FirebaseCrashlytics crashlytics) {
    instance.crashlytics = crashlytics;
  }
}

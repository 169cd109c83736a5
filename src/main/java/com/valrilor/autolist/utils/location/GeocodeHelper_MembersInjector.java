/*
 * Sets a GeocodeHelper's analytics, crash reporting and location utility fields, one static setter
 * each; each assigns its argument directly, so the setters can run in any order.
 */
package com.valrilor.autolist.utils.location;

import com.valrilor.autolist.core.analytics.Analytics;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public abstract class GeocodeHelper_MembersInjector {
  public static void injectAnalytics(GeocodeHelper instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectCrashlytics(GeocodeHelper instance, FirebaseCrashlytics crashlytics) {
    instance.crashlytics = crashlytics;
  }

  public static void injectLocationUtils(GeocodeHelper instance, LocationUtils locationUtils) {
    instance.locationUtils = locationUtils;
  }
}

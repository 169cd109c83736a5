package com.valrilor.autolist.utils.location;

import com.valrilor.autolist.core.analytics.Analytics;

import sf.c_2;

/**
 * Each method overwrites one GeocodeHelper field with the argument, null included, so calling one
 * twice keeps only the last value.
 */
public abstract class GeocodeHelper_MembersInjector {
  public static void injectAnalytics(GeocodeHelper instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectCrashlytics(GeocodeHelper instance, c_2 crashlytics) {
    instance.crashlytics = crashlytics;
  }

  public static void injectLocationUtils(GeocodeHelper instance, LocationUtils locationUtils) {
    instance.locationUtils = locationUtils;
  }
}

package com.valrilor.autolist.views;

import c.f.d.o.i_2;

import com.valrilor.autolist.core.analytics.Analytics;

public final class PopularMakesLayout_MembersInjector {
  /**
   * Static setters that assign fields directly; each call replaces any value set before.
   */
  public static void injectAnalytics(PopularMakesLayout instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectCrashlytics(PopularMakesLayout instance, i_2 crashlytics) {
    instance.crashlytics = crashlytics;
  }
}

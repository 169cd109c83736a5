/*
 * Sets the Analytics that an AutolistAd uses to track ad load events.
 */
package com.valrilor.autolist.views.widgets;

import com.valrilor.autolist.utils.Analytics;

public final class AutolistAd_MembersInjector {
  public static void injectAnalytics(AutolistAd instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}

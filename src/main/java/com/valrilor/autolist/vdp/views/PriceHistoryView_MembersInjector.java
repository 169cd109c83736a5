/*
 * Assigns the given Analytics to a PriceHistoryView's analytics field, replacing any earlier
 * value.
 */
package com.valrilor.autolist.vdp.views;

import com.valrilor.autolist.core.analytics.Analytics;

public abstract class PriceHistoryView_MembersInjector {
  public static void injectAnalytics(PriceHistoryView instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}

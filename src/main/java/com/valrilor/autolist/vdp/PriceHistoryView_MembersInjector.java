/*
 * Writes a given Analytics object straight into a PriceHistoryView's analytics field, replacing
 * any earlier value.
 */
package com.valrilor.autolist.vdp;

import com.valrilor.autolist.core.analytics.Analytics;

public abstract class PriceHistoryView_MembersInjector {
  public static void injectAnalytics(PriceHistoryView instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}

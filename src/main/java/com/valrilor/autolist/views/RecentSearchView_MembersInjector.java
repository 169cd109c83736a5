/*
 * Stores the given Analytics in a RecentSearchView's analytics field, replacing any earlier value.
 */
package com.valrilor.autolist.views;

import com.valrilor.autolist.core.analytics.Analytics;

public final class RecentSearchView_MembersInjector {
  public static void injectAnalytics(RecentSearchView instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}

/*
 * Writes a given Analytics object straight into a SearchBarBehavior's analytics field, replacing
 * any earlier value.
 */
package com.valrilor.autolist.searchalerts;

import com.valrilor.autolist.core.analytics.Analytics;

public abstract class SearchBarBehavior_MembersInjector {
  public static void injectAnalytics(SearchBarBehavior instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}

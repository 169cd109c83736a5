/*
 * Writes a given Analytics object straight into a SaveSearchBar's analytics field, replacing any
 * earlier value.
 */
package com.valrilor.autolist.searchalerts;

import com.valrilor.autolist.core.analytics.Analytics;

public abstract class SaveSearchBar_MembersInjector {
  public static void injectAnalytics(SaveSearchBar instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}

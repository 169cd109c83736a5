/*
 * Writes the Analytics instance into the dialog's protected field, which this same-package class
 * can reach.
 */
package com.valrilor.autolist.fragments;

import com.valrilor.autolist.core.analytics.Analytics;

public final class BaseSearchFragment_LocationServicesDialogFragment_MembersInjector {
  public static void injectAnalytics(BaseSearchFragment.LocationServicesDialogFragment instance,
      Analytics analytics) {
    instance.analytics = analytics;
  }
}

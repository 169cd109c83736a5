package com.valrilor.autolist.fragments;

import dagger.MembersInjector;

import com.valrilor.autolist.utils.Analytics;

/**
 * Assigns the field directly, so analytics in the dialog fragment must not be private.
 */
public final class BaseSearchFragment_LocationServicesDialogFragment_MembersInjector
    implements MembersInjector<BaseSearchFragment.LocationServicesDialogFragment> {
  public static void injectAnalytics(BaseSearchFragment.LocationServicesDialogFragment instance,
      Analytics analytics) {
    instance.analytics = analytics;
  }
}

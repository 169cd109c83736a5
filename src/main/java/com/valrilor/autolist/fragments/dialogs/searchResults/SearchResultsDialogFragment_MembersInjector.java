/*
 * Static setters that put an Analytics instance and a ViewModelProvider.Factory into a
 * SearchResultsDialogFragment. They assign the fields directly, so those fields must stay visible
 * within this package.
 */
package com.valrilor.autolist.fragments.dialogs.searchResults;

import com.valrilor.autolist.core.analytics.Analytics;

import androidx.lifecycle.ViewModelProvider;

public abstract class SearchResultsDialogFragment_MembersInjector {
  public static void injectAnalytics(SearchResultsDialogFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectViewModelFactory(SearchResultsDialogFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

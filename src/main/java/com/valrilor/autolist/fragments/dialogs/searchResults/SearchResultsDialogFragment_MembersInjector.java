package com.valrilor.autolist.fragments.dialogs.searchResults;

import com.valrilor.autolist.core.analytics.Analytics;

import unnamed.ViewModelFactory;

/**
 * Writes both fields directly, with no null check, so they must stay visible from this package.
 */
public abstract class SearchResultsDialogFragment_MembersInjector {
  public static void injectAnalytics(SearchResultsDialogFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectViewModelFactory(SearchResultsDialogFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

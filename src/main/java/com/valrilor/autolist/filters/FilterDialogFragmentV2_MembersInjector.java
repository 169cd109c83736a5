/*
 * Sets three dependencies on a FilterDialogFragmentV2 by writing its fields directly: analytics
 * and two view model factories. Each method only assigns, so calls may come in any order, a later
 * call replaces the earlier value, and nothing is checked for null.
 */
package com.valrilor.autolist.filters;

import com.valrilor.autolist.clean.adapter.ui.viewmodels.MakesModelsViewModelFactory;
import com.valrilor.autolist.core.analytics.Analytics;

public abstract class FilterDialogFragmentV2_MembersInjector {
  public static void injectAnalytics(FilterDialogFragmentV2 instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectSearchFiltersViewModelFactory(FilterDialogFragmentV2 instance,
      SearchFiltersViewModelFactory searchFiltersViewModelFactory) {
    instance.searchFiltersViewModelFactory = searchFiltersViewModelFactory;
  }

  public static void injectMakesModelsViewModelFactory(FilterDialogFragmentV2 instance,
      MakesModelsViewModelFactory makesModelsViewModelFactory) {
    instance.makesModelsViewModelFactory = makesModelsViewModelFactory;
  }
}

/*
 * Assigns four dependencies to a SearchFiltersFragmentV2 through static methods that write its
 * fields directly: location helpers, feature flags and two view model factories. The fields must
 * be visible within this package for these assignments to compile. Each method is independent, so
 * their order does not matter, a repeat call overwrites the field, and null is stored as given.
 */
package com.valrilor.autolist.filters;

import com.valrilor.autolist.clean.adapter.ui.viewmodels.MakesModelsViewModelFactory;
import com.valrilor.autolist.utils.FeatureFlagsManager;
import com.valrilor.autolist.utils.location.LocationUtils;

public abstract class SearchFiltersFragmentV2_MembersInjector {
  public static void injectLocationUtils(SearchFiltersFragmentV2 instance,
      LocationUtils locationUtils) {
    instance.locationUtils = locationUtils;
  }

  public static void injectFeatureFlagsManager(SearchFiltersFragmentV2 instance,
      FeatureFlagsManager featureFlagsManager) {
    instance.featureFlagsManager = featureFlagsManager;
  }

  public static void injectSearchFiltersViewModelFactory(SearchFiltersFragmentV2 instance,
      SearchFiltersViewModelFactory searchFiltersViewModelFactory) {
    instance.searchFiltersViewModelFactory = searchFiltersViewModelFactory;
  }

  public static void injectMakesModelsViewModelFactory(SearchFiltersFragmentV2 instance,
      MakesModelsViewModelFactory makesModelsViewModelFactory) {
    instance.makesModelsViewModelFactory = makesModelsViewModelFactory;
  }
}

/*
 * Supplies a FilterDialogFragment with its makes-and-models and search filters view model
 * factories and its feature flags manager. Each static method sets one field directly on the given
 * instance. They share no state, so their order does not matter, but each should run before the
 * fragment uses that field.
 */
package com.valrilor.autolist.filters;

import com.valrilor.autolist.clean.adapter.ui.viewmodels.MakesModelsViewModelFactory;
import com.valrilor.autolist.utils.FeatureFlagsManager;

public abstract class FilterDialogFragment_MembersInjector {
  public static void injectMakesModelsViewModelFactory(
      FilterDialogFragment instance, MakesModelsViewModelFactory makesModelsViewModelFactory) {
    instance.makesModelsViewModelFactory = makesModelsViewModelFactory;
  }

  public static void injectSearchFiltersViewModelFactory(
      FilterDialogFragment instance,
      SearchFiltersViewModelFactory searchFiltersViewModelFactory) {
    instance.searchFiltersViewModelFactory = searchFiltersViewModelFactory;
  }

  public static void injectFeatureFlagsManager(
      FilterDialogFragment instance, FeatureFlagsManager featureFlagsManager) {
    instance.featureFlagsManager = featureFlagsManager;
  }
}

/*
 * Fills four fields of a MultiMakeModelFragment: the makes-and-models and search filters view
 * model factories, analytics and the feature flags manager. Each static method writes one argument
 * straight into the instance, replacing any earlier value, and none reads another field, so the
 * methods can run in any order. Every injection should happen before the fragment first uses those
 * fields.
 */
package com.valrilor.autolist.filters;

import com.valrilor.autolist.clean.adapter.ui.viewmodels.MakesModelsViewModelFactory;
import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.utils.FeatureFlagsManager;

public abstract class MultiMakeModelFragment_MembersInjector {
  public static void injectMakesModelsViewModelFactory(
      MultiMakeModelFragment instance,
      MakesModelsViewModelFactory makesModelsViewModelFactory) {
    instance.makesModelsViewModelFactory = makesModelsViewModelFactory;
  }

  public static void injectSearchFiltersViewModelFactory(
      MultiMakeModelFragment instance,
      SearchFiltersViewModelFactory searchFiltersViewModelFactory) {
    instance.searchFiltersViewModelFactory = searchFiltersViewModelFactory;
  }

  public static void injectAnalytics(MultiMakeModelFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectFeatureFlagsManager(
      MultiMakeModelFragment instance, FeatureFlagsManager featureFlagsManager) {
    instance.featureFlagsManager = featureFlagsManager;
  }
}

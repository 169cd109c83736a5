/*
 * Static setters, one for each injected dependency of BaseSrpFragment, each assigning the given
 * object to the fragment's package-private field of that type. They only store references and
 * check nothing, so a null argument leaves that field null. Being in the fragment's package is
 * what lets them write those fields. BaseSrpFragment.onCreate reads the two factories right after
 * its inject call, so they must be set by then.
 */
package com.valrilor.autolist.fragments;

import com.valrilor.autolist.clean.adapter.ui.viewmodels.VehiclesSearchViewModelFactory;
import com.valrilor.autolist.clean.domain.events.SrpEventEmitter;
import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.core.analytics.SnowplowLogger;
import com.valrilor.autolist.filters.SearchFiltersViewModelFactory;
import com.valrilor.autolist.utils.FeatureFlagsManager;

public abstract class BaseSrpFragment_MembersInjector {
  public static void injectVehiclesSearchViewModelFactory(BaseSrpFragment fragment,
      VehiclesSearchViewModelFactory vehiclesSearchViewModelFactory) {
    fragment.vehiclesSearchViewModelFactory = vehiclesSearchViewModelFactory;
  }

  public static void injectAnalytics(BaseSrpFragment fragment, Analytics analytics) {
    fragment.analytics = analytics;
  }

  public static void injectFeatureFlagsManager(BaseSrpFragment fragment,
      FeatureFlagsManager featureFlagsManager) {
    fragment.featureFlagsManager = featureFlagsManager;
  }

  public static void injectSearchFiltersViewModelFactory(BaseSrpFragment fragment,
      SearchFiltersViewModelFactory searchFiltersViewModelFactory) {
    fragment.searchFiltersViewModelFactory = searchFiltersViewModelFactory;
  }

  public static void injectSnowplowLogger(BaseSrpFragment fragment, SnowplowLogger snowplowLogger) {
    fragment.snowplowLogger = snowplowLogger;
  }

  public static void injectSrpEventEmitter(BaseSrpFragment fragment, SrpEventEmitter srpEventEmitter) {
    fragment.srpEventEmitter = srpEventEmitter;
  }
}

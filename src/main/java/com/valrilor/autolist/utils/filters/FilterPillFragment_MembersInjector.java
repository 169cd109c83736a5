/*
 * Static setters that write each dependency straight into the matching field of a
 * FilterPillFragment: analytics, feature flags, location utilities, two view-model factories and
 * the search-results event emitter. Each method touches only its own field, so the calls may run
 * in any order, but all should run before the fragment reads these fields. No value is checked, so
 * passing null simply stores null.
 */
package com.valrilor.autolist.utils.filters;

import com.valrilor.autolist.clean.adapter.ui.viewmodels.VehiclesSearchViewModelFactory;
import com.valrilor.autolist.clean.domain.events.SrpEventEmitter;
import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.filters.SearchFiltersViewModelFactory;
import com.valrilor.autolist.utils.FeatureFlagsManager;
import com.valrilor.autolist.utils.location.LocationUtils;

/**
 * Holds only static members and is abstract, so it is never instantiated.
 */
public abstract class FilterPillFragment_MembersInjector {
  public static void injectAnalytics(FilterPillFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectFeatureFlagsManager(FilterPillFragment instance,
      FeatureFlagsManager featureFlagsManager) {
    instance.featureFlagsManager = featureFlagsManager;
  }

  public static void injectLocationUtils(FilterPillFragment instance, LocationUtils locationUtils) {
    instance.locationUtils = locationUtils;
  }

  public static void injectSearchFiltersViewModelFactory(FilterPillFragment instance,
      SearchFiltersViewModelFactory searchFiltersViewModelFactory) {
    instance.searchFiltersViewModelFactory = searchFiltersViewModelFactory;
  }

  public static void injectSrpEventEmitter(FilterPillFragment instance,
      SrpEventEmitter srpEventEmitter) {
    instance.srpEventEmitter = srpEventEmitter;
  }

  public static void injectVehiclesSearchViewModelFactory(FilterPillFragment instance,
      VehiclesSearchViewModelFactory vehiclesSearchViewModelFactory) {
    instance.vehiclesSearchViewModelFactory = vehiclesSearchViewModelFactory;
  }
}

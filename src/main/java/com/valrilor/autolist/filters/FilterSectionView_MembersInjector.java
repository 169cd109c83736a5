/*
 * Sets the analytics and feature flags fields of a FilterSectionView, one static method each,
 * storing every argument reference directly with no checks.
 */
package com.valrilor.autolist.filters;

import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.utils.FeatureFlagsManager;

public abstract class FilterSectionView_MembersInjector {
  public static void injectAnalytics(FilterSectionView instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectFeatureFlagsManager(
      FilterSectionView instance, FeatureFlagsManager featureFlagsManager) {
    instance.featureFlagsManager = featureFlagsManager;
  }
}

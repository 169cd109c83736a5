/*
 * Sets the feature-flags manager on a PriceFilterView by writing its field directly, so that field
 * must be visible from this package.
 */
package com.valrilor.autolist.filters;

import com.valrilor.autolist.utils.FeatureFlagsManager;

public abstract class PriceFilterView_MembersInjector {

  public static void injectFeatureFlagsManager(PriceFilterView instance, FeatureFlagsManager featureFlagsManager) {
    instance.featureFlagsManager = featureFlagsManager;
  }
}

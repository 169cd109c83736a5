/*
 * Sets the FeatureFlagsManager field on a HotCarBannerView instance by writing the given value
 * directly.
 */
package com.valrilor.autolist.views;

import com.valrilor.autolist.utils.FeatureFlagsManager;

public abstract class HotCarBannerView_MembersInjector {
  public static void injectFeatureFlagsManager(HotCarBannerView instance,
      FeatureFlagsManager featureFlagsManager) {
    instance.featureFlagsManager = featureFlagsManager;
  }
}

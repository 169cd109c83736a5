/*
 * Single static helper that assigns a FeatureFlagsManager to a FavoritesAdapter's package-visible
 * field and overwrites any earlier value.
 */
package com.valrilor.autolist.adapters.vehiclelist;

import com.valrilor.autolist.utils.FeatureFlagsManager;

public abstract class FavoritesAdapter_MembersInjector {
  public static void injectFeatureFlagsManager(FavoritesAdapter instance,
      FeatureFlagsManager featureFlagsManager) {
    instance.featureFlagsManager = featureFlagsManager;
  }
}

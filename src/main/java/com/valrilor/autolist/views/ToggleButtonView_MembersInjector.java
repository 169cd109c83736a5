/*
 * Static helper that assigns a FeatureFlagsManager directly to the field of an existing
 * ToggleButtonView for injection code.
 */
package com.valrilor.autolist.views;

import com.valrilor.autolist.utils.FeatureFlagsManager;

public abstract class ToggleButtonView_MembersInjector {

  public static void injectFeatureFlagsManager(ToggleButtonView instance,
      FeatureFlagsManager featureFlagsManager) {
    instance.featureFlagsManager = featureFlagsManager;
  }
}

/*
 * Sets the feature-flags dependency on an AlertsActivity from outside through a static helper.
 */
package com.valrilor.autolist.searchalerts;

import com.valrilor.autolist.utils.FeatureFlagsManager;

public abstract class AlertsActivity_MembersInjector {

  public static void injectFeatureFlagsManager(
      AlertsActivity instance, FeatureFlagsManager featureFlagsManager) {
    // Overwrites any earlier value, and stores a null argument unchanged.
    instance.featureFlagsManager = featureFlagsManager;
  }
}

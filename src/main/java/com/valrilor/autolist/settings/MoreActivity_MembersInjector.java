/*
 * Static helper that writes a FeatureFlagsManager straight into an existing MoreActivity's field
 * for injection code.
 */
package com.valrilor.autolist.settings;

import com.valrilor.autolist.utils.FeatureFlagsManager;

public abstract class MoreActivity_MembersInjector {

  public static void injectFeatureFlagsManager(MoreActivity instance,
      FeatureFlagsManager featureFlagsManager) {
    instance.featureFlagsManager = featureFlagsManager;
  }
}

/*
 * Writes a FeatureFlagsManager and a LocationUtils into the matching public fields of a
 * SurveyCoordinatorActivity, one independent static method per field.
 */
package com.valrilor.autolist.activities;

import com.valrilor.autolist.utils.FeatureFlagsManager;
import com.valrilor.autolist.utils.location.LocationUtils;

public final class SurveyCoordinatorActivity_MembersInjector {
  public static void injectFeatureFlagsManager(SurveyCoordinatorActivity instance,
      FeatureFlagsManager featureFlagsManager) {
    instance.featureFlagsManager = featureFlagsManager;
  }

  public static void injectLocationUtils(SurveyCoordinatorActivity instance,
      LocationUtils locationUtils) {
    instance.locationUtils = locationUtils;
  }
}

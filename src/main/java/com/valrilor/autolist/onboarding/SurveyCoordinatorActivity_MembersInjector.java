/*
 * Static helpers that write a LocationUtils or a FeatureFlagsManager into a
 * SurveyCoordinatorActivity's field; each is a plain assignment with no null check, and the two do
 * not depend on each other's order.
 */
package com.valrilor.autolist.onboarding;

import com.valrilor.autolist.utils.FeatureFlagsManager;
import com.valrilor.autolist.utils.location.LocationUtils;

public abstract class SurveyCoordinatorActivity_MembersInjector {

  public static void injectLocationUtils(SurveyCoordinatorActivity instance,
      LocationUtils locationUtils) {
    instance.locationUtils = locationUtils;
  }

  public static void injectFeatureFlagsManager(SurveyCoordinatorActivity instance,
      FeatureFlagsManager featureFlagsManager) {
    instance.featureFlagsManager = featureFlagsManager;
  }
}

/*
 * A single static helper that writes a FeatureFlagsManager into a SurveyEstimateContentView's
 * field, replacing any earlier value.
 */
package com.valrilor.autolist.views.surveyviews.welcome;

import com.valrilor.autolist.utils.FeatureFlagsManager;

public abstract class SurveyEstimateContentView_MembersInjector {

  public static void injectFeatureFlagsManager(SurveyEstimateContentView instance,
      FeatureFlagsManager featureFlagsManager) {
    instance.featureFlagsManager = featureFlagsManager;
  }
}

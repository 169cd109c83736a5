/*
 * Sets the LocationUtils and SurveyViewModelFactory fields of a GuidedSearchActivity through two
 * independent static setters; neither reads the other's field, so they may run in any order.
 */
package com.valrilor.autolist.guidedsearch;

import com.valrilor.autolist.onboarding.SurveyViewModelFactory;
import com.valrilor.autolist.utils.location.LocationUtils;

public abstract class GuidedSearchActivity_MembersInjector {
  public static void injectLocationUtils(GuidedSearchActivity instance,
      LocationUtils locationUtils) {
    instance.locationUtils = locationUtils;
  }

  public static void injectSurveyViewModelFactory(GuidedSearchActivity instance,
      SurveyViewModelFactory surveyViewModelFactory) {
    instance.surveyViewModelFactory = surveyViewModelFactory;
  }
}

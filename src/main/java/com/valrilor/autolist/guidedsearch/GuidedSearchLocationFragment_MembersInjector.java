/*
 * Fills three fields of a GuidedSearchLocationFragment, each through its own static setter that
 * stores the argument unchanged, null included; the setters share no state and need no call order.
 */
package com.valrilor.autolist.guidedsearch;

import com.valrilor.autolist.clean.domain.events.SurveyEventEmitter;
import com.valrilor.autolist.onboarding.SurveyViewModelFactory;
import com.valrilor.autolist.utils.location.LocationUtils;

public abstract class GuidedSearchLocationFragment_MembersInjector {
  public static void injectLocationUtils(GuidedSearchLocationFragment instance,
      LocationUtils locationUtils) {
    instance.locationUtils = locationUtils;
  }

  /**
   * Writes the field named viewModelFactory, unlike the Mileage and Welcome fragments, which use
   * surveyViewModelFactory.
   */
  public static void injectViewModelFactory(GuidedSearchLocationFragment instance,
      SurveyViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSurveyEventEmitter(GuidedSearchLocationFragment instance,
      SurveyEventEmitter surveyEventEmitter) {
    instance.surveyEventEmitter = surveyEventEmitter;
  }
}

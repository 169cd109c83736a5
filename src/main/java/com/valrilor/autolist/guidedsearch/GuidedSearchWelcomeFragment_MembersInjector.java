/*
 * Assigns LocationUtils, SurveyViewModelFactory and SurveyEventEmitter to a
 * GuidedSearchWelcomeFragment through separate static setters; each stores its argument as given,
 * overwriting any earlier value, and none reads another field, so they can run in any order.
 */
package com.valrilor.autolist.guidedsearch;

import com.valrilor.autolist.clean.domain.events.SurveyEventEmitter;
import com.valrilor.autolist.onboarding.SurveyViewModelFactory;
import com.valrilor.autolist.utils.location.LocationUtils;

public abstract class GuidedSearchWelcomeFragment_MembersInjector {
  public static void injectLocationUtils(GuidedSearchWelcomeFragment instance,
      LocationUtils locationUtils) {
    instance.locationUtils = locationUtils;
  }

  public static void injectSurveyViewModelFactory(GuidedSearchWelcomeFragment instance,
      SurveyViewModelFactory surveyViewModelFactory) {
    instance.surveyViewModelFactory = surveyViewModelFactory;
  }

  public static void injectSurveyEventEmitter(GuidedSearchWelcomeFragment instance,
      SurveyEventEmitter surveyEventEmitter) {
    instance.surveyEventEmitter = surveyEventEmitter;
  }
}

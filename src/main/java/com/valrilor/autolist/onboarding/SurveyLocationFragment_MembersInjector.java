/*
 * Injects three fields into a SurveyLocationFragment: the survey view-model factory, the survey
 * event emitter and a LocationUtils helper. Each method writes one field straight onto the
 * instance, so any method that is not called leaves its field unchanged.
 */
package com.valrilor.autolist.onboarding;

import com.valrilor.autolist.clean.domain.events.SurveyEventEmitter;
import com.valrilor.autolist.utils.location.LocationUtils;

public abstract class SurveyLocationFragment_MembersInjector {
  public static void injectSurveyViewModelFactory(SurveyLocationFragment instance,
      SurveyViewModelFactory surveyViewModelFactory) {
    instance.surveyViewModelFactory = surveyViewModelFactory;
  }

  public static void injectSurveyEventEmitter(SurveyLocationFragment instance,
      SurveyEventEmitter surveyEventEmitter) {
    instance.surveyEventEmitter = surveyEventEmitter;
  }

  public static void injectLocationUtils(SurveyLocationFragment instance,
      LocationUtils locationUtils) {
    instance.locationUtils = locationUtils;
  }
}

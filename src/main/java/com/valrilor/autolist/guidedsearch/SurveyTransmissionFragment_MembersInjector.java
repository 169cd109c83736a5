/*
 * Sets a SurveyTransmissionFragment's view-model factory and event emitter through two static
 * setters that assign fields directly and can be called in any order.
 */
package com.valrilor.autolist.guidedsearch;

import com.valrilor.autolist.clean.domain.events.SurveyEventEmitter;
import com.valrilor.autolist.onboarding.SurveyViewModelFactory;

public abstract class SurveyTransmissionFragment_MembersInjector {
  /**
   * Targets a field named viewModelFactory, not surveyViewModelFactory.
   */
  public static void injectViewModelFactory(SurveyTransmissionFragment instance,
      SurveyViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSurveyEventEmitter(SurveyTransmissionFragment instance,
      SurveyEventEmitter surveyEventEmitter) {
    instance.surveyEventEmitter = surveyEventEmitter;
  }
}

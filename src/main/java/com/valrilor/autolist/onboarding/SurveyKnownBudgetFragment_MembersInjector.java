/*
 * Stores a survey view-model factory and a survey event emitter on a SurveyKnownBudgetFragment by
 * writing its fields directly, replacing whatever those fields held before.
 */
package com.valrilor.autolist.onboarding;

import com.valrilor.autolist.clean.domain.events.SurveyEventEmitter;

public abstract class SurveyKnownBudgetFragment_MembersInjector {
  public static void injectSurveyViewModelFactory(SurveyKnownBudgetFragment instance,
      SurveyViewModelFactory surveyViewModelFactory) {
    instance.surveyViewModelFactory = surveyViewModelFactory;
  }

  public static void injectSurveyEventEmitter(SurveyKnownBudgetFragment instance,
      SurveyEventEmitter surveyEventEmitter) {
    instance.surveyEventEmitter = surveyEventEmitter;
  }
}

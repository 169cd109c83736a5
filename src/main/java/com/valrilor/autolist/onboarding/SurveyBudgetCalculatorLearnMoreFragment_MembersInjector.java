/*
 * Gives a SurveyBudgetCalculatorLearnMoreFragment its survey event emitter. Unlike the other
 * survey fragments here, it is given no view-model factory.
 */
package com.valrilor.autolist.onboarding;

import com.valrilor.autolist.clean.domain.events.SurveyEventEmitter;

public abstract class SurveyBudgetCalculatorLearnMoreFragment_MembersInjector {
  public static void injectSurveyEventEmitter(SurveyBudgetCalculatorLearnMoreFragment instance,
      SurveyEventEmitter surveyEventEmitter) {
    instance.surveyEventEmitter = surveyEventEmitter;
  }
}

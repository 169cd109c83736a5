/*
 * Sets the survey view-model factory, the survey event emitter and a
 * BudgetCalculatorViewModelFactory on a SurveyBudgetEstimateFragment, the same three fields the
 * budget calculator fragment receives. Every method is one direct assignment, so calling one twice
 * simply replaces the earlier value.
 */
package com.valrilor.autolist.onboarding;

import com.valrilor.autolist.clean.domain.events.SurveyEventEmitter;

public abstract class SurveyBudgetEstimateFragment_MembersInjector {
  public static void injectSurveyViewModelFactory(SurveyBudgetEstimateFragment instance,
      SurveyViewModelFactory surveyViewModelFactory) {
    instance.surveyViewModelFactory = surveyViewModelFactory;
  }

  public static void injectSurveyEventEmitter(SurveyBudgetEstimateFragment instance,
      SurveyEventEmitter surveyEventEmitter) {
    instance.surveyEventEmitter = surveyEventEmitter;
  }

  public static void injectBudgetCalculatorViewModelFactory(SurveyBudgetEstimateFragment instance,
      BudgetCalculatorViewModelFactory budgetCalculatorViewModelFactory) {
    instance.budgetCalculatorViewModelFactory = budgetCalculatorViewModelFactory;
  }
}

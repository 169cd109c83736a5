/*
 * Writes three collaborators into a SurveyBudgetCalculatorFragment: the survey view-model factory,
 * the survey event emitter and a BudgetCalculatorViewModelFactory. Each method is a single field
 * store with no validation, so a null argument lands in the field unchanged.
 */
package com.valrilor.autolist.onboarding;

import com.valrilor.autolist.clean.domain.events.SurveyEventEmitter;

public abstract class SurveyBudgetCalculatorFragment_MembersInjector {
  public static void injectSurveyViewModelFactory(SurveyBudgetCalculatorFragment instance,
      SurveyViewModelFactory surveyViewModelFactory) {
    instance.surveyViewModelFactory = surveyViewModelFactory;
  }

  public static void injectSurveyEventEmitter(SurveyBudgetCalculatorFragment instance,
      SurveyEventEmitter surveyEventEmitter) {
    instance.surveyEventEmitter = surveyEventEmitter;
  }

  public static void injectBudgetCalculatorViewModelFactory(
      SurveyBudgetCalculatorFragment instance,
      BudgetCalculatorViewModelFactory budgetCalculatorViewModelFactory) {
    instance.budgetCalculatorViewModelFactory = budgetCalculatorViewModelFactory;
  }
}

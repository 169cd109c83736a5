/*
 * Sets a SurveyMakeModelFragment's MakesModelsViewModelFactory and its survey view-model factory.
 * This fragment is given no event emitter, and each method simply overwrites its one field.
 */
package com.valrilor.autolist.onboarding;

import com.valrilor.autolist.clean.adapter.ui.viewmodels.MakesModelsViewModelFactory;

public abstract class SurveyMakeModelFragment_MembersInjector {
  public static void injectMakesModelsViewModelFactory(SurveyMakeModelFragment instance,
      MakesModelsViewModelFactory makesModelsViewModelFactory) {
    instance.makesModelsViewModelFactory = makesModelsViewModelFactory;
  }

  public static void injectSurveyViewModelFactory(SurveyMakeModelFragment instance,
      SurveyViewModelFactory surveyViewModelFactory) {
    instance.surveyViewModelFactory = surveyViewModelFactory;
  }
}

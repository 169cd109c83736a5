/*
 * Assigns the survey view-model factory and survey event emitter to a SurveyExperienceFragment.
 * Both writes are direct field stores, so a null argument is kept as given.
 */
package com.valrilor.autolist.onboarding;

import com.valrilor.autolist.clean.domain.events.SurveyEventEmitter;

public abstract class SurveyExperienceFragment_MembersInjector {
  public static void injectSurveyViewModelFactory(SurveyExperienceFragment instance,
      SurveyViewModelFactory surveyViewModelFactory) {
    instance.surveyViewModelFactory = surveyViewModelFactory;
  }

  public static void injectSurveyEventEmitter(SurveyExperienceFragment instance,
      SurveyEventEmitter surveyEventEmitter) {
    instance.surveyEventEmitter = surveyEventEmitter;
  }
}

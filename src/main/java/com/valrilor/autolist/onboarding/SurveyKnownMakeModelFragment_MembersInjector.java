/*
 * Sets the two survey collaborators of a SurveyKnownMakeModelFragment, its view-model factory and
 * its event emitter. Each setter is a single assignment with no checks on the argument.
 */
package com.valrilor.autolist.onboarding;

import com.valrilor.autolist.clean.domain.events.SurveyEventEmitter;

public abstract class SurveyKnownMakeModelFragment_MembersInjector {
  public static void injectSurveyViewModelFactory(SurveyKnownMakeModelFragment instance,
      SurveyViewModelFactory surveyViewModelFactory) {
    instance.surveyViewModelFactory = surveyViewModelFactory;
  }

  public static void injectSurveyEventEmitter(SurveyKnownMakeModelFragment instance,
      SurveyEventEmitter surveyEventEmitter) {
    instance.surveyEventEmitter = surveyEventEmitter;
  }
}

/*
 * Writes the survey event emitter and survey view-model factory into a
 * GuidedSearchFuelTypeFragment's non-private fields through two static setters. Neither depends on
 * the other, and each overwrites its field with whatever value it is given, null included.
 */
package com.valrilor.autolist.guidedsearch;

import com.valrilor.autolist.clean.domain.events.SurveyEventEmitter;
import com.valrilor.autolist.onboarding.SurveyViewModelFactory;

public abstract class GuidedSearchFuelTypeFragment_MembersInjector {
  public static void injectSurveyEventEmitter(GuidedSearchFuelTypeFragment instance,
      SurveyEventEmitter surveyEventEmitter) {
    instance.surveyEventEmitter = surveyEventEmitter;
  }

  public static void injectSurveyViewModelFactory(GuidedSearchFuelTypeFragment instance,
      SurveyViewModelFactory surveyViewModelFactory) {
    instance.surveyViewModelFactory = surveyViewModelFactory;
  }
}

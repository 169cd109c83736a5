/*
 * Writes the surveyViewModelFactory and surveyEventEmitter fields of a SurveySortResultsFragment;
 * the two static setters share no state, accept null and replace any value stored before.
 */
package com.valrilor.autolist.guidedsearch;

import com.valrilor.autolist.clean.domain.events.SurveyEventEmitter;
import com.valrilor.autolist.onboarding.SurveyViewModelFactory;

public abstract class SurveySortResultsFragment_MembersInjector {
  public static void injectSurveyViewModelFactory(SurveySortResultsFragment instance,
      SurveyViewModelFactory surveyViewModelFactory) {
    instance.surveyViewModelFactory = surveyViewModelFactory;
  }

  public static void injectSurveyEventEmitter(SurveySortResultsFragment instance,
      SurveyEventEmitter surveyEventEmitter) {
    instance.surveyEventEmitter = surveyEventEmitter;
  }
}

/*
 * Sets the SurveyViewModelFactory and SurveyEventEmitter fields of a GuidedSearchMileageFragment
 * by direct assignment, so both fields must stay visible within this package.
 */
package com.valrilor.autolist.guidedsearch;

import com.valrilor.autolist.clean.domain.events.SurveyEventEmitter;
import com.valrilor.autolist.onboarding.SurveyViewModelFactory;

public abstract class GuidedSearchMileageFragment_MembersInjector {
  public static void injectSurveyViewModelFactory(GuidedSearchMileageFragment instance,
      SurveyViewModelFactory surveyViewModelFactory) {
    instance.surveyViewModelFactory = surveyViewModelFactory;
  }

  /**
   * A second call replaces the emitter set earlier.
   */
  public static void injectSurveyEventEmitter(GuidedSearchMileageFragment instance,
      SurveyEventEmitter surveyEventEmitter) {
    instance.surveyEventEmitter = surveyEventEmitter;
  }
}

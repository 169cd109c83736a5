/*
 * Assigns a SurveyEventEmitter to a DrivetrainInfoFragment's field, storing whatever value is
 * passed, null included, with no check.
 */
package com.valrilor.autolist.guidedsearch;

import com.valrilor.autolist.clean.domain.events.SurveyEventEmitter;

public abstract class DrivetrainInfoFragment_MembersInjector {
  public static void injectSurveyEventEmitter(DrivetrainInfoFragment instance,
      SurveyEventEmitter surveyEventEmitter) {
    instance.surveyEventEmitter = surveyEventEmitter;
  }
}

/*
 * Supplies a SurveyEmailCaptureFragment with four collaborators: the survey view-model factory, a
 * VehicleValuationViewModelFactory, the survey event emitter and a Glide image loader. Each static
 * method assigns exactly one field on the given instance and returns nothing. The methods can
 * therefore be called in any order, and any one left uncalled leaves its field untouched.
 */
package com.valrilor.autolist.onboarding;

import com.valrilor.autolist.clean.domain.events.SurveyEventEmitter;
import com.valrilor.autolist.utils.GlideImageLoader;
import com.valrilor.autolist.vehiclevaluation.VehicleValuationViewModelFactory;

public abstract class SurveyEmailCaptureFragment_MembersInjector {
  public static void injectSurveyViewModelFactory(SurveyEmailCaptureFragment instance,
      SurveyViewModelFactory surveyViewModelFactory) {
    instance.surveyViewModelFactory = surveyViewModelFactory;
  }

  public static void injectVehicleValuationViewModelFactory(SurveyEmailCaptureFragment instance,
      VehicleValuationViewModelFactory vehicleValuationViewModelFactory) {
    instance.vehicleValuationViewModelFactory = vehicleValuationViewModelFactory;
  }

  public static void injectSurveyEventEmitter(SurveyEmailCaptureFragment instance,
      SurveyEventEmitter surveyEventEmitter) {
    instance.surveyEventEmitter = surveyEventEmitter;
  }

  public static void injectGlideImageLoader(SurveyEmailCaptureFragment instance,
      GlideImageLoader glideImageLoader) {
    instance.glideImageLoader = glideImageLoader;
  }
}

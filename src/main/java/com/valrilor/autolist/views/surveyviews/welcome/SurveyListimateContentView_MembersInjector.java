/*
 * Static helpers that fill five fields of a SurveyListimateContentView, one per call: analytics,
 * local storage, confetti utility, valuation view-model factory and image loader. Each is a bare
 * assignment with no null check and no link to the others, so call order does not matter. A
 * repeated call simply overwrites the field, and any field left out keeps whatever value the view
 * already holds.
 */
package com.valrilor.autolist.views.surveyviews.welcome;

import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.utils.ConfettiUtil;
import com.valrilor.autolist.utils.GlideImageLoader;
import com.valrilor.autolist.utils.LocalStorage;
import com.valrilor.autolist.vehiclevaluation.VehicleValuationViewModelFactory;

public abstract class SurveyListimateContentView_MembersInjector {

  public static void injectAnalytics(SurveyListimateContentView instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectLocalStorage(SurveyListimateContentView instance,
      LocalStorage localStorage) {
    instance.localStorage = localStorage;
  }

  public static void injectConfettiUtil(SurveyListimateContentView instance,
      ConfettiUtil confettiUtil) {
    instance.confettiUtil = confettiUtil;
  }

  public static void injectVehicleValuationViewModelFactory(
      SurveyListimateContentView instance,
      VehicleValuationViewModelFactory vehicleValuationViewModelFactory) {
    instance.vehicleValuationViewModelFactory = vehicleValuationViewModelFactory;
  }

  public static void injectGlideImageLoader(SurveyListimateContentView instance,
      GlideImageLoader glideImageLoader) {
    instance.glideImageLoader = glideImageLoader;
  }
}

/*
 * Static helpers that each assign one dependency (Analytics, VehicleValuationViewModelFactory or
 * GlideImageLoader) to the matching field of a SurveyEmailEstimateContentView. The helpers do not
 * depend on one another, so they may be called in any order. A field not set this way keeps
 * whatever value the view already had.
 */
package com.valrilor.autolist.views.surveyviews.welcome;

import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.utils.GlideImageLoader;
import com.valrilor.autolist.vehiclevaluation.VehicleValuationViewModelFactory;

public abstract class SurveyEmailEstimateContentView_MembersInjector {

  public static void injectAnalytics(SurveyEmailEstimateContentView instance,
      Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectVehicleValuationViewModelFactory(
      SurveyEmailEstimateContentView instance,
      VehicleValuationViewModelFactory vehicleValuationViewModelFactory) {
    instance.vehicleValuationViewModelFactory = vehicleValuationViewModelFactory;
  }

  public static void injectGlideImageLoader(SurveyEmailEstimateContentView instance,
      GlideImageLoader glideImageLoader) {
    instance.glideImageLoader = glideImageLoader;
  }
}

/*
 * Four independent setters write the location utilities, analytics, the geocoder and the survey
 * event emitter into an OnboardingLocationView's fields by plain assignment. No argument is
 * checked, so a null is stored as is, and calling a setter again overwrites the earlier value. The
 * fields must be visible within this package.
 */
package com.valrilor.autolist.views;

import com.valrilor.autolist.clean.domain.events.SurveyEventEmitter;
import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.utils.location.GeocodeHelper;
import com.valrilor.autolist.utils.location.LocationUtils;

/**
 * Static setters that store each dependency in the matching OnboardingLocationView field.
 */
public abstract class OnboardingLocationView_MembersInjector {
  public static void injectLocationUtils(OnboardingLocationView instance, LocationUtils locationUtils) {
    instance.locationUtils = locationUtils;
  }

  public static void injectAnalytics(OnboardingLocationView instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectGeocodeHelper(OnboardingLocationView instance, GeocodeHelper geocodeHelper) {
    instance.geocodeHelper = geocodeHelper;
  }

  public static void injectSurveyEventEmitter(OnboardingLocationView instance, SurveyEventEmitter surveyEventEmitter) {
    instance.surveyEventEmitter = surveyEventEmitter;
  }
}

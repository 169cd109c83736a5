/*
 * Fills a LocationEntryView's analytics, location and geocoding fields by plain assignment. Each
 * setter is independent and checks nothing, and each field stays unset until its own setter runs.
 */
package com.valrilor.autolist.views;

import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.utils.location.GeocodeHelper;
import com.valrilor.autolist.utils.location.LocationUtils;

/**
 * Static setters that store each dependency in the matching LocationEntryView field.
 */
public abstract class LocationEntryView_MembersInjector {
  public static void injectAnalytics(LocationEntryView instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectLocationUtils(LocationEntryView instance, LocationUtils locationUtils) {
    instance.locationUtils = locationUtils;
  }

  public static void injectGeocodeHelper(LocationEntryView instance, GeocodeHelper geocodeHelper) {
    instance.geocodeHelper = geocodeHelper;
  }
}

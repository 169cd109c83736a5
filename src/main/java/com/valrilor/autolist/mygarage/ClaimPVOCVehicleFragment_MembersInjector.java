/*
 * Static setters that assign an Analytics and a GlideImageLoader straight into a
 * ClaimPVOCVehicleFragment's fields; each call overwrites the field with the value passed, null
 * included.
 */
package com.valrilor.autolist.mygarage;

import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.utils.GlideImageLoader;

public abstract class ClaimPVOCVehicleFragment_MembersInjector {
  public static void injectAnalytics(ClaimPVOCVehicleFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectGlideImageLoader(ClaimPVOCVehicleFragment instance,
      GlideImageLoader glideImageLoader) {
    instance.glideImageLoader = glideImageLoader;
  }
}

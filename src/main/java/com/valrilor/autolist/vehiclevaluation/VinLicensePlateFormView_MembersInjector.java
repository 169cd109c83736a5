/*
 * Sets VinLicensePlateFormView's analytics and image loader fields; the two static methods each
 * assign one argument directly and do not depend on each other.
 */
package com.valrilor.autolist.vehiclevaluation;

import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.utils.GlideImageLoader;

public abstract class VinLicensePlateFormView_MembersInjector {
  public static void injectAnalytics(VinLicensePlateFormView instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectGlideImageLoader(VinLicensePlateFormView instance,
      GlideImageLoader glideImageLoader) {
    instance.glideImageLoader = glideImageLoader;
  }
}

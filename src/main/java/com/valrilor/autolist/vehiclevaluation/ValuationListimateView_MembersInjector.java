/*
 * Supplies a ValuationListimateView with its analytics, image loader and vehicle-valuation
 * view-model factory. Each of the three static methods writes its argument straight into one field
 * of the instance, so they share nothing and may run in any order.
 */
package com.valrilor.autolist.vehiclevaluation;

import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.utils.GlideImageLoader;

public abstract class ValuationListimateView_MembersInjector {
  public static void injectAnalytics(ValuationListimateView instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectGlideImageLoader(ValuationListimateView instance,
      GlideImageLoader glideImageLoader) {
    instance.glideImageLoader = glideImageLoader;
  }

  public static void injectVehicleValuationViewModelFactory(ValuationListimateView instance,
      VehicleValuationViewModelFactory vehicleValuationViewModelFactory) {
    instance.vehicleValuationViewModelFactory = vehicleValuationViewModelFactory;
  }
}

/*
 * Sets MakeModelFormView's analytics and vehicle-valuation view-model factory fields; each static
 * method performs one direct assignment, independent of the other.
 */
package com.valrilor.autolist.vehiclevaluation;

import com.valrilor.autolist.core.analytics.Analytics;

public abstract class MakeModelFormView_MembersInjector {
  public static void injectAnalytics(MakeModelFormView instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectVehicleValuationViewModelFactory(MakeModelFormView instance,
      VehicleValuationViewModelFactory vehicleValuationViewModelFactory) {
    instance.vehicleValuationViewModelFactory = vehicleValuationViewModelFactory;
  }
}

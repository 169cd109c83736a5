/*
 * Sets VehicleValuation's analytics, user manager and vehicle-valuation view-model factory fields.
 * Each static method does one direct assignment on the given instance, so the three are
 * independent and can be called in any order.
 */
package com.valrilor.autolist.vehiclevaluation;

import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.utils.UserManager;

public abstract class VehicleValuation_MembersInjector {
  public static void injectAnalytics(VehicleValuation instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectUserManager(VehicleValuation instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectVehicleValuationViewModelFactory(VehicleValuation instance,
      VehicleValuationViewModelFactory vehicleValuationViewModelFactory) {
    instance.vehicleValuationViewModelFactory = vehicleValuationViewModelFactory;
  }
}

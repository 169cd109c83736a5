/*
 * Fills a BasicInfoRefreshedView's dependency fields, one static setter per field, each assigning
 * its argument directly with no null check. The setters share no state, so their order does not
 * matter, but each must run before the view reads that field.
 */
package com.valrilor.autolist.vdp;

import com.valrilor.autolist.clean.adapter.ui.vehicles.VehicleDisplayUtils;
import com.valrilor.autolist.utils.FeatureFlagsManager;
import com.valrilor.autolist.utils.LocalStorage;
import com.valrilor.autolist.utils.MonthlyPaymentCalculator;
import com.valrilor.autolist.utils.UserManager;

public abstract class BasicInfoRefreshedView_MembersInjector {
  public static void injectFeatureFlagsManager(BasicInfoRefreshedView instance,
      FeatureFlagsManager featureFlagsManager) {
    instance.featureFlagsManager = featureFlagsManager;
  }

  /**
   * Only stores the calculator; no payment is worked out here.
   */
  public static void injectMonthlyPaymentCalculator(BasicInfoRefreshedView instance,
      MonthlyPaymentCalculator monthlyPaymentCalculator) {
    instance.monthlyPaymentCalculator = monthlyPaymentCalculator;
  }

  public static void injectStorage(BasicInfoRefreshedView instance, LocalStorage storage) {
    instance.storage = storage;
  }

  public static void injectUserManager(BasicInfoRefreshedView instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectVehicleDisplayUtils(BasicInfoRefreshedView instance,
      VehicleDisplayUtils vehicleDisplayUtils) {
    instance.vehicleDisplayUtils = vehicleDisplayUtils;
  }
}

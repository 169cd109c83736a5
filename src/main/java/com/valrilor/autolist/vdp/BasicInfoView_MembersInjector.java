/*
 * Fills the dependency fields of an existing BasicInfoView, one static method per field. Each
 * method only writes its field and keeps no reference to the view, so the methods work in any
 * order and can be called singly. The class is abstract and holds only static members, so it is
 * never instantiated directly.
 */
package com.valrilor.autolist.vdp;

import com.valrilor.autolist.clean.adapter.ui.vehicles.VehicleDisplayUtils;
import com.valrilor.autolist.utils.FeatureFlagsManager;
import com.valrilor.autolist.utils.LocalStorage;
import com.valrilor.autolist.utils.MonthlyPaymentCalculator;
import com.valrilor.autolist.utils.UserManager;

public abstract class BasicInfoView_MembersInjector {
  public static void injectVehicleDisplayUtils(BasicInfoView instance,
      VehicleDisplayUtils vehicleDisplayUtils) {
    instance.vehicleDisplayUtils = vehicleDisplayUtils;
  }

  public static void injectMonthlyPaymentCalculator(BasicInfoView instance,
      MonthlyPaymentCalculator monthlyPaymentCalculator) {
    instance.monthlyPaymentCalculator = monthlyPaymentCalculator;
  }

  /**
   * The method name says storage while the argument type is LocalStorage; the field it writes is
   * named storage.
   */
  public static void injectStorage(BasicInfoView instance, LocalStorage storage) {
    instance.storage = storage;
  }

  public static void injectUserManager(BasicInfoView instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectFeatureFlagsManager(BasicInfoView instance,
      FeatureFlagsManager featureFlagsManager) {
    instance.featureFlagsManager = featureFlagsManager;
  }
}

/*
 * Assigns three fields of an InactiveVehiclesFragment (viewModelFactory, vehicleDisplayUtils and
 * glideImageLoader), one static method per field, by writing directly into fields visible in this
 * package.
 */
package com.valrilor.autolist.vehiclevaluation.postpurchase;

import com.valrilor.autolist.clean.adapter.ui.vehicles.VehicleDisplayUtils;
import com.valrilor.autolist.utils.GlideImageLoader;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public abstract class InactiveVehiclesFragment_MembersInjector {
  /**
   * Takes the nested PostPurchaseDialogViewModel.Factory type, the same type
   * PostPurchaseDialog_MembersInjector assigns to PostPurchaseDialog.
   */
  public static void injectViewModelFactory(InactiveVehiclesFragment instance,
      PostPurchaseDialogViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectVehicleDisplayUtils(InactiveVehiclesFragment instance,
      VehicleDisplayUtils vehicleDisplayUtils) {
    instance.vehicleDisplayUtils = vehicleDisplayUtils;
  }

  public static void injectGlideImageLoader(InactiveVehiclesFragment instance,
      GlideImageLoader glideImageLoader) {
    instance.glideImageLoader = glideImageLoader;
  }

}

/*
 * Assigns the vehicleDisplayUtils and glideImageLoader fields of a
 * VehicleSelectConfirmationDialog, one static method per field, by writing directly into fields
 * visible in this package. The calls check nothing, overwrite earlier values, and can run in
 * either order.
 */
package com.valrilor.autolist.vehiclevaluation.postpurchase;

import com.valrilor.autolist.clean.adapter.ui.vehicles.VehicleDisplayUtils;
import com.valrilor.autolist.utils.GlideImageLoader;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public abstract class VehicleSelectConfirmationDialog_MembersInjector {
  public static void injectVehicleDisplayUtils(VehicleSelectConfirmationDialog instance,
      VehicleDisplayUtils vehicleDisplayUtils) {
    instance.vehicleDisplayUtils = vehicleDisplayUtils;
  }

  public static void injectGlideImageLoader(VehicleSelectConfirmationDialog instance,
      GlideImageLoader glideImageLoader) {
    instance.glideImageLoader = glideImageLoader;
  }

}

/*
 * Writes a given VehicleDisplayUtils straight into an ImvView's field, replacing any earlier
 * value.
 */
package com.valrilor.autolist.vdp;

import com.valrilor.autolist.clean.adapter.ui.vehicles.VehicleDisplayUtils;

public abstract class ImvView_MembersInjector {
  public static void injectVehicleDisplayUtils(ImvView instance,
      VehicleDisplayUtils vehicleDisplayUtils) {
    instance.vehicleDisplayUtils = vehicleDisplayUtils;
  }
}

/*
 * Assigns the single vehicleDisplayUtils dependency of an existing ImvView by direct field write.
 */
package com.valrilor.autolist.vdp.imv;

import com.valrilor.autolist.clean.adapter.ui.vehicles.VehicleDisplayUtils;

public abstract class ImvView_MembersInjector {
  public static void injectVehicleDisplayUtils(ImvView instance,
      VehicleDisplayUtils vehicleDisplayUtils) {
    instance.vehicleDisplayUtils = vehicleDisplayUtils;
  }
}

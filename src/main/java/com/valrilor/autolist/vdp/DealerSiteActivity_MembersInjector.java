/*
 * Sets the vehicle display helper on a DealerSiteActivity by direct field assignment, overwriting
 * any earlier value.
 */
package com.valrilor.autolist.vdp;

import com.valrilor.autolist.clean.adapter.ui.vehicles.VehicleDisplayUtils;

public abstract class DealerSiteActivity_MembersInjector {

  public static void injectVehicleDisplayUtils(DealerSiteActivity instance,
      VehicleDisplayUtils vehicleDisplayUtils) {
    instance.vehicleDisplayUtils = vehicleDisplayUtils;
  }
}

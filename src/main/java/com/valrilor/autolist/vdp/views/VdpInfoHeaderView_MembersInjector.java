/*
 * Assigns the given VehicleDisplayUtils to the matching field of a VdpInfoHeaderView, overwriting
 * whatever the field held before.
 */
package com.valrilor.autolist.vdp.views;

import com.valrilor.autolist.clean.adapter.ui.vehicles.VehicleDisplayUtils;

public abstract class VdpInfoHeaderView_MembersInjector {
  public static void injectVehicleDisplayUtils(VdpInfoHeaderView instance,
      VehicleDisplayUtils vehicleDisplayUtils) {
    instance.vehicleDisplayUtils = vehicleDisplayUtils;
  }
}

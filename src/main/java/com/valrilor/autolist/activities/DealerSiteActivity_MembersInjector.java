/*
 * Static setter that stores a VehicleDisplayUtils in a DealerSiteActivity, replacing any earlier
 * value.
 */
package com.valrilor.autolist.activities;

import com.valrilor.autolist.clean.adapter.ui.vehicles.VehicleDisplayUtils;

public final class DealerSiteActivity_MembersInjector {
  public static void injectVehicleDisplayUtils(DealerSiteActivity instance,
      VehicleDisplayUtils vehicleDisplayUtils) {
    instance.vehicleDisplayUtils = vehicleDisplayUtils;
  }
}

/*
 * Sets the VehicleDisplayUtils field on a LeadFormActivity instance through one static helper that
 * writes the given value directly.
 */
package com.valrilor.autolist.leadform;

import com.valrilor.autolist.clean.adapter.ui.vehicles.VehicleDisplayUtils;

public abstract class LeadFormActivity_MembersInjector {
  public static void injectVehicleDisplayUtils(LeadFormActivity instance,
      VehicleDisplayUtils vehicleDisplayUtils) {
    instance.vehicleDisplayUtils = vehicleDisplayUtils;
  }
}

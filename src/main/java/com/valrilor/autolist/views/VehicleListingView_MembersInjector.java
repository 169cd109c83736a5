/*
 * Writes the given VehicleDisplayUtils straight into the view's field with no null check; calling
 * again overwrites it.
 */
package com.valrilor.autolist.views;

import com.valrilor.autolist.clean.adapter.ui.vehicles.VehicleDisplayUtils;

/**
 * Static setters that store each dependency in the matching VehicleListingView field.
 */
public abstract class VehicleListingView_MembersInjector {
  public static void injectVehicleDisplayUtils(VehicleListingView instance, VehicleDisplayUtils vehicleDisplayUtils) {
    instance.vehicleDisplayUtils = vehicleDisplayUtils;
  }
}

/*
 * Gives a VdpDetailsView its analytics and its vehicle display helper. Each method stores one
 * argument in the matching field, and either can run first.
 */
package com.valrilor.autolist.vdp;

import com.valrilor.autolist.clean.adapter.ui.vehicles.VehicleDisplayUtils;
import com.valrilor.autolist.core.analytics.Analytics;

public abstract class VdpDetailsView_MembersInjector {

  public static void injectAnalytics(VdpDetailsView instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectVehicleDisplayUtils(VdpDetailsView instance,
      VehicleDisplayUtils vehicleDisplayUtils) {
    instance.vehicleDisplayUtils = vehicleDisplayUtils;
  }
}

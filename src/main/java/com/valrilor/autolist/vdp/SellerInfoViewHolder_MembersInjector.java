/*
 * Assigns analytics and the vehicle display helper onto a SellerInfoViewHolder through two
 * independent static setters. Both write package-visible fields directly and perform no null
 * checks.
 */
package com.valrilor.autolist.vdp;

import com.valrilor.autolist.clean.adapter.ui.vehicles.VehicleDisplayUtils;
import com.valrilor.autolist.core.analytics.Analytics;

public abstract class SellerInfoViewHolder_MembersInjector {

  public static void injectAnalytics(SellerInfoViewHolder instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectVehicleDisplayUtils(SellerInfoViewHolder instance,
      VehicleDisplayUtils vehicleDisplayUtils) {
    instance.vehicleDisplayUtils = vehicleDisplayUtils;
  }
}

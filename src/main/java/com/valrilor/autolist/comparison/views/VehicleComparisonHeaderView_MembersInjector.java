/*
 * Injects the image loader and the vehicle display utilities into a VehicleComparisonHeaderView by
 * direct field assignment; the two setters are independent and store their argument as given, null
 * included.
 */
package com.valrilor.autolist.comparison.views;

import com.valrilor.autolist.clean.adapter.ui.vehicles.VehicleDisplayUtils;
import com.valrilor.autolist.utils.GlideImageLoader;

public abstract class VehicleComparisonHeaderView_MembersInjector {
  public static void injectGlideImageLoader(
      VehicleComparisonHeaderView instance,
      GlideImageLoader glideImageLoader) {
    instance.glideImageLoader = glideImageLoader;
  }

  public static void injectVehicleDisplayUtils(
      VehicleComparisonHeaderView instance,
      VehicleDisplayUtils vehicleDisplayUtils) {
    instance.vehicleDisplayUtils = vehicleDisplayUtils;
  }
}

/*
 * Sets an ImvEducationFragment's image loader and vehicle display fields by direct assignment; the
 * two setters are independent and may run in either order.
 */
package com.valrilor.autolist.vdp.refresh;

import com.valrilor.autolist.clean.adapter.ui.vehicles.VehicleDisplayUtils;
import com.valrilor.autolist.utils.GlideImageLoader;

public abstract class ImvEducationFragment_MembersInjector {
  public static void injectGlideImageLoader(ImvEducationFragment instance,
      GlideImageLoader glideImageLoader) {
    instance.glideImageLoader = glideImageLoader;
  }

  public static void injectVehicleDisplayUtils(ImvEducationFragment instance,
      VehicleDisplayUtils vehicleDisplayUtils) {
    instance.vehicleDisplayUtils = vehicleDisplayUtils;
  }
}

/*
 * Gives an existing ImvEducationFragment its image loader and vehicle display utilities through
 * two independent field assignments. Calling either method again replaces the stored object.
 */
package com.valrilor.autolist.vdp.imv;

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

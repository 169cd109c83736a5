/*
 * Fills five fields of a VehicleOverviewDialog: analytics, animation helpers, the image loader,
 * vehicle display helpers and the view-model factory. Every method is a single assignment into the
 * passed instance, so none depends on another having run first.
 */
package com.valrilor.autolist.vdp.views;

import com.valrilor.autolist.clean.adapter.ui.vehicles.VehicleDisplayUtils;
import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.utils.AnimationUtils;
import com.valrilor.autolist.utils.GlideImageLoader;
import com.valrilor.autolist.vdp.VdpViewModel;

/**
 * The same five fields are set here as for VehicleOverviewBottomSheet, each by plain assignment
 * with no check on the arguments.
 */
public abstract class VehicleOverviewDialog_MembersInjector {
  public static void injectAnalytics(VehicleOverviewDialog instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectAnimationUtils(VehicleOverviewDialog instance,
      AnimationUtils animationUtils) {
    instance.animationUtils = animationUtils;
  }

  public static void injectGlideImageLoader(VehicleOverviewDialog instance,
      GlideImageLoader glideImageLoader) {
    instance.glideImageLoader = glideImageLoader;
  }

  public static void injectVehicleDisplayUtils(VehicleOverviewDialog instance,
      VehicleDisplayUtils vehicleDisplayUtils) {
    instance.vehicleDisplayUtils = vehicleDisplayUtils;
  }

  public static void injectViewModelFactory(VehicleOverviewDialog instance,
      VdpViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

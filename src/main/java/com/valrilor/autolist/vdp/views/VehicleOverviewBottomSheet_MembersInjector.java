/*
 * Injects five dependencies into a VehicleOverviewBottomSheet: analytics, animation helpers, an
 * image loader, vehicle display helpers and the view-model factory. Each method assigns one field
 * of the given instance and touches nothing else, so they can be called in any order, and a
 * repeated call just overwrites that field.
 */
package com.valrilor.autolist.vdp.views;

import com.valrilor.autolist.clean.adapter.ui.vehicles.VehicleDisplayUtils;
import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.utils.AnimationUtils;
import com.valrilor.autolist.utils.GlideImageLoader;
import com.valrilor.autolist.vdp.VdpViewModel;

/**
 * Being abstract with only static members, this class cannot itself be instantiated; callers reach
 * the methods through the class name.
 */
public abstract class VehicleOverviewBottomSheet_MembersInjector {
  public static void injectAnalytics(VehicleOverviewBottomSheet instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectAnimationUtils(VehicleOverviewBottomSheet instance,
      AnimationUtils animationUtils) {
    instance.animationUtils = animationUtils;
  }

  public static void injectGlideImageLoader(VehicleOverviewBottomSheet instance,
      GlideImageLoader glideImageLoader) {
    instance.glideImageLoader = glideImageLoader;
  }

  public static void injectVehicleDisplayUtils(VehicleOverviewBottomSheet instance,
      VehicleDisplayUtils vehicleDisplayUtils) {
    instance.vehicleDisplayUtils = vehicleDisplayUtils;
  }

  public static void injectViewModelFactory(VehicleOverviewBottomSheet instance,
      VdpViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

/*
 * Assigns five dependencies to an existing SellerInfoFragment, each through its own static method.
 * Nothing is checked or copied: the passed object, or null, lands in the field as given. The
 * methods share no state, so their order does not matter.
 */
package com.valrilor.autolist.vdp;

import com.valrilor.autolist.clean.adapter.ui.vehicles.VehicleDisplayUtils;
import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.utils.GlideImageLoader;
import com.valrilor.autolist.utils.SnackbarUtils;

public abstract class SellerInfoFragment_MembersInjector {
  /**
   * The field name glideImageLoader matches the method name; other classes here store the same
   * type under a different field name, imageLoader.
   */
  public static void injectGlideImageLoader(SellerInfoFragment instance,
      GlideImageLoader glideImageLoader) {
    instance.glideImageLoader = glideImageLoader;
  }

  public static void injectVehicleDisplayUtils(SellerInfoFragment instance,
      VehicleDisplayUtils vehicleDisplayUtils) {
    instance.vehicleDisplayUtils = vehicleDisplayUtils;
  }

  public static void injectAnalytics(SellerInfoFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectSnackbarUtils(SellerInfoFragment instance, SnackbarUtils snackbarUtils) {
    instance.snackbarUtils = snackbarUtils;
  }

  public static void injectViewModelFactory(SellerInfoFragment instance,
      VdpViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

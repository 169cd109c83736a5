/*
 * Fills a SellerInfoFragment's analytics, image loading, snackbar, vehicle display and view-model
 * factory fields, one static setter each. Each assigns its argument as given, with no null check,
 * so the fragment sees whatever was passed, and the setters may run in any order.
 */
package com.valrilor.autolist.vdp.refresh;

import com.valrilor.autolist.clean.adapter.ui.vehicles.VehicleDisplayUtils;
import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.utils.GlideImageLoader;
import com.valrilor.autolist.utils.SnackbarUtils;

public abstract class SellerInfoFragment_MembersInjector {
  public static void injectAnalytics(SellerInfoFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectGlideImageLoader(SellerInfoFragment instance,
      GlideImageLoader glideImageLoader) {
    instance.glideImageLoader = glideImageLoader;
  }

  /**
   * Only keeps the helper; no snackbar is shown here.
   */
  public static void injectSnackbarUtils(SellerInfoFragment instance, SnackbarUtils snackbarUtils) {
    instance.snackbarUtils = snackbarUtils;
  }

  public static void injectVehicleDisplayUtils(SellerInfoFragment instance,
      VehicleDisplayUtils vehicleDisplayUtils) {
    instance.vehicleDisplayUtils = vehicleDisplayUtils;
  }

  public static void injectViewModelFactory(SellerInfoFragment instance, VdpRefreshViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

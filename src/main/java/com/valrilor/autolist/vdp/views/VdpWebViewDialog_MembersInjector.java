/*
 * Sets the three dependencies of VdpWebViewDialog: analytics, vehicle display helpers and the
 * view-model factory. Each static method writes one field of the passed instance directly, so the
 * calls are independent and none reads another's result.
 */
package com.valrilor.autolist.vdp.views;

import com.valrilor.autolist.clean.adapter.ui.vehicles.VehicleDisplayUtils;
import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.vdp.VdpViewModel;

public abstract class VdpWebViewDialog_MembersInjector {
  public static void injectAnalytics(VdpWebViewDialog instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectVehicleDisplayUtils(VdpWebViewDialog instance,
      VehicleDisplayUtils vehicleDisplayUtils) {
    instance.vehicleDisplayUtils = vehicleDisplayUtils;
  }

  public static void injectViewModelFactory(VdpWebViewDialog instance,
      VdpViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

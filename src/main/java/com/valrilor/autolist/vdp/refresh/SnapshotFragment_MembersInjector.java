/*
 * Sets a SnapshotFragment's vehicle display and view-model factory fields by direct assignment;
 * the two setters are independent and may run in either order.
 */
package com.valrilor.autolist.vdp.refresh;

import com.valrilor.autolist.clean.adapter.ui.vehicles.VehicleDisplayUtils;

public abstract class SnapshotFragment_MembersInjector {
  public static void injectVehicleDisplayUtils(SnapshotFragment instance,
      VehicleDisplayUtils vehicleDisplayUtils) {
    instance.vehicleDisplayUtils = vehicleDisplayUtils;
  }

  public static void injectViewModelFactory(SnapshotFragment instance, VdpRefreshViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

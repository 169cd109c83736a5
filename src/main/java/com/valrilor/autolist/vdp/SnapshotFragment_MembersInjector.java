/*
 * Sets the display-utility, feature-flag and view-model-factory fields of an existing
 * SnapshotFragment by direct assignment. Each method writes one field only, so the methods can run
 * in any order.
 */
package com.valrilor.autolist.vdp;

import com.valrilor.autolist.clean.adapter.ui.vehicles.VehicleDisplayUtils;
import com.valrilor.autolist.utils.FeatureFlagsManager;

public abstract class SnapshotFragment_MembersInjector {
  public static void injectVehicleDisplayUtils(SnapshotFragment instance,
      VehicleDisplayUtils vehicleDisplayUtils) {
    instance.vehicleDisplayUtils = vehicleDisplayUtils;
  }

  public static void injectFeatureFlagsManager(SnapshotFragment instance,
      FeatureFlagsManager featureFlagsManager) {
    instance.featureFlagsManager = featureFlagsManager;
  }

  /**
   * Replaces any factory set earlier on this fragment.
   */
  public static void injectViewModelFactory(SnapshotFragment instance,
      VdpViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

/*
 * Assigns the given view-model factory to a VehicleHistoryFragment's field, with no check on the
 * value.
 */
package com.valrilor.autolist.vdp.views;

import com.valrilor.autolist.vdp.VdpViewModel;

public abstract class VehicleHistoryFragment_MembersInjector {
  public static void injectViewModelFactory(VehicleHistoryFragment instance,
      VdpViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

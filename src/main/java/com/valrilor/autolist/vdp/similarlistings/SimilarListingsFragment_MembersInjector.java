/*
 * Sets the view-model factory of SimilarListingsFragment by assigning the argument directly to
 * that instance's field.
 */
package com.valrilor.autolist.vdp.similarlistings;

import com.valrilor.autolist.vdp.VdpViewModel;

public abstract class SimilarListingsFragment_MembersInjector {
  public static void injectViewModelFactory(SimilarListingsFragment instance,
      VdpViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

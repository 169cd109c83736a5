/*
 * Writes a given view-model factory straight into a SimilarListingsFragment's field, replacing any
 * earlier value.
 */
package com.valrilor.autolist.vdp.refresh;

public abstract class SimilarListingsFragment_MembersInjector {
  public static void injectViewModelFactory(SimilarListingsFragment instance,
      VdpRefreshViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

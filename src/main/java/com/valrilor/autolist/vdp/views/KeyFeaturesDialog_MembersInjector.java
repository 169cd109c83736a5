/*
 * Fills the analytics and view-model factory fields of KeyFeaturesDialog through two independent
 * static setters that assign their argument without any checking.
 */
package com.valrilor.autolist.vdp.views;

import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.vdp.VdpViewModel;

public abstract class KeyFeaturesDialog_MembersInjector {
  public static void injectAnalytics(KeyFeaturesDialog instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectViewModelFactory(KeyFeaturesDialog instance,
      VdpViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

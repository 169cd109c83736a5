/*
 * Sets the analytics and view-model factory fields of KeyFeaturesBottomSheet, each by a direct
 * assignment; the two calls are independent and may run in either order.
 */
package com.valrilor.autolist.vdp.views;

import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.vdp.VdpViewModel;

public abstract class KeyFeaturesBottomSheet_MembersInjector {
  public static void injectAnalytics(KeyFeaturesBottomSheet instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectViewModelFactory(KeyFeaturesBottomSheet instance,
      VdpViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

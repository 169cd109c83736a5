/*
 * Static helpers that assign a view-model factory and an analytics object straight into a
 * PricingDetailsFragment's fields, one method per dependency.
 */
package com.valrilor.autolist.onboarding;

import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.vdp.refresh.VdpRefreshViewModel;

public abstract class PricingDetailsFragment_MembersInjector {
  public static void injectViewModelFactory(PricingDetailsFragment instance,
      VdpRefreshViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAnalytics(PricingDetailsFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}

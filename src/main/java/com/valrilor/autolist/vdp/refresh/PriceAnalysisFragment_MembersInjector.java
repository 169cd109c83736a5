/*
 * Sets a PriceAnalysisFragment's analytics, payment calculator, user manager and view-model
 * factory fields, each by direct assignment with no check. The setters share no state, so any
 * order works as long as all run before the fragment uses them.
 */
package com.valrilor.autolist.vdp.refresh;

import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.utils.MonthlyPaymentCalculator;
import com.valrilor.autolist.utils.UserManager;

public abstract class PriceAnalysisFragment_MembersInjector {
  public static void injectAnalytics(PriceAnalysisFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectMonthlyPaymentCalculator(PriceAnalysisFragment instance,
      MonthlyPaymentCalculator monthlyPaymentCalculator) {
    instance.monthlyPaymentCalculator = monthlyPaymentCalculator;
  }

  public static void injectUserManager(PriceAnalysisFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  /**
   * Stores the factory only; no view model is built here.
   */
  public static void injectViewModelFactory(PriceAnalysisFragment instance, VdpRefreshViewModel.Factory viewModelFactory
      ) {
    instance.viewModelFactory = viewModelFactory;
  }
}

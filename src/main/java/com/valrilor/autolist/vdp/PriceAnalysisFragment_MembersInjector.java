/*
 * Sets four dependency fields on an existing PriceAnalysisFragment: a payment calculator,
 * analytics, the user manager and the shared VdpViewModel factory. Each method assigns one field
 * and returns, so repeated calls simply replace the stored object.
 */
package com.valrilor.autolist.vdp;

import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.utils.MonthlyPaymentCalculator;
import com.valrilor.autolist.utils.UserManager;

public abstract class PriceAnalysisFragment_MembersInjector {
  public static void injectMonthlyPaymentCalculator(PriceAnalysisFragment instance,
      MonthlyPaymentCalculator monthlyPaymentCalculator) {
    instance.monthlyPaymentCalculator = monthlyPaymentCalculator;
  }

  public static void injectAnalytics(PriceAnalysisFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectUserManager(PriceAnalysisFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  /**
   * The same factory type is injected into the other vdp screens in this package.
   */
  public static void injectViewModelFactory(PriceAnalysisFragment instance,
      VdpViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

/*
 * Static helper that stores a MonthlyPaymentViewModelFactory in an existing
 * MonthlyPaymentFragment's viewModelFactory field.
 */
package com.valrilor.autolist.settings.monthlypayment;

public abstract class MonthlyPaymentFragmentV2_MembersInjector {

  public static void injectViewModelFactory(MonthlyPaymentFragment instance,
      MonthlyPaymentViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

/*
 * Writes a MonthlyPaymentViewModelFactory into the fragment's viewModelFactory field by direct
 * assignment, with no null check.
 */
package com.valrilor.autolist.settings.monthlypayment;

public abstract class MonthlyPaymentFragment_MembersInjector {
    public static void injectViewModelFactory(MonthlyPaymentFragment monthlyPaymentFragment, MonthlyPaymentViewModelFactory monthlyPaymentViewModelFactory) {
        monthlyPaymentFragment.viewModelFactory = monthlyPaymentViewModelFactory;
    }
}

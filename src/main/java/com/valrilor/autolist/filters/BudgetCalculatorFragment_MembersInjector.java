/*
 * Assigns the view model factory that a BudgetCalculatorFragment depends on by writing it into the
 * instance's field, storing null just as given.
 */
package com.valrilor.autolist.filters;

import com.valrilor.autolist.onboarding.BudgetCalculatorViewModelFactory;

public abstract class BudgetCalculatorFragment_MembersInjector {
  public static void injectBudgetCalculatorViewModelFactory(
      BudgetCalculatorFragment instance,
      BudgetCalculatorViewModelFactory budgetCalculatorViewModelFactory) {
    instance.budgetCalculatorViewModelFactory = budgetCalculatorViewModelFactory;
  }
}

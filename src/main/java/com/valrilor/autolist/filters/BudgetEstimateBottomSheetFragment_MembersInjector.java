/*
 * Fills a BudgetEstimateBottomSheetFragment's view model factory and analytics fields, with one
 * static method per field; the two are independent, can run in either order, and each stores its
 * argument unchecked.
 */
package com.valrilor.autolist.filters;

import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.onboarding.BudgetCalculatorViewModelFactory;

public abstract class BudgetEstimateBottomSheetFragment_MembersInjector {
  public static void injectBudgetCalculatorViewModelFactory(
      BudgetEstimateBottomSheetFragment instance,
      BudgetCalculatorViewModelFactory budgetCalculatorViewModelFactory) {
    instance.budgetCalculatorViewModelFactory = budgetCalculatorViewModelFactory;
  }

  public static void injectAnalytics(
      BudgetEstimateBottomSheetFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}

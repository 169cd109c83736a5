/*
 * Static helper that assigns a FeatureFlagsManager to the featureFlagsManager field of a given
 * MonthlyPaymentActivity instance.
 */
package com.valrilor.autolist.settings.monthlypayment;

import com.valrilor.autolist.utils.FeatureFlagsManager;

public abstract class MonthlyPaymentActivity_MembersInjector {

  public static void injectFeatureFlagsManager(MonthlyPaymentActivity instance,
      FeatureFlagsManager featureFlagsManager) {
    instance.featureFlagsManager = featureFlagsManager;
  }
}

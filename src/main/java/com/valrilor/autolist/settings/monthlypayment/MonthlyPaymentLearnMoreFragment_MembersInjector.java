/*
 * Static helper that assigns an Analytics instance directly to the fragment's analytics field,
 * with no other logic.
 */
package com.valrilor.autolist.settings.monthlypayment;

import com.valrilor.autolist.core.analytics.Analytics;

public abstract class MonthlyPaymentLearnMoreFragment_MembersInjector {
    public static void injectAnalytics(MonthlyPaymentLearnMoreFragment monthlyPaymentLearnMoreFragment, Analytics analytics) {
        monthlyPaymentLearnMoreFragment.analytics = analytics;
    }
}

/*
 * Static helper that assigns an Analytics instance directly to the fragment's analytics field,
 * with no null check or other logic.
 */
package com.valrilor.autolist.settings.monthlypayment;

import com.valrilor.autolist.core.analytics.Analytics;

public abstract class MonthlyPaymentClaimedVehiclesFragment_MembersInjector {
    public static void injectAnalytics(MonthlyPaymentClaimedVehiclesFragment monthlyPaymentClaimedVehiclesFragment, Analytics analytics) {
        monthlyPaymentClaimedVehiclesFragment.analytics = analytics;
    }
}

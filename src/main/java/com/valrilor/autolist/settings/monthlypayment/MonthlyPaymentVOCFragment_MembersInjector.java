/*
 * Two static setters, one for Analytics and one for ConfettiUtil, each writing one field of the
 * MonthlyPaymentVOCFragment it is given. They do not depend on each other, so either order works,
 * and neither checks for null.
 */
package com.valrilor.autolist.settings.monthlypayment;

import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.utils.ConfettiUtil;

public abstract class MonthlyPaymentVOCFragment_MembersInjector {
    public static void injectAnalytics(MonthlyPaymentVOCFragment monthlyPaymentVOCFragment, Analytics analytics) {
        monthlyPaymentVOCFragment.analytics = analytics;
    }

    public static void injectConfettiUtil(MonthlyPaymentVOCFragment monthlyPaymentVOCFragment, ConfettiUtil confettiUtil) {
        monthlyPaymentVOCFragment.confettiUtil = confettiUtil;
    }
}

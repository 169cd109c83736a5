/*
 * Static setters that place dependencies into fields of a FeedbackModalFragment, one dependency
 * per method. Each method writes a single field of the fragment it is given and does nothing else,
 * so the calls are independent and can run in any order.
 */
package com.valrilor.autolist.settings;

import com.valrilor.autolist.api.FeedbackUseCase;
import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.utils.ConfettiUtil;
import com.valrilor.autolist.utils.FeatureFlagsManager;
import com.valrilor.autolist.utils.UserEngagementManager;
import com.valrilor.autolist.utils.UserManager;

/**
 * The methods assign the fragment's fields directly, with no null check, so a null argument leaves
 * that field null. Until these methods have run, the fields keep whatever value they held before,
 * so the fragment should not read them earlier.
 */
public abstract class FeedbackModalFragment_MembersInjector {
    public static void injectAnalytics(FeedbackModalFragment feedbackModalFragment, Analytics analytics) {
        feedbackModalFragment.analytics = analytics;
    }

    public static void injectConfettiUtil(FeedbackModalFragment feedbackModalFragment, ConfettiUtil confettiUtil) {
        feedbackModalFragment.confettiUtil = confettiUtil;
    }

    public static void injectFeatureFlagsManager(FeedbackModalFragment feedbackModalFragment, FeatureFlagsManager featureFlagsManager) {
        feedbackModalFragment.featureFlagsManager = featureFlagsManager;
    }

    public static void injectFeedbackUseCase(FeedbackModalFragment feedbackModalFragment, FeedbackUseCase feedbackUseCase) {
        feedbackModalFragment.feedbackUseCase = feedbackUseCase;
    }

    public static void injectUserEngagementManager(FeedbackModalFragment feedbackModalFragment, UserEngagementManager userEngagementManager) {
        feedbackModalFragment.userEngagementManager = userEngagementManager;
    }

    public static void injectUserManager(FeedbackModalFragment feedbackModalFragment, UserManager userManager) {
        feedbackModalFragment.userManager = userManager;
    }
}

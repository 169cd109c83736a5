/*
 * Static setters that fill an OnboardingBottomSheetFragment's three dependency fields by direct
 * assignment; each touches one field, so they can run in any order.
 */
package com.valrilor.autolist.onboarding.standalone;

import com.valrilor.autolist.clean.domain.events.SurveyEventEmitter;
import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.onboarding.SurveyViewModelFactory;

public abstract class OnboardingBottomSheetFragment_MembersInjector {
    public static void injectSurveyViewModelFactory(OnboardingBottomSheetFragment instance, SurveyViewModelFactory factory){
        // The direct write works only because the field is non-private and sits in this same
        // package.
        instance.surveyViewModelFactory = factory;
    }

    public static void injectAnalytics(OnboardingBottomSheetFragment instance, Analytics analytics) {
        instance.analytics = analytics;
    }

    public static void injectSurveyEventEmitter(OnboardingBottomSheetFragment instance, SurveyEventEmitter eventEmitter) {
        instance.surveyEventEmitter = eventEmitter;
    }
}

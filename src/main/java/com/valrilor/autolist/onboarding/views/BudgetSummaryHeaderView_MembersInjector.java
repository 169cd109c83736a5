/*
 * Single static setter that assigns a survey event emitter into a BudgetSummaryHeaderView's
 * non-private field by direct write.
 */
package com.valrilor.autolist.onboarding.views;

import com.valrilor.autolist.clean.domain.events.SurveyEventEmitter;

public abstract class BudgetSummaryHeaderView_MembersInjector {
    public static void injectSurveyEventEmitter(BudgetSummaryHeaderView instance, SurveyEventEmitter emitter) {
        instance.surveyEventEmitter = emitter;
    }
}

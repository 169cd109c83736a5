/*
 * Static setters assigning a survey view model factory and survey event emitter to a
 * SurveySummaryFragment; being abstract, the class cannot be instantiated and works through these
 * static methods.
 */
package com.valrilor.autolist.onboarding.standalone;

import com.valrilor.autolist.clean.domain.events.SurveyEventEmitter;
import com.valrilor.autolist.onboarding.SurveyViewModelFactory;

public abstract class SurveySummaryFragment_MembersInjector {
    public static void injectSurveyViewModelFactory(SurveySummaryFragment instance, SurveyViewModelFactory factory){
        instance.surveyViewModelFactory = factory;
    }

    public static void injectSurveyEventEmitter(SurveySummaryFragment instance, SurveyEventEmitter emitter) {
        instance.surveyEventEmitter = emitter;
    }
}

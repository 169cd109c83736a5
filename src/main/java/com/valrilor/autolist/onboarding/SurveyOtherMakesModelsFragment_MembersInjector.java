/*
 * Assigns the fragment's dependencies by writing its fields directly, one static method per field.
 * The methods do nothing beyond the assignment, so the caller decides when and in what order they
 * run.
 */
package com.valrilor.autolist.onboarding;

import com.valrilor.autolist.clean.domain.events.SurveyEventEmitter;

public abstract class SurveyOtherMakesModelsFragment_MembersInjector {
    public static void injectSurveyEventEmitter(SurveyOtherMakesModelsFragment surveyOtherMakesModelsFragment, SurveyEventEmitter surveyEventEmitter) {
        surveyOtherMakesModelsFragment.surveyEventEmitter = surveyEventEmitter;
    }

    public static void injectSurveyViewModelFactory(SurveyOtherMakesModelsFragment surveyOtherMakesModelsFragment, SurveyViewModelFactory surveyViewModelFactory) {
        surveyOtherMakesModelsFragment.surveyViewModelFactory = surveyViewModelFactory;
    }
}

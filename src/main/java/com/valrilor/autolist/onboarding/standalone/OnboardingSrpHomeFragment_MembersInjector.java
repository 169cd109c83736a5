/*
 * Static setters placing a survey view model factory and survey event emitter into an
 * OnboardingSrpHomeFragment; each overwrites its field with the argument as given, null included.
 */
package com.valrilor.autolist.onboarding.standalone;

import com.valrilor.autolist.clean.domain.events.SurveyEventEmitter;
import com.valrilor.autolist.onboarding.SurveyViewModelFactory;

public abstract class OnboardingSrpHomeFragment_MembersInjector {
    public static void injectSurveyViewModelFactory(OnboardingSrpHomeFragment instance, SurveyViewModelFactory factory){
        instance.surveyViewModelFactory = factory;
    }

    public static void injectSurveyEventEmitter(OnboardingSrpHomeFragment instance, SurveyEventEmitter emitter) {
        instance.surveyEventEmitter = emitter;
    }
}

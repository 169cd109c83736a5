/*
 * Static setters writing a survey view model factory and location utilities straight into an
 * OnboardingSrpLocationFragment, replacing whatever the fields held before, in either order.
 */
package com.valrilor.autolist.onboarding.standalone;

import com.valrilor.autolist.onboarding.SurveyViewModelFactory;
import com.valrilor.autolist.utils.location.LocationUtils;

public abstract class OnboardingSrpLocationFragment_MembersInjector {
    public static void injectSurveyViewModelFactory(OnboardingSrpLocationFragment instance, SurveyViewModelFactory factory) {
        instance.surveyViewModelFactory = factory;
    }

    public static void injectLocationUtils(OnboardingSrpLocationFragment instance, LocationUtils utils) {
        instance.locationUtils = utils;
    }
}

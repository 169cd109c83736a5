/*
 * Static setters that assign the survey view model factory and location utilities into an
 * OnboardingListingsLocationFragment's fields; neither reads the other, so call order is free.
 */
package com.valrilor.autolist.onboarding.standalone;

import com.valrilor.autolist.onboarding.SurveyViewModelFactory;
import com.valrilor.autolist.utils.location.LocationUtils;

public abstract class OnboardingListingsLocationFragment_MembersInjector {
    public static void injectSurveyViewModelFactory(OnboardingListingsLocationFragment instance, SurveyViewModelFactory factory) {
        instance.surveyViewModelFactory = factory;
    }

    public static void injectLocationUtils(OnboardingListingsLocationFragment instance, LocationUtils utils) {
        instance.locationUtils = utils;
    }
}

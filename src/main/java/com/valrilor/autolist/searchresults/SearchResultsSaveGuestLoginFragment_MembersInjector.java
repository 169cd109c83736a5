/*
 * Sets four dependencies on a SearchResultsSaveGuestLoginFragment by assigning each one straight
 * into a field of the fragment, with one static method per field. Each method writes only its own
 * field, so the calls need no fixed order.
 */
package com.valrilor.autolist.searchresults;

import com.valrilor.autolist.clean.adapter.ui.viewmodels.VehiclesSearchViewModelFactory;
import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.onboarding.SurveyViewModelFactory;
import com.valrilor.autolist.utils.ConfettiUtil;

public abstract class SearchResultsSaveGuestLoginFragment_MembersInjector {

    /**
     * Stores the reference as passed, with no null check. A later call overwrites the earlier
     * value, so the last assignment wins.
     */
    public static void injectAnalytics(SearchResultsSaveGuestLoginFragment fragment,
                                       Analytics analytics) {
        fragment.analytics = analytics;
    }

    public static void injectVehiclesSearchViewModelFactory(
            SearchResultsSaveGuestLoginFragment instance,
            VehiclesSearchViewModelFactory vehiclesSearchViewModelFactory) {
        instance.vehiclesSearchViewModelFactory = vehiclesSearchViewModelFactory;
    }

    public static void injectConfettiUtil(SearchResultsSaveGuestLoginFragment instance,
                                          ConfettiUtil confettiUtil) {
        instance.confettiUtil = confettiUtil;
    }

    public static void injectSurveyViewModelFactory(
            SearchResultsSaveGuestLoginFragment instance,
            SurveyViewModelFactory surveyViewModelFactory) {
        instance.surveyViewModelFactory = surveyViewModelFactory;
    }

}

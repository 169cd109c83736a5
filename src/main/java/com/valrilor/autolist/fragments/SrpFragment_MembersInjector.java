/*
 * Sets eight collaborators of an SrpFragment, covering lead tracking, notification prompts, saved
 * searches, vehicle comparison, geocoding, feature flags, location and shortcuts. Each is set by
 * assigning the given object straight into the fragment's field. The methods share no state and
 * may be called in any order; for a given field, whichever call runs last wins.
 */
package com.valrilor.autolist.fragments;

import com.valrilor.autolist.comparison.CompareVehiclesViewModelFactory;
import com.valrilor.autolist.searchalerts.SavedSearchesManager;
import com.valrilor.autolist.services.leadposting.LeadTrackingBuilder;
import com.valrilor.autolist.utils.FeatureFlagsManager;
import com.valrilor.autolist.utils.NotificationPromptManager;
import com.valrilor.autolist.utils.ShortcutUtils;
import com.valrilor.autolist.utils.location.GeocodeHelper;
import com.valrilor.autolist.utils.location.LocationUtils;

public abstract class SrpFragment_MembersInjector {
    /**
     * Nothing is checked, so passing null simply stores null in the fragment's field.
     */
    public static void injectLeadTrackingBuilder(SrpFragment instance, LeadTrackingBuilder leadTrackingBuilder) {
        instance.leadTrackingBuilder = leadTrackingBuilder;
    }

    public static void injectNotificationPromptManager(SrpFragment instance, NotificationPromptManager notificationPromptManager) {
        instance.notificationPromptManager = notificationPromptManager;
    }

    public static void injectSavedSearchesManager(SrpFragment instance, SavedSearchesManager savedSearchesManager) {
        instance.savedSearchesManager = savedSearchesManager;
    }

    /**
     * Stores the factory itself; no view model is created here.
     */
    public static void injectCompareVehiclesViewModelFactory(SrpFragment instance, CompareVehiclesViewModelFactory compareVehiclesViewModelFactory) {
        instance.compareVehiclesViewModelFactory = compareVehiclesViewModelFactory;
    }

    public static void injectGeocodeHelper(SrpFragment instance, GeocodeHelper geocodeHelper) {
        instance.geocodeHelper = geocodeHelper;
    }

    public static void injectFeatureFlagsManager(SrpFragment instance, FeatureFlagsManager featureFlagsManager) {
        instance.featureFlagsManager = featureFlagsManager;
    }

    /**
     * Location and geocoding helpers are separate fields, so each must be supplied on its own.
     */
    public static void injectLocationUtils(SrpFragment instance, LocationUtils locationUtils) {
        instance.locationUtils = locationUtils;
    }

    public static void injectShortcutUtils(SrpFragment instance, ShortcutUtils shortcutUtils) {
        instance.shortcutUtils = shortcutUtils;
    }
}

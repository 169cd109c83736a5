/*
 * Static helpers that write a LocationUtils or a SavedSearchesManager straight into the matching
 * field of a BaseFiltersFragment instance; each one makes a single field assignment and does
 * nothing else.
 */
package com.valrilor.autolist.fragments;

import com.valrilor.autolist.searchalerts.SavedSearchesManager;
import com.valrilor.autolist.utils.location.LocationUtils;

public abstract class BaseFiltersFragment_MembersInjector {
    public static void injectLocationUtils(BaseFiltersFragment instance, LocationUtils locationUtils) {
        instance.locationUtils = locationUtils;
    }

    public static void injectSavedSearchesManager(BaseFiltersFragment instance, SavedSearchesManager savedSearchesManager) {
        instance.savedSearchesManager = savedSearchesManager;
    }
}

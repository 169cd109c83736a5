/*
 * Static helper that assigns a FeatureFlagsManager straight into a SearchFiltersFragment's
 * featureFlagsManager field.
 */
package com.valrilor.autolist.fragments;

import com.valrilor.autolist.utils.FeatureFlagsManager;

public abstract class SearchFiltersFragment_MembersInjector {
    public static void injectFeatureFlagsManager(SearchFiltersFragment instance, FeatureFlagsManager featureFlagsManager) {
        instance.featureFlagsManager = featureFlagsManager;
    }
}

/*
 * Static setters writing a feature flags manager and local storage into a SearchAlertView's
 * fields; each replaces the prior value, in either order.
 */
package com.valrilor.autolist.searchalerts;

import com.valrilor.autolist.utils.FeatureFlagsManager;
import com.valrilor.autolist.utils.LocalStorage;

public abstract class SearchAlertView_MembersInjector {
    public static void injectFeatureFlagsManager(SearchAlertView view, FeatureFlagsManager manager) {
        view.featureFlagsManager = manager;
    }

    public static void injectStorage(SearchAlertView view, LocalStorage storage) {
        view.storage = storage;
    }
}

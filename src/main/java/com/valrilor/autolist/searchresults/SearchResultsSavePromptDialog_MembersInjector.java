/*
 * Assigns a SavedSearchesManager and an Analytics instance directly into fields of a
 * SearchResultsSavePromptDialog. The two static methods write independent fields and can run in
 * either order.
 */
package com.valrilor.autolist.searchresults;

import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.searchalerts.SavedSearchesManager;

public abstract class SearchResultsSavePromptDialog_MembersInjector {

    public static void injectSavedSearchesManager(
            SearchResultsSavePromptDialog dialog,
            SavedSearchesManager manager) {
        dialog.savedSearchesManager = manager;
    }

    public static void injectAnalytics(SearchResultsSavePromptDialog dialog, Analytics analytics) {
        dialog.analytics = analytics;
    }

}

/*
 * Holds static setters that store the two collaborators SsrpActivity needs, UserEngagementManager
 * as feedback and SavedSearchesManager, directly on its public fields.
 */
package com.valrilor.autolist.activities;

import com.valrilor.autolist.searchalerts.SavedSearchesManager;
import com.valrilor.autolist.utils.UserEngagementManager;

public final class SsrpActivity_MembersInjector {
    public static void injectFeedback(SsrpActivity activity,
                                      UserEngagementManager feedback) {
        activity.feedback = feedback;
    }

    public static void injectSavedSearchesManager(SsrpActivity activity,
                                                  SavedSearchesManager savedSearchesManager) {
        activity.savedSearchesManager = savedSearchesManager;
    }
}

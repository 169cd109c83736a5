package com.valrilor.autolist.fragments;

import dagger.MembersInjector;

import com.valrilor.autolist.utils.AuthManager;
import com.valrilor.autolist.utils.UserEngagementManager;

public final class LeadFormFragment_MembersInjector implements MembersInjector<LeadFormFragment> {
    /**
     * Writes the field directly with no null check, so injection must happen before the fragment
     * first uses authManager.
     */
    public static void injectAuthManager(LeadFormFragment instance, AuthManager authManager) {
        instance.authManager = authManager;
    }

    public static void injectUserEngagementManager(LeadFormFragment instance, UserEngagementManager userEngagementManager) {
        instance.userEngagementManager = userEngagementManager;
    }
}

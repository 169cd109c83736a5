/*
 * Assigns a UserEngagementManager into the matching field of a given MoreFragment, for callers
 * that supply it externally.
 */
package com.valrilor.autolist.fragments;

import com.valrilor.autolist.utils.UserEngagementManager;

public abstract class MoreFragment_MembersInjector {
    public static void injectUserEngagementManager(MoreFragment instance, UserEngagementManager userEngagementManager) {
        instance.userEngagementManager = userEngagementManager;
    }
}

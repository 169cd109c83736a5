/*
 * Assigns a user engagement manager and an analytics object straight onto a ConnectionErrorView's
 * fields, one static method per field, so both fields must be visible to this package.
 */
package com.valrilor.autolist.views;


import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.utils.UserEngagementManager;

public final class ConnectionErrorView_MembersInjector {

    public static void injectUserEngagementManager(ConnectionErrorView instance, UserEngagementManager userEngagementManager) {
        instance.userEngagementManager = userEngagementManager;
    }

    public static void injectAnalytics(ConnectionErrorView instance, Analytics analytics) {
        instance.analytics = analytics;
    }
}

/*
 * Assigns the supplied Analytics instance to a VehicleCaptureFormView's analytics field.
 */
package com.valrilor.autolist.views;

import com.valrilor.autolist.core.analytics.Analytics;

public final class VehicleCaptureFormView_MembersInjector {

    public static void injectAnalytics(
        VehicleCaptureFormView instance,
        Analytics analytics) {
        instance.analytics = analytics;
    }
}

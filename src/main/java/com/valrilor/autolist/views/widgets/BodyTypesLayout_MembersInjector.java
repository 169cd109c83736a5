/*
 * Sets the analytics object on a BodyTypesLayout by writing its field directly.
 */
package com.valrilor.autolist.views.widgets;

import com.valrilor.autolist.utils.Analytics;

public final class BodyTypesLayout_MembersInjector {

    public static void injectAnalytics(BodyTypesLayout instance, Analytics analytics) {
        instance.analytics = analytics;
    }
}

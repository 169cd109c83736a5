// Stand-in for comScore Analytics (com.comscore:android-analytics; the served build needs native libraries): keeps the configuration, sends nothing.
package com.comscore;

import android.content.Context;

public final class Analytics {
    private static final Configuration CONFIGURATION = new Configuration();

    private Analytics() {
    }

    public static Configuration getConfiguration() {
        return CONFIGURATION;
    }

    /**
     * Empty here, unlike comScore, whose start begins collecting measurements.
     */
    public static void start(Context context) {
    }

    public static void notifyHiddenEvent() {
    }
}

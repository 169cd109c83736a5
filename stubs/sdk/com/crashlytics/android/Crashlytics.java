// Stand-in for Fabric's Crashlytics (com.crashlytics.sdk.android, served by no registry): hands on to Firebase Crashlytics, its served successor.
package com.crashlytics.android;

import android.util.Log;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class Crashlytics {
    public static void logException(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    public static void log(String message) {
        FirebaseCrashlytics.getInstance().log(message);
    }

    /** Also writes the message to logcat, as Fabric's did. */
    public static void log(int priority, String tag, String message) {
        Log.println(priority, tag, message);
        FirebaseCrashlytics.getInstance().log(message);
    }
}

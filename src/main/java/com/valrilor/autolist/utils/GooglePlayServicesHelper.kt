package com.valrilor.autolist.utils

import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.crashlytics.FirebaseCrashlytics

import com.valrilor.autolist.AutoList

class GooglePlayServicesHelper(private val context: AutoList, private val crashlytics: FirebaseCrashlytics) {
    /**
     * Check to see whether google play services is available on device.
     *
     * Import result to crashlytics in case if it's not.
     */
    fun isGooglePlayServicesAvailable(): Boolean {
        val code =
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
        // Only a code of 0 counts as available. Any other code is sent to crashlytics inside the
        // message and yields false.
        if (code != 0) {
            crashlytics.recordException(Exception("User doesn't have Google Play Services on device: $code"))
            return false
        }

        return true
    }
}

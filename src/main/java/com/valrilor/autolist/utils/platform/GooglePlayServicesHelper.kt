/*
 * Checks whether Google Play services are usable on the device, reporting any other status to
 * Crashlytics as a non-fatal exception before returning false.
 */
package com.valrilor.autolist.utils.platform

import com.valrilor.autolist.AutoList
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.crashlytics.FirebaseCrashlytics

class GooglePlayServicesHelper(
    private val context: AutoList,
    private val crashlytics: FirebaseCrashlytics
) {

    fun isGooglePlayServicesAvailable(): Boolean {
        val status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context, GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE)
        // 0 means Play Services are available
        if (status == 0) {
            return true
        }

        // The status code goes into the message so reports show why the check failed.
        crashlytics.recordException(Exception("User doesn't have Google Play Services on device: $status"))
        return false
    }
}

package com.valrilor.autolist.utils.platform

import com.valrilor.autolist.AutoList
import unnamed.ApiAvailability
import com.google.firebase.crashlytics.FirebaseCrashlytics
import unnamed.PlayServicesCodes

class GooglePlayServicesHelper(
    private val context: AutoList,
    private val crashlytics: FirebaseCrashlytics
) {

    fun isGooglePlayServicesAvailable(): Boolean {
        // Checked against the required minimum version code.
        val status = ApiAvailability.instance.getErrorCode(context, PlayServicesCodes.MIN_VERSION_CODE)
        // 0 means Play Services are available
        if (status == 0) {
            return true
        }

        // Any non-zero status is logged with its code and treated as unavailable.
        crashlytics.recordException(Exception("User doesn't have Google Play Services on device: $status"))
        return false
    }
}

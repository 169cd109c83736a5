/*
 * Decides whether to offer the vehicle capture flow: only while no vehicle has been captured and
 * more than 31 days have passed since the last dismissal, both read from LocalStorage, which the
 * two mark methods write.
 */
package com.valrilor.autolist.vehiclevaluation

import com.valrilor.autolist.utils.LocalStorage
import java.util.concurrent.TimeUnit

class VehicleValuationStatusManager(private val storage: LocalStorage) {
    private fun isAfterDeclineInterval(): Boolean {
        val lastDeclineTimeStamp = storage.getVoCaptureDismissedTimeStamp(0)
        val currentTimeStamp = System.currentTimeMillis()
        val declineTimeStampIntervalMillis = TimeUnit.DAYS.toMillis(DECLINE_INTERVAL_TIMESTAMP_DAYS)
        // Example: dismissed at day 0, this turns true just after day 31; with the 0 default and
        // no dismissal stored, it passes.
        return currentTimeStamp - declineTimeStampIntervalMillis > lastDeclineTimeStamp
    }

    val shouldShowVoFlow: Boolean
        get() = !storage.wasVehicleCaptured() && isAfterDeclineInterval()

    fun markCaptureDismissed() {
        storage.storeVoCaptureDismissedTimeStamp()
    }

    fun markVehicleCaptured() {
        storage.markVehicleCaptured(true)
    }

    companion object {
        private const val DECLINE_INTERVAL_TIMESTAMP_DAYS = 31L
    }
}

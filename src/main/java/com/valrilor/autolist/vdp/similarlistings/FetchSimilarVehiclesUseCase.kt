/*
 * Fetches listings similar to a given VIN from the vehicle repository and reports every attempt to
 * analytics. execute logs a "request_sent" event, reads the new-recommendation feature flag, and
 * passes both the VIN and the flag to the repository. It then maps the result to either the
 * vehicle list or null, logging exactly one outcome event per call. Callers get null for every
 * kind of failure and must check the analytics event for the cause.
 */
package com.valrilor.autolist.vdp.similarlistings

import com.valrilor.autolist.clean.adapter.repositories.vehicles.VehicleRepository
import com.valrilor.autolist.clean.adapter.web.ResultType
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.ApiEvent
import com.valrilor.autolist.utils.FeatureFlagsManager

class FetchSimilarVehiclesUseCase(
    private val repository: VehicleRepository,
    private val analytics: Analytics,
    private val featureFlagsManager: FeatureFlagsManager
) {
    private companion object

    // Logging Stuff
    private fun logApiEvent(
        sourcePage: String,
        vin: String,
        eventType: String,
        errorMessage: String? = null,
        errorCode: Int? = null
    ) {
        // Null entries are dropped so each event carries only what is known. For example, a
        // success event carries just vin, and a network error carries vin and error_message but no
        // http_response_code.
        val nonNullProperties = mapOf(
            "vin" to vin,
            "http_response_code" to errorCode,
            "error_message" to errorMessage
        ).filterValues { it != null }

        analytics.trackEvent(
            ApiEvent(
                sourcePage,
                "similar_listings_fetch",
                eventType,
                "vehicles",
                nonNullProperties
            )
        )
    }

    // API Call
    suspend fun execute(vin: String, sourcePage: String): List<Vehicle>? {
        logApiEvent(sourcePage, vin, "request_sent")
        // The flag is read on each call, so a change takes effect on the next fetch.
        val newReco = featureFlagsManager.enableNewReco

        return when (val resultType = repository.getVehicleSimilarListings(vin, newReco)) {
            is ResultType.Success -> {
                logApiEvent(sourcePage, vin, "response_success")
                resultType.value as List<Vehicle>
            }
            is ResultType.ResponseError -> {
                // Only this branch has an HTTP code to report, so only it fills
                // http_response_code.
                logApiEvent(
                    sourcePage, vin, "response_failure", resultType.error, resultType.code
                )
                null
            }
            ResultType.NetworkError -> {
                logApiEvent(sourcePage, vin, "response_failure", "Unable to connect to network")
                null
            }
            is ResultType.UnknownError -> {
                // A null error message falls back to "Unknown error" so the event still has an
                // error_message.
                logApiEvent(sourcePage, vin, "response_failure", resultType.error ?: "Unknown error")
                null
            }
        }
    }
}

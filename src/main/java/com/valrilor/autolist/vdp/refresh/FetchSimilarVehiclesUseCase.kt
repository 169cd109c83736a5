/*
 * Fetches listings similar to a VIN from the vehicle repository and records an analytics API event
 * before the request and after its outcome. execute logs "request_sent", reads the
 * new-recommendation feature flag, and passes that flag to the repository. It then maps the
 * ResultType: success returns the vehicle list, and each failure kind logs "response_failure" with
 * whatever detail it has and returns null. Callers therefore see the same null for every failure.
 */
package com.valrilor.autolist.vdp.refresh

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
    private fun logApiEvent(
        sourcePage: String,
        vin: String,
        eventType: String,
        errorMessage: String? = null,
        errorCode: Int? = null
    ) {
        analytics.trackEvent(
            ApiEvent(
                sourcePage,
                "similar_listings_fetch",
                eventType,
                "vehicles",
                mapOf(
                    "vin" to vin,
                    "http_response_code" to errorCode,
                    "error_message" to errorMessage
                ).filterValues { it != null }
            )
        )
    }

    suspend fun execute(vin: String, sourcePage: String): List<Vehicle>? {
        logApiEvent(sourcePage, vin, "request_sent")

        // The flag is read on every call, so a change takes effect on the next execute.
        val enableNewReco = featureFlagsManager.enableNewReco

        val result = repository.getVehicleSimilarListings(vin, enableNewReco)

        return when (result) {
            is ResultType.Success -> {
                val vehicles = result.value
                logApiEvent(sourcePage, vin, "response_success")
                vehicles
            }

            is ResultType.ResponseError -> {
                logApiEvent(sourcePage, vin, "response_failure", result.error, result.code)
                null
            }

            is ResultType.NetworkError -> {
                logApiEvent(sourcePage, vin, "response_failure", "Unable to connect to network")
                null
            }

            is ResultType.UnknownError -> {
                logApiEvent(
                    sourcePage, vin,
                    "response_failure",
                    result.error ?: "Unknown error"
                )
                null
            }
        }
    }
}

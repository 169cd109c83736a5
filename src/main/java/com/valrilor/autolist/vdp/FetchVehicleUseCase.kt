/*
 * Loads one vehicle by VIN from VehicleRepository and records analytics around the request. A
 * request_sent ApiEvent is tracked before the repository call. The result is then matched by type:
 * a success returns the vehicle, and every failure kind throws ApiException. Each outcome goes
 * through logRequestResult, which emits both a plain vehicle_load event and a detailed ApiEvent.
 * Callers must handle the exception, because no failure comes back as a value.
 */
package com.valrilor.autolist.vdp

import com.valrilor.autolist.clean.adapter.repositories.vehicles.VehicleRepository
import com.valrilor.autolist.clean.adapter.web.ApiException
import com.valrilor.autolist.clean.adapter.web.ResultType
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.ApiEvent

class FetchVehicleUseCase(
    private val repository: VehicleRepository,
    private val analytics: Analytics,
) {
    suspend fun fetchVehicleByVin(sourcePage: String, vin: String): Vehicle {
        // This is logged before the repository call, so every attempt shows up even if the
        // response events below are never reached.
        analytics.trackEvent(
            ApiEvent(
                sourcePage,
                "vehicle_load",
                "request_sent",
                "vehicles",
                mapOf("vin" to vin)
            )
        )

        // Each branch logs its outcome first and only then returns or throws, so the response
        // event is never skipped.
        return when (val vehicleResult = repository.getVehicle(vin)) {
            is ResultType.Success -> {
                logRequestResult(
                    sourcePage = sourcePage,
                    action = "success",
                    label = if (vehicleResult.value.active) null else "vehicle_inactive",
                    eventType = "response_success",
                    eventContext = mapOf("vin" to vin)
                )
                vehicleResult.value
            }
            is ResultType.ResponseError -> {
                logRequestResult(
                    sourcePage = sourcePage,
                    action = "failure",
                    label = if (vehicleResult.code == 404) "vehicle_deleted" else null,
                    eventType = "response_failure",
                    eventContext = mapOf(
                        "vin" to vin,
                        "http_response_code" to vehicleResult.code,
                        "error_message" to vehicleResult.error
                    )
                )
                // A null error message becomes an empty string, while the HTTP code is passed
                // through.
                throw ApiException(vehicleResult.code, vehicleResult.error ?: "")
            }
            is ResultType.UnknownError -> {
                logRequestResult(
                    sourcePage = sourcePage,
                    action = "failure",
                    label = null,
                    eventType = "response_failure",
                    eventContext = mapOf(
                        "vin" to vin,
                        "error_message" to vehicleResult.error
                    )
                )
                // There is no HTTP code for this case, so the exception carries a null code.
                throw ApiException(null, vehicleResult.error ?: "")
            }
            is ResultType.NetworkError -> {
                logRequestResult(
                    sourcePage = sourcePage,
                    action = "failure",
                    label = null,
                    eventType = "response_failure",
                    eventContext = mapOf(
                        "vin" to vin,
                        "error_message" to "Unable to connect to network"
                    )
                )
                // The exception uses the same fixed message that was logged just above.
                throw ApiException(null, "Unable to connect to network")
            }
        }
    }

    /**
     * Sends two events per outcome: a simple vehicle_load event with the action and optional
     * label, and an ApiEvent with the event type and context map.
     */
    private fun logRequestResult(
        sourcePage: String,
        action: String,
        label: String?,
        eventType: String,
        eventContext: Map<String, Any?>
    ) {
        analytics.trackEvent(
            "vehicle_load",
            action,
            label,
            null
        )

        analytics.trackEvent(
            ApiEvent(
                sourcePage,
                "vehicle_load",
                eventType,
                "vehicles",
                eventContext
            )
        )
    }
}

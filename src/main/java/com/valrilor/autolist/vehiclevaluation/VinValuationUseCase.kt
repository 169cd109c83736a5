/*
 * Requests a valuation by VIN and mileage from the repository, wrapping the call in the base
 * class's attempt, success and failure analytics.
 */
package com.valrilor.autolist.vehiclevaluation

import com.valrilor.autolist.core.analytics.Analytics

class VinValuationUseCase(
    private val repository: VehicleValuationRepository,
    analytics: Analytics,
) : VehicleValuationUseCase(analytics) {

    override val apiCanonicalName: String = "user_vehicle_evaluation_vin"

    suspend fun execute(
        vin: String,
        mileage: Int,
        sourcePage: String,
        feature: String,
    ): VehicleValuationResponse {
        val request = VinValuationRequest(vin, mileage)
        // Logged before the repository call so request_sent comes before the response event.
        trackApiAttempt(sourcePage, feature)
        return handleResponse(repository.getValuationByVin(request), sourcePage, feature)
    }
}

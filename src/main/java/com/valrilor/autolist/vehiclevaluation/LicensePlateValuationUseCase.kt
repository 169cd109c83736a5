/*
 * Requests a vehicle valuation by license plate, using the base class to record an API attempt
 * before the call and to process the result afterward.
 */
package com.valrilor.autolist.vehiclevaluation

import com.valrilor.autolist.core.analytics.Analytics

class LicensePlateValuationUseCase(
    private val repository: VehicleValuationRepository,
    analytics: Analytics
) : VehicleValuationUseCase(analytics) {

    override val apiCanonicalName: String = "user_vehicle_evaluation_license_plate"

    suspend fun execute(
        licensePlate: String,
        licensePlateState: String,
        expectedMileage: Int,
        sourceScreenCanonicalName: String,
        watchableId: String
    ): VehicleValuationResponse {
        val request = LicensePlateValuationRequest(licensePlate, licensePlateState, expectedMileage)

        // Recorded before the request is sent, so each attempt is logged whatever the response
        // turns out to be.
        trackApiAttempt(sourceScreenCanonicalName, watchableId)
        val response = repository.getValuationByPlate(request)

        return handleResponse(response, sourceScreenCanonicalName, watchableId)
    }
}

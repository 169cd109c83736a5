/*
 * Hands each of the two valuation API calls to safeApiCall with the injected dispatcher, and
 * callers receive whatever safeApiCall returns.
 */
package com.valrilor.autolist.vehiclevaluation

import com.valrilor.autolist.clean.adapter.web.safeApiCall

import kotlinx.coroutines.CoroutineDispatcher
class VehicleValuationRepository(
    private val api: UserVehicleValuationApi,
    private val dispatcher: CoroutineDispatcher
) {
    suspend fun getValuationByPlate(request: LicensePlateValuationRequest) = safeApiCall(dispatcher) {
        api.getValuationByLicensePlate(request)
    }

    suspend fun getValuationByVin(request: VinValuationRequest) = safeApiCall(dispatcher) {
        api.getValuationByVin(request)
    }
}

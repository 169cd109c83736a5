package com.valrilor.autolist.vehiclevaluation

import com.valrilor.autolist.clean.adapter.web.safeApiCall

import l.a.y

class VehicleValuationRepository(
    private val api: UserVehicleValuationApi,
    private val dispatcher: y
) {
    /**
     * Both calls go through safeApiCall on the injected dispatcher rather than calling the API
     * directly.
     */
    suspend fun getValuationByPlate(request: LicensePlateValuationRequest) = safeApiCall(dispatcher) {
        api.getValuationByLicensePlate(request)
    }

    suspend fun getValuationByVin(request: VinValuationRequest) = safeApiCall(dispatcher) {
        api.getValuationByVin(request)
    }
}

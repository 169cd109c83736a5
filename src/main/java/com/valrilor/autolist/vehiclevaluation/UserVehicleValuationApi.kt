package com.valrilor.autolist.vehiclevaluation

import q.c0.a
import q.c0.o_2

/**
 * Both lookups return VehicleValuationResponse, so callers handle either the same way.
 */
interface UserVehicleValuationApi {

    @o_2("/api/user_vehicle_valuation/vin")
    suspend fun getValuationByVin(@a request: VinValuationRequest): VehicleValuationResponse

    @o_2("/api/user_vehicle_valuation/license_plate")
    suspend fun getValuationByLicensePlate(
        @a request: LicensePlateValuationRequest
    ): VehicleValuationResponse
}

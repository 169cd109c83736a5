/*
 * Retrofit declarations for the two valuation endpoints, by VIN or by license plate, each POSTing
 * its request object as the body.
 */
package com.valrilor.autolist.vehiclevaluation

import retrofit2.http.Body
import retrofit2.http.POST
interface UserVehicleValuationApi {

    @POST("/api/user_vehicle_valuation/vin")
    suspend fun getValuationByVin(@Body request: VinValuationRequest): VehicleValuationResponse

    @POST("/api/user_vehicle_valuation/license_plate")
    suspend fun getValuationByLicensePlate(
        @Body request: LicensePlateValuationRequest
    ): VehicleValuationResponse
}

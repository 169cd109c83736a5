/*
 * Retrofit interface with suspend GET endpoints for one vehicle by VIN and for listings similar to
 * that vehicle.
 */
package com.valrilor.autolist.api

import com.valrilor.autolist.clean.adapter.repositories.models.VehicleResponse
import com.valrilor.autolist.models.SearchResultV1
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface VehiclesApi {

    /**
     * Every getVehicle request carries this header and the fixed ads=android query in addition to
     * locale.
     */
    @Headers("Autolist-Retry: true")
    @GET("/api/vehicles/{vin}?ads=android")
    suspend fun getVehicle(@Path("vin") vin: String, @Query("locale") locale: String): VehicleResponse

    @GET("/api/vehicles/{vin}/similar")
    suspend fun getVehicleSimilarListings(
        @Path("vin") vin: String,
        @Query("useAtaReco")
        useAtaReco: Boolean,
    ): SearchResultV1
}

package com.valrilor.autolist.vehiclevaluation.postpurchase

import com.valrilor.autolist.models.FacetedSearchResult

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Suspending Retrofit call; run it in a coroutine, since HTTP failures are thrown.
 */
interface InactiveVehicleApi {
    /**
     * retrieves the list of inactive vehicles by dealer.
     * @param dealer dealer name.
     */
    @GET("api/inactive_search")
    suspend fun getInactiveVehiclesByDealer(
        @Query("dealer_name") dealer: String
    ): FacetedSearchResult
}

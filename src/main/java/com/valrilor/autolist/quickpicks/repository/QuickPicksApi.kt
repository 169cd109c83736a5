/*
 * Declares the Retrofit GET endpoint that returns quick picks for a vehicle, with the VIN placed
 * into the URL path.
 */
package com.valrilor.autolist.quickpicks.repository

import com.valrilor.autolist.clean.adapter.repositories.models.QuickPicksSearchResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface QuickPicksApi {
    @GET("/api/vehicles/{vin}/quick_picks")
    suspend fun fetchQuickPicks(
        @Path("vin") vin: String
    ): QuickPicksSearchResponse
}

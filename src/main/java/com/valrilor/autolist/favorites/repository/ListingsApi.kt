/*
 * This is a Retrofit GET that looks up listings for a batch of VINs. If a caller leaves out the
 * skip_extra_attrs and skip_provider_attrs arguments, both are sent as true.
 */
package com.valrilor.autolist.favorites.repository

import com.valrilor.autolist.models.ListingsByVinResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface ListingsApi {
    @GET("/listings/by_vin")
    suspend fun listingsByVin(
        @Query("vins[]") vins: List<String>,
        @Query("skip_extra_attrs") skipExtraAttrs: Boolean = true,
        @Query("skip_provider_attrs") skipProviderAttrs: Boolean = true,
    ): ListingsByVinResponse
}

/*
 * Each call here passes the injected dispatcher and one FavoritesApi or ListingsApi request to
 * safeApiCall, and returns the outcome as a ResultType. VINs arrive as sets, so duplicates are
 * already gone before they are turned into the lists the APIs expect.
 */
package com.valrilor.autolist.favorites.repository

import com.valrilor.autolist.clean.adapter.web.ResultType
import com.valrilor.autolist.clean.adapter.web.safeApiCall
import com.valrilor.autolist.models.Favorite
import com.valrilor.autolist.models.Favorites
import com.valrilor.autolist.models.ListingsByVinResponse
import kotlinx.coroutines.CoroutineDispatcher

class FavoritesNetworkRepository(
    private val favoritesApi: FavoritesApi,
    private val listingsApi: ListingsApi,
    private val dispatcher: CoroutineDispatcher,
) {
    suspend fun createFavorite(vin: String): ResultType<Favorite> =
        safeApiCall(dispatcher) {
            favoritesApi.createFavorite(
                vin = vin,
            )
        }

    suspend fun destroyFavorite(vin: String): ResultType<Favorite> =
        safeApiCall(dispatcher) {
            favoritesApi.destroyFavorite(
                vin = vin,
            )
        }

    /**
     * The request lists VINs in the set's iteration order. Both skip flags keep their default
     * value of true.
     */
    suspend fun listingsByVin(vins: Set<String>): ResultType<ListingsByVinResponse> =
        safeApiCall(dispatcher) {
            listingsApi.listingsByVin(
                vins = vins.toList(),
            )
        }

    suspend fun syncFavorites(vins: Set<String>, unfavoritedVins: Set<String>): ResultType<Favorites> =
        safeApiCall(dispatcher) {
            favoritesApi.syncFavorites(
                vins = vins.toList(),
                unfavoritedVins = unfavoritedVins.toList(),
            )
        }
}

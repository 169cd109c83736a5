/*
 * Holds the vehicles found for a VIN lookup and turns them into Favorites, one per vehicle, in
 * list order.
 */
package com.valrilor.autolist.models

import com.valrilor.autolist.clean.adapter.repositories.models.SearchVehicleResponseV1

data class ListingsByVinResponse(
    @JvmField val searchVehicles: List<SearchVehicleResponseV1> = emptyList(),
) {
    fun size(): Int = searchVehicles.size

    fun asFavorites(): Favorites =
        Favorites(
            favorites = searchVehicles.map {
                // The source record is attached to each Favorite after construction; duplicate
                // VINs yield duplicate Favorites.
                Favorite(
                    vin = it.vin,
                ).also { favorite ->
                    favorite.searchVehicle = it
                }
            },
        )
}

/*
 * Adapts FavoritesManager to the FavoritesRepository interface, forwarding favorite creation and
 * lookups without holding any state of its own.
 */
package com.valrilor.autolist.clean.adapter.repositories

import com.valrilor.autolist.clean.domain.common.FavoritesRepository
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.clean.domain.entities.VehicleFavoriteData
import com.valrilor.autolist.utils.FavoritesManager

class ManagedFavoritesRepository(
    private val favoritesManager: FavoritesManager,
): FavoritesRepository {
    override fun createFavorite(
        vehicleFavoriteData: VehicleFavoriteData,
        sourcePage: String,
    ) {
        // The third argument is always null on this path.
        favoritesManager.favoriteVehicle(vehicleFavoriteData, sourcePage, null)
    }

    override fun isFavorited(vehicle: Vehicle): Boolean {
        // Favorite status is looked up by vin alone, so two Vehicle objects with the same vin give
        // the same answer.
        return favoritesManager.isFavorite(vehicle.vin)
    }
}

/*
 * Domain contract for favorites: a yes/no check for a vehicle, and creation of a favorite along
 * with a source page string.
 */
package com.valrilor.autolist.clean.domain.common

import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.clean.domain.entities.VehicleFavoriteData

interface FavoritesRepository {
    fun isFavorited(vehicle: Vehicle): Boolean
    fun createFavorite(vehicleFavoriteData: VehicleFavoriteData, sourcePage: String)
}

/*
 * Use case that forwards a favorite and its source page unchanged to the repository, adding no
 * logic of its own.
 */
package com.valrilor.autolist.clean.domain.common

import com.valrilor.autolist.clean.domain.entities.VehicleFavoriteData

class CreateFavorite(private val favoritesRepository: FavoritesRepository) {
    fun execute(favoriteData: VehicleFavoriteData, sourcePage: String) {
        favoritesRepository.createFavorite(favoriteData, sourcePage)
    }
}

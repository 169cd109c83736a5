/*
 * Loads quick-pick vehicles for a year and wraps each one with its favorite status and location
 * text. The repository receives the year together with the recent search query, which is null when
 * there is no recent search. The results keep the order the repository returns. Both repository
 * fields are cast to concrete classes, so any other implementation throws ClassCastException.
 */
package com.valrilor.autolist.clean.domain.quick_picks

import com.valrilor.autolist.clean.adapter.repositories.HttpQuickPicksRepository
import com.valrilor.autolist.clean.adapter.repositories.LocalStorageRecentSearchRepository
import com.valrilor.autolist.clean.adapter.repositories.ManagedFavoritesRepository
import com.valrilor.autolist.clean.domain.common.FavoritesRepository
import com.valrilor.autolist.clean.domain.common.LocationTextGenerator
import com.valrilor.autolist.clean.domain.common.RecentSearchRepository
import com.valrilor.autolist.clean.domain.entities.UserVehicle
import com.valrilor.autolist.clean.domain.entities.Vehicle

class FetchQuickPicks(
    val quickPicksRepo: QuickPicksRepository,
    val locationTextGenerator: LocationTextGenerator,
    val favoritesRepository: FavoritesRepository,
    val recentSearchRepository: RecentSearchRepository
) {

    suspend fun execute(year: String): List<UserVehicle> {
        // The most recent search query, if any, narrows the quick picks request
        val query = (recentSearchRepository as LocalStorageRecentSearchRepository).getRecentSearch()?.searchQuery
        val vehicles: List<Vehicle> = (quickPicksRepo as HttpQuickPicksRepository).getQuickPicks(year, query)

        // An empty list yields an empty result, and isFavorited and getLocationText run once for
        // each vehicle.
        return vehicles.map { vehicle ->
            val isFavorite = favoritesRepository.isFavorited(vehicle)
            val text = locationTextGenerator.getLocationText(vehicle)
            UserVehicle(vehicle, isFavorite, text)
        }
    }
}

/*
 * Builds the quick-picks list for a VIN: it reads the latest recent search's query, asks the
 * repository for matching vehicles, then wraps each one with its favorite status and location
 * text.
 */
package com.valrilor.autolist.quickpicks.domain

import com.valrilor.autolist.clean.domain.common.FavoritesRepository
import com.valrilor.autolist.clean.domain.common.LocationTextGenerator
import com.valrilor.autolist.clean.domain.common.RecentSearchRepository
import com.valrilor.autolist.quickpicks.QuickPicksVehicle

class FetchQuickPicks(
    private val quickPicksRepo: QuickPicksRepository,
    private val locationTextGenerator: LocationTextGenerator,
    private val favoritesRepository: FavoritesRepository,
    private val recentSearchRepository: RecentSearchRepository
) {
    suspend fun execute(vin: String) =
        quickPicksRepo.getQuickPicks(vin, recentSearchRepository.getRecentSearch()?.searchQuery).map {
            QuickPicksVehicle(
                it,
                isFavorited = favoritesRepository.isFavorited(it),
                locationText = locationTextGenerator.getLocationText(it)
            )
        }
}

/*
 * Keeps raw vehicle records with counts and ad info, turning them into Vehicle entities only when
 * vehicles is first read.
 */
package com.valrilor.autolist.models

import com.valrilor.autolist.ads.AdInfo
import com.valrilor.autolist.clean.adapter.repositories.models.SearchVehicleResponseV2
import com.valrilor.autolist.clean.domain.entities.Vehicle

data class FacetedSearchResult(
    private val records: List<SearchVehicleResponseV2>,
    override val hitsCount: Int = 0,
    override val totalCount: Int = 0,
    override val adInfo: AdInfo?,
    val facetCounts: Map<String, Map<String, Int>>? = null
) : SearchResult {

    private var vehicleRecords: MutableList<Vehicle>? = null

    // Converts the records once and caches them, leaving out vehicles marked as not synced.
    override val vehicles: List<Vehicle>
        get() {
            vehicleRecords = vehicleRecords ?: mutableListOf()

            // Conversion runs whenever the cache is empty, so if every record is filtered out it
            // repeats on each read; a null synced flag is kept.
            if (vehicleRecords?.isEmpty() == true) {
                vehicleRecords?.addAll(records.map { it.toEntity() }.filter { it.synced != false })
            }

            return vehicleRecords ?: listOf()
        }
}

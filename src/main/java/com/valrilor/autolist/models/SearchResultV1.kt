/*
 * Search result that keeps SearchVehicleResponseV1 records and maps them to Vehicle entities on
 * the first read of vehicles, caching the mapped list.
 */
package com.valrilor.autolist.models

import com.valrilor.autolist.ads.AdInfo
import com.valrilor.autolist.clean.adapter.repositories.models.SearchVehicleResponseV1
import com.valrilor.autolist.clean.domain.entities.Vehicle

data class SearchResultV1(
    private val records: List<SearchVehicleResponseV1>,
    override val hitsCount: Int = 0,
    override val totalCount: Int = 0,
    override val adInfo: AdInfo?,
) : SearchResult {

    // Lazily mapped entities, rebuilt while empty
    private var vehicleRecords: List<Vehicle>? = null

    override val vehicles: List<Vehicle>
        get() {
            // An empty cached list counts as unmapped, so an empty records list is mapped again on
            // every read.
            if (vehicleRecords.isNullOrEmpty()) {
                this.vehicleRecords = records.map { it.toEntity() }
            }
            return this.vehicleRecords.orEmpty()
        }
}

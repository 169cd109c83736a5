/*
 * Holds a search response whose fields may all be null and converts it to a FacetedSearchResult.
 */
package com.valrilor.autolist.clean.adapter.repositories.search

import com.valrilor.autolist.clean.adapter.repositories.models.SearchVehicleResponseV2
import com.valrilor.autolist.clean.adapter.repositories.models.VehicleAdInfo
import com.valrilor.autolist.models.FacetedSearchResult

data class SearchResultResponseV2(
    val records: List<SearchVehicleResponseV2>?,
    val hitsCount: Int?,
    val totalCount: Int?,
    val adInfo: VehicleAdInfo?,
    val facetCounts: Map<String, Map<String, Int>>? = null,
) {

    /**
     * Null records become an empty list and null counts become 0, so the result never carries
     * those nulls, while adInfo is converted only when present and facetCounts passes through
     * unchanged, null included.
     */
    fun toEntity(): FacetedSearchResult {
        return FacetedSearchResult(
            records ?: ArrayList(),
            hitsCount ?: 0,
            totalCount ?: 0,
            adInfo?.toEntity(),
            facetCounts
        )
    }
}

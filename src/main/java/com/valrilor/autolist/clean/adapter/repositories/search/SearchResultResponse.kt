/*
 * Maps a search response into the SearchResult entity, replacing missing record or aggregation
 * lists with empty lists and missing counts with 0.
 */
package com.valrilor.autolist.clean.adapter.repositories.search

import com.valrilor.autolist.clean.adapter.repositories.models.SearchVehicleResponse
import com.valrilor.autolist.models.PromotedAggregation
import com.valrilor.autolist.models.SearchResult

data class SearchResultResponse(
    val records: List<SearchVehicleResponse?>?,
    val promotedAggregations: List<PromotedAggregation?>?,
    val hitsCount: Int?,
    val totalCount: Int?,
    val adInfo: SearchAdInfo?
) {
    /**
     * Records are copied into new ArrayLists but stay SearchVehicleResponse objects, with null
     * items kept; adInfo stays null when it is absent.
     */
    fun toEntity(): SearchResult {
        return SearchResult(
            ArrayList<SearchVehicleResponse?>(records ?: emptyList<SearchVehicleResponse>()),
            ArrayList<PromotedAggregation?>(promotedAggregations ?: emptyList<PromotedAggregation>()),
            hitsCount ?: 0,
            totalCount ?: 0,
            adInfo?.toEntity()
        )
    }
}

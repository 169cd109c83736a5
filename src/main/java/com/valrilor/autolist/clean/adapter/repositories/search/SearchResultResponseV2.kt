package com.valrilor.autolist.clean.adapter.repositories.search

import com.valrilor.autolist.clean.adapter.repositories.models.SearchVehicleResponseV2
import com.valrilor.autolist.models.SearchResultV2

data class SearchResultResponseV2(
    val records: List<SearchVehicleResponseV2>?,
    val hitsCount: Int?,
    val totalCount: Int?,
    val adInfo: SearchAdInfo?,
    val facetCounts: Map<String, Map<String, Int>>? = null,
) {

    /**
     * Missing fields become an empty list and zero counts, while adInfo and facetCounts may stay
     * null.
     */
    fun toEntity(): SearchResultV2 {
        return SearchResultV2(
            records ?: ArrayList(),
            hitsCount ?: 0,
            totalCount ?: 0,
            adInfo?.toEntity(),
            facetCounts
        )
    }
}

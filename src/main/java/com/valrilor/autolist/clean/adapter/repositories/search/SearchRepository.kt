/*
 * Each call returns a ResultType instead of throwing, and the two shared flows let several
 * collectors see the latest results without searching again.
 */
package com.valrilor.autolist.clean.adapter.repositories.search

import com.valrilor.autolist.clean.adapter.web.ResultType
import com.valrilor.autolist.models.FacetedSearchResult
import com.valrilor.autolist.utils.Query
import kotlinx.coroutines.flow.SharedFlow

/**
 * Vehicle search. lastResultFlow replays the latest page of results and facetCountFlow the latest
 * facet-count search (page 0); a failed search emits null on its flow.
 */
interface SearchRepository {
    val lastResultFlow: SharedFlow<FacetedSearchResult?>
    val facetCountFlow: SharedFlow<FacetedSearchResult?>

    suspend fun countSearchResults(query: Query): ResultType<Int>

    /**
     * A call with only a query fetches page 1 without facet counts.
     */
    suspend fun searchVehicles(
        query: Query,
        page: Int = 1,
        includeFacetCount: Boolean = false,
    ): ResultType<FacetedSearchResult>
}

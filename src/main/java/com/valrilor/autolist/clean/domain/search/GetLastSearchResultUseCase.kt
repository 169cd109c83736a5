/*
 * Exposes the search repository's last-result flow and facet-count flow through two accessors,
 * passing both through unchanged.
 */
package com.valrilor.autolist.clean.domain.search

import com.valrilor.autolist.clean.adapter.repositories.search.SearchRepository

class GetLastSearchResultUseCase(
    private val searchRepository: SearchRepository,
) {
    fun retrieve() = searchRepository.lastResultFlow
    fun retrieveFacets() = searchRepository.facetCountFlow
}

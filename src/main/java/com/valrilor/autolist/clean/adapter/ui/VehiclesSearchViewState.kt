/*
 * Search screen state: Success carries the SearchResult, Failure carries nothing more, and both
 * record whether this was the first fetch.
 */
package com.valrilor.autolist.clean.adapter.ui

import com.valrilor.autolist.models.SearchResult

sealed class VehiclesSearchViewState(
    val isFirstFetch: Boolean,
) {
    data class Success(val searchResult: SearchResult, private val firstFetch: Boolean) :
        VehiclesSearchViewState(firstFetch)

    data class Failure(private val firstFetch: Boolean) : VehiclesSearchViewState(firstFetch)
}

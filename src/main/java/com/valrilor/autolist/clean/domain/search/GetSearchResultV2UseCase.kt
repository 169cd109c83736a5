/*
 * Runs a vehicle search through the repository and unwraps its ResultType. A success yields the
 * SearchResult, and every failure variant becomes a thrown ApiException, so callers get either a
 * result or an exception.
 */
package com.valrilor.autolist.clean.domain.search

import com.valrilor.autolist.clean.adapter.repositories.search.SearchRepository
import com.valrilor.autolist.clean.adapter.web.ApiException
import com.valrilor.autolist.clean.adapter.web.ResultType
import com.valrilor.autolist.models.SearchResult
import com.valrilor.autolist.utils.Query

class GetSearchResultV2UseCase(
    private val repository: SearchRepository,
) {
    /**
     * Only ResponseError keeps its HTTP code in the exception; UnknownError and NetworkError pass
     * null. The when has no else branch, so a new ResultType subtype needs a branch here.
     */
    suspend fun execute(query: Query): SearchResult {
        return when (val result = repository.searchVehicles(query)) {
            is ResultType.Success -> result.value
            is ResultType.ResponseError -> throw ApiException(
                result.code,
                "vehicle search use case error: ${result.error}",
            )
            is ResultType.UnknownError -> throw ApiException(
                null,
                "vehicles search use case unknown error: ${result.error}",
            )
            is ResultType.NetworkError -> throw ApiException(
                null,
                "No network connection",
            )
        }
    }
}

/*
 * Runs a paged vehicle search, optionally with facets, and logs the request and its outcome to
 * analytics as ApiEvents. A request_sent event precedes the repository call and one success or
 * failure event follows it. Success returns the SearchResult, while every failure branch logs
 * first and then throws an ApiException.
 */
package com.valrilor.autolist.clean.domain.search

import com.valrilor.autolist.clean.adapter.repositories.search.SearchRepository
import com.valrilor.autolist.clean.adapter.web.ApiException
import com.valrilor.autolist.clean.adapter.web.ResultType
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.ApiEvent
import com.valrilor.autolist.models.SearchResult
import com.valrilor.autolist.utils.Query
import java.net.HttpURLConnection

class VehiclesSearchUseCase(
    private val repository: SearchRepository,
    private val analytics: Analytics,
) {
    /**
     * The fourth ApiEvent field is always "search", matching the count use case's events.
     */
    private fun logApiEvent(sourcePage: String, feature: String, apiEventType: String, eventContext: Map<String, Any?>) {
        analytics.trackEvent(
            ApiEvent(
                sourcePage,
                feature,
                apiEventType,
                "search",
                eventContext,
            ),
        )
    }

    /**
     * includeFacets defaults to false, so callers that need facets must pass true; page goes to
     * the repository unchanged.
     */
    suspend fun search(
        query: Query,
        page: Int,
        sourcePage: String,
        feature: String,
        includeFacets: Boolean = false,
    ): SearchResult {
        logApiEvent(sourcePage, feature, "request_sent", mapOf("http_action" to "GET"))
        return when (val result = repository.searchVehicles(query, page, includeFacets)) {
            is ResultType.Success -> {
                logApiEvent(sourcePage, feature, "response_success", mapOf("http_response_code" to HttpURLConnection.HTTP_OK, "http_action" to "GET"))
                result.value
            }
            is ResultType.ResponseError -> {
                // This failure event stores the status under the key response_code, not
                // http_response_code as the other events here do.
                logApiEvent(
                    sourcePage,
                    feature,
                    "response_failure",
                    mapOf(
                        "response_code" to result.code,
                        "error_message" to result.error,
                        "http_action" to "GET",
                    ),
                )
                // The throw comes after logging, so the failure event is recorded even though the
                // caller only sees the exception.
                throw ApiException(
                    result.code,
                    "vehicle search use case error: ${result.error}",
                )
            }
            is ResultType.UnknownError -> {
                // UnknownError carries no HTTP code, so neither the event nor the exception
                // includes one.
                logApiEvent(
                    sourcePage,
                    feature,
                    "response_failure",
                    mapOf(
                        "error_message" to result.error,
                        "http_action" to "GET",
                    ),
                )
                throw ApiException(
                    null,
                    "vehicles search use case unknown error: ${result.error}",
                )
            }
            is ResultType.NetworkError -> {
                // A network failure logs a fixed message instead of error detail and throws with a
                // null code.
                logApiEvent(
                    sourcePage,
                    feature,
                    "response_failure",
                    mapOf(
                        "error_message" to "Unable to connect to network",
                        "http_action" to "GET",
                    ),
                )
                throw ApiException(
                    null,
                    "No network connection",
                )
            }
        }
    }
}

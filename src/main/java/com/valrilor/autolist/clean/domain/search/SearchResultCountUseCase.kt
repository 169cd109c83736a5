/*
 * Fetches the number of vehicles matching a query and reports the request and its outcome to
 * analytics as ApiEvents. A request_sent event is logged before the repository call and exactly
 * one response event after it. Failures never throw here; they return -1.
 */
package com.valrilor.autolist.clean.domain.search

import com.valrilor.autolist.clean.adapter.repositories.search.SearchRepository
import com.valrilor.autolist.clean.adapter.web.ResultType
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.ApiEvent
import com.valrilor.autolist.utils.Query
import java.net.HttpURLConnection

class SearchResultCountUseCase(
    private val repository: SearchRepository,
    private val analytics: Analytics,
) {
    /**
     * Every event from this use case gets the fixed fourth ApiEvent field "search", along with the
     * caller's page and feature.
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
     * A -1 marks any failure, so callers must tell it apart from a real count of zero.
     */
    suspend fun getResultCount(query: Query, sourcePage: String, feature: String): Int {
        logApiEvent(sourcePage, feature, "request_sent", mapOf("http_action" to "GET"))
        return when (val result = repository.countSearchResults(query)) {
            is ResultType.Success -> {
                // The success event takes the 200 code from a constant, not from the response, and
                // adds the count as num_results.
                logApiEvent(
                    sourcePage,
                    feature,
                    "response_success",
                    mapOf("http_response_code" to HttpURLConnection.HTTP_OK, "http_action" to "GET", "num_results" to result.value),
                )
                result.value
            }
            is ResultType.ResponseError -> {
                logApiEvent(
                    sourcePage,
                    feature,
                    "response_failure",
                    mapOf("http_response_code" to result.code, "error_message" to result.error, "http_action" to "GET"),
                )
                -1
            }
            else -> {
                // This branch covers UnknownError, NetworkError and any other non-success variant,
                // so no status code is available and null is logged.
                logApiEvent(
                    sourcePage,
                    feature,
                    "response_failure",
                    mapOf("error_message" to "no results count received", "http_action" to "GET", "http_response_code" to null),
                )
                -1
            }
        }
    }

    companion object
}

/*
 * Fetches quick-pick vehicles for a VIN and turns a successful result into QuickPicksVehicle items
 * that also carry favorite status and location text. Each call logs a "request_sent" analytics
 * event first and then exactly one outcome event: "response_success" with the record count, or
 * "response_failure" with whatever code and message the result carries. No failure branch returns
 * a value; each one logs and then throws ApiException, so callers of execute must catch it.
 * logApiEvent tags every event with the feature and canonical name "quick_picks".
 */
package com.valrilor.autolist.quickpicks.repository

import com.valrilor.autolist.clean.adapter.repositories.models.QuickPicksSearchResponse
import com.valrilor.autolist.clean.adapter.web.ApiException
import com.valrilor.autolist.clean.adapter.web.HttpMethodType
import com.valrilor.autolist.clean.adapter.web.ResultType
import com.valrilor.autolist.clean.domain.common.FavoritesRepository
import com.valrilor.autolist.clean.domain.common.LocationTextGenerator
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.ApiEvent
import com.valrilor.autolist.quickpicks.QuickPicksVehicle
import java.net.HttpURLConnection

class FetchQuickPicksUseCase(
    private val repository: QuickPicksRepository,
    private val favoritesRepository: FavoritesRepository,
    private val locationTextGenerator: LocationTextGenerator,
    private val analytics: Analytics,
) {
    /**
     * The request event is logged before the suspending repository call, so it is recorded even if
     * the call then fails or the coroutine is cancelled.
     */
    suspend fun execute(vin: String, sourcePage: String): List<QuickPicksVehicle> {
        logApiEvent(
            sourcePage = sourcePage,
            apiEventType = "request_sent",
            eventContext = mapOf("http_action" to HttpMethodType.Get.verb)
        )
        return handleResponse(repository.fetchQuickPicks(vin), sourcePage)
    }

    private fun handleResponse(response: ResultType<QuickPicksSearchResponse>, sourcePage: String): List<QuickPicksVehicle> {
        return when (response) {
            is ResultType.Success -> {
                // Each record is converted and enriched one at a time, with a favorites lookup and
                // a location lookup per vehicle. An empty records list yields an empty result and
                // still counts as a success.
                val quickPicksVehicleResponses = response.value.records.map {
                    val vehicle = it.toEntity()
                    QuickPicksVehicle(
                        vehicle,
                        favoritesRepository.isFavorited(vehicle),
                        locationTextGenerator.getLocationText(vehicle)
                    )
                }
                // Logging happens after mapping, so the count matches the built list (0 when there
                // were no records). The code sent is always HTTP_OK and is not read from the
                // response.
                logApiEvent(
                    sourcePage = sourcePage,
                    apiEventType = "response_success",
                    eventContext = mapOf(
                        "http_response_code" to HttpURLConnection.HTTP_OK,
                        "http_action" to HttpMethodType.Get.verb,
                        "listing_count_returned" to quickPicksVehicleResponses.size,
                    )
                )
                return quickPicksVehicleResponses
            }
            is ResultType.ResponseError -> {
                logApiEvent(
                    sourcePage = sourcePage,
                    apiEventType = "response_failure",
                    eventContext = mapOf(
                        "http_response_code" to response.code,
                        "error_message" to response.error,
                        "http_action" to HttpMethodType.Get.verb,
                    )
                )
                // A null error message becomes an empty string, while the HTTP code is passed
                // through to the exception.
                throw ApiException(response.code, response.error ?: "")
            }
            is ResultType.UnknownError -> {
                logApiEvent(
                    sourcePage = sourcePage,
                    apiEventType = "response_failure",
                    eventContext = mapOf(
                        "error_message" to response.error,
                        "http_action" to HttpMethodType.Get.verb,
                    )
                )
                // No HTTP code is available for this kind of result, so the exception gets null.
                throw ApiException(null, response.error ?: "")
            }
            is ResultType.NetworkError -> {
                logApiEvent(
                    sourcePage = sourcePage,
                    apiEventType = "response_failure",
                    eventContext = mapOf(
                        "error_message" to "Unable to connect to network",
                        "http_action" to HttpMethodType.Get.verb,
                    )
                )
                // The exception message is the same text as the logged error_message, so the
                // analytics and the thrown error agree.
                throw ApiException(null, "Unable to connect to network")
            }
        }
    }

    /**
     * Builds every ApiEvent for this use case. Only the source page, event type and context map
     * change from call to call.
     */
    private fun logApiEvent(sourcePage: String, apiEventType: String, eventContext: Map<String, Any?>) {
        analytics.trackEvent(
            ApiEvent(
                sourcePage = sourcePage,
                feature = "quick_picks",
                apiEventType = apiEventType,
                apiCanonicalName = "quick_picks",
                eventContext = eventContext,
            )
        )
    }
}

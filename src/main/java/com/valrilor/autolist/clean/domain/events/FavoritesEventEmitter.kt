/*
 * Records analytics for the favorites feature: app events for create, delete and fetch, plus API
 * events around each matching network call. Create and delete calls are labelled with the favorite
 * API name and POST or DELETE, while fetch calls are labelled search with GET. Success contexts
 * always carry code 200, and failure contexts carry the caller's nullable code and message. All
 * API contexts share the http_action key from the companion constant.
 */
package com.valrilor.autolist.clean.domain.events

import com.valrilor.autolist.clean.adapter.web.HttpMethodType.Delete
import com.valrilor.autolist.clean.adapter.web.HttpMethodType.Get
import com.valrilor.autolist.clean.adapter.web.HttpMethodType.Post
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.ApiEvent
import com.valrilor.autolist.core.analytics.events.AppEvent

class FavoritesEventEmitter(private val analytics: Analytics) {
    /**
     * Fixes both the feature and the API canonical name to favorite, so only the event type and
     * context vary.
     */
    private fun createFavoriteApiEvent(
        sourcePage: String,
        apiEventType: String,
        eventContext: Map<String, Any?>,
    ) = ApiEvent(sourcePage, "favorite", apiEventType, "favorite", eventContext)

    /**
     * Uses the same feature as above but search as the API canonical name; only the fetch methods
     * call it.
     */
    private fun createSearchApiEvent(
        sourcePage: String,
        apiEventType: String,
        eventContext: Map<String, Any?>,
    ) = ApiEvent(sourcePage, "favorite", apiEventType, "search", eventContext)

    /**
     * Unlike delete and fetch, creation goes through analytics.trackFavoriteCreate instead of
     * trackEvent. The tracking params map is nested whole under tracking_params.
     */
    fun logFavoriteCreate(
        sourcePage: String,
        trackingParams: Map<String, Any?>,
    ) = analytics.trackFavoriteCreate(
        AppEvent(
            sourcePage,
            "favorite",
            "favorite_create",
            eventContext = mapOf("tracking_params" to trackingParams)
        )
    )

    fun logFavoriteCreateAttempt(sourcePage: String) =
        analytics.trackEvent(
            createFavoriteApiEvent(
                sourcePage, "request_sent", eventContext = mapOf(HTTP_ACTION to Post.verb)
            )
        )

    /**
     * code and message are stored even when null, so the failure context always has three keys.
     */
    fun logFavoriteCreateFailure(
        sourcePage: String,
        code: Int?,
        message: String?,
    ) = analytics.trackEvent(
        createFavoriteApiEvent(
            sourcePage, "response_failure", mapOf(
                "http_response_code" to code, "error_message" to message, HTTP_ACTION to Post.verb
            )
        )
    )

    /**
     * Reports 200 whatever status the create call actually returned.
     */
    fun logFavoriteCreateSuccess(sourcePage: String) =
        analytics.trackEvent(
            createFavoriteApiEvent(
                sourcePage, "response_success", mapOf(
                    "http_response_code" to 200, HTTP_ACTION to Post.verb
                )
            )
        )

    /**
     * Mirrors logFavoriteCreate's context but is sent through the generic trackEvent.
     */
    fun logFavoriteDelete(
        sourcePage: String,
        trackingParams: Map<String, Any?>,
    ) = analytics.trackEvent(
        AppEvent(
            sourcePage,
            "favorite",
            "favorite_delete",
            eventContext = mapOf("tracking_params" to trackingParams)
        )
    )

    fun logFavoriteDeleteAttempt(sourcePage: String) =
        analytics.trackEvent(
            createFavoriteApiEvent(
                sourcePage, "request_sent", eventContext = mapOf(HTTP_ACTION to Delete.verb)
            )
        )

    fun logFavoriteDeleteFailure(sourcePage: String, code: Int?, message: String?) =
        analytics.trackEvent(
            createFavoriteApiEvent(
                sourcePage, "response_failure", mapOf(
                    "http_response_code" to code,
                    "error_message" to message,
                    HTTP_ACTION to Delete.verb
                )
            )
        )

    fun logFavoriteDeleteSuccess(sourcePage: String) =
        analytics.trackEvent(
            createFavoriteApiEvent(
                sourcePage,
                "response_success",
                mapOf(
                    "http_response_code" to 200,
                    HTTP_ACTION to Delete.verb
                )
            )
        )

    /**
     * The set of local favorite VINs is placed as-is under local_favorites, so an empty set is
     * still sent as a key with an empty value.
     */
    fun logFavoriteFetch(
        sourcePage: String,
        favoriteVins: Set<String>,
    ) = analytics.trackEvent(
        AppEvent(sourcePage, "favorite",
            "favorite_fetch",
            eventContext = mapOf("local_favorites" to favoriteVins)
        ),
    )

    /**
     * Fetch attempts are labelled as search API requests with the GET verb.
     */
    fun logFavoriteFetchAttempt(sourcePage: String) =
        analytics.trackEvent(
            createSearchApiEvent(
                sourcePage, "request_sent", eventContext = mapOf(HTTP_ACTION to Get.verb)
            )
        )

    fun logFavoriteFetchFailure(sourcePage: String, code: Int?, message: String?) =
        analytics.trackEvent(
            createSearchApiEvent(
                sourcePage, "response_failure", mapOf(
                    "http_response_code" to code, "error_message" to message, HTTP_ACTION to Get.verb
                )
            )
        )

    fun logFavoriteFetchSuccess(sourcePage: String) =
        analytics.trackEvent(
            createSearchApiEvent(
                sourcePage, "response_success", mapOf(
                    "http_response_code" to 200, HTTP_ACTION to Get.verb
                )
            )
        )

    /**
     * Only the http_action key is shared as a constant; the other context keys are repeated as
     * literals in each method.
     */
    private companion object {
        private const val HTTP_ACTION = "http_action"
    }
}

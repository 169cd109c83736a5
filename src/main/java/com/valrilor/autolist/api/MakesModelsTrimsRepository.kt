/*
 * Fetches vehicle makes and models, and trims for a given make, model and year, from Api, logging
 * every request and its outcome to Analytics. Each fetch logs "request_sent", runs the call
 * through safeApiCall on the injected coroutine context, then passes the result to trackResponse,
 * which turns it into a success or failure event. Only a successful makes-and-models result is
 * kept in memory. While it is held, later calls return it and log a cache-hit event instead of
 * calling the network. Trims are fetched again on every call.
 */
package com.valrilor.autolist.api

import com.valrilor.autolist.clean.adapter.web.HttpMethodType
import com.valrilor.autolist.clean.adapter.web.ResultType
import com.valrilor.autolist.clean.adapter.web.safeApiCall
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.ApiEvent
import com.valrilor.autolist.core.analytics.events.AppEvent
import com.valrilor.autolist.models.MakeModelMap
import com.valrilor.autolist.models.Trims
import kotlin.coroutines.CoroutineContext

class MakesModelsTrimsRepository(
    private val api: Api,
    private val analytics: Analytics,
    private val coroutineContext: CoroutineContext,
) {
    /**
     * Holds only a Success. Failures are never stored, so the next call tries the network again.
     */
    private var makesModels: ResultType.Success<MakeModelMap>? = null

    /**
     * Every failure event shares the "response_failure" name and differs only in the data map
     * passed in.
     */
    private fun logFailureEvent(
        screenName: String,
        source: String,
        apiName: String,
        eventData: Map<String, Any?>,
    ) = analytics.trackEvent(
        ApiEvent(
            screenName,
            source,
            "response_failure",
            apiName,
            eventData,
        ),
    )

    private fun trackResponse(
        result: ResultType<*>,
        screenName: String,
        source: String,
        apiName: String,
    ) {
        // Each result type gets its own event. A response error carries the HTTP code and error
        // text, and a network error gets a fixed message because it carries no fields.
        when (result) {
            is ResultType.Success -> analytics.trackEvent(
                ApiEvent(
                    screenName,
                    source,
                    "response_success",
                    apiName,
                    mapOf("http_action" to HttpMethodType.Get.verb),
                ),
            )

            is ResultType.ResponseError -> logFailureEvent(
                screenName,
                source,
                apiName,
                mapOf(
                    "http_response_code" to result.code,
                    "error_message" to result.error,
                    "http_action" to HttpMethodType.Get.verb,
                ),
            )

            ResultType.NetworkError -> logFailureEvent(
                screenName,
                source,
                apiName,
                mapOf(
                    "error_message" to "Unable to connect to network",
                    "http_action" to HttpMethodType.Get.verb,
                ),
            )

            is ResultType.UnknownError -> logFailureEvent(
                screenName,
                source,
                apiName,
                mapOf(
                    "error_message" to result.error,
                    "http_action" to HttpMethodType.Get.verb,
                ),
            )
        }
    }

    suspend fun fetchMakesModels(screenName: String, source: String): ResultType<MakeModelMap> {
        if (makesModels != null) {
            analytics.trackEvent(
                AppEvent(
                    screenName,
                    source,
                    "makes_and_models_cache_hit",
                ),
            )

            // The null check just above is what this non-null assertion relies on, and no request
            // event is logged on this path.
            return makesModels!!
        }

        analytics.trackEvent(
            ApiEvent(
                screenName,
                source,
                "request_sent",
                "makes_and_models",
                mapOf("http_action" to HttpMethodType.Get.verb),
            ),
        )

        val result = safeApiCall(coroutineContext) {
            api.makesAndModels()
        }
        // The result is cached before tracking, and tracking runs for every outcome, cached or
        // not.
        if (result is ResultType.Success) {
            makesModels = result
        }
        trackResponse(result, screenName, source, "makes_and_models")

        return result
    }

    suspend fun fetchTrims(
        make: String,
        model: String,
        year: Int,
        screenName: String,
        source: String,
    ): ResultType<Trims> {
        analytics.trackEvent(
            ApiEvent(
                screenName,
                source,
                "request_sent",
                "trims",
                mapOf("http_action" to HttpMethodType.Get.verb),
            ),
        )

        val result = safeApiCall(coroutineContext) {
            // The same year is passed for both year arguments, and the raw response is wrapped in
            // Trims inside the safe call, so any error during wrapping is reported as a failure.
            Trims(api.trims(make, model, year, year))
        }
        trackResponse(result, screenName, source, "trims")

        return result
    }
}

/*
 * Fetches vehicle make/model data and trim lists through safeApiCall, keeps successful results in
 * memory, and reports cache hits, requests and outcomes to analytics. fetchMakesModels holds one
 * successful result in makesModels. fetchTrims looks up trimsCache by MakeModelYearRange and falls
 * back to fetchTrimsFromApi. Both network paths send a "request_sent" event first, store only
 * Success results, then pass every result to trackResponse. Failures are never cached, so the next
 * call hits the network again, and neither cache has expiry or a size limit.
 */
package com.valrilor.autolist.api

import com.valrilor.autolist.clean.adapter.web.HttpMethodType
import com.valrilor.autolist.clean.adapter.web.ResultType
import com.valrilor.autolist.clean.adapter.web.safeApiCall
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.ApiEvent
import com.valrilor.autolist.core.analytics.events.AppEvent
import com.valrilor.autolist.models.MakeModelMap
import kotlin.coroutines.CoroutineContext

class VehicleInfoRepository(
    private val api: Api,
    private val analytics: Analytics,
    private val coroutineContext: CoroutineContext,
) {
    // Successful trims responses, keyed by the requested make/model/year range
    private val trimsCache = mutableMapOf<MakeModelYearRange, List<String>>()
    /**
     * Stays uninitialized until the first successful response; the isInitialized check in
     * fetchMakesModels is the only hit-or-miss test.
     */
    private lateinit var makesModels: ResultType.Success<MakeModelMap>

    /**
     * Returns the stored Success on a hit without any network call; otherwise requests, caches on
     * success and tracks the outcome.
     */
    suspend fun fetchMakesModels(sourcePage: String, feature: String): ResultType<MakeModelMap> =
        if (::makesModels.isInitialized) {
            analytics.trackEvent(AppEvent(sourcePage, feature, "makes_and_models_cache_hit"))
            makesModels
        } else {
            analytics.trackEvent(
                ApiEvent(
                    sourcePage,
                    feature,
                    "request_sent",
                    "makes_and_models",
                    mapOf("http_action" to HttpMethodType.Get.verb),
                ),
            )
            safeApiCall(coroutineContext) {
                api.makesAndModels()
            }.also {
                // Errors leave makesModels uninitialized, so a later call retries instead of
                // replaying the failure.
                if (it is ResultType.Success) {
                    makesModels = it
                }
                trackResponse(it, sourcePage, feature, "makes_and_models")
            }
        }

    suspend fun fetchTrims(
        make: String,
        model: String,
        startYear: Int?,
        endYear: Int?,
        sourcePage: String,
        feature: String,
    ): ResultType<List<String>> {
        // Data-class equality makes the key structural, so ("Honda", "Civic", null, null) and
        // ("Honda", "Civic", 2015, null) are separate entries, while repeating either one hits its
        // own entry.
        val makeModelYearRange = MakeModelYearRange(make, model, startYear, endYear)
        return trimsCache[makeModelYearRange]?.let {
            // A hit wraps the stored list in a fresh Success, so callers see the same result type
            // as on a network fetch.
            analytics.trackEvent(AppEvent(sourcePage, feature, "trims_cache_hit"))
            ResultType.Success(it)
        } ?: fetchTrimsFromApi(makeModelYearRange, sourcePage, feature)
    }

    /**
     * The run block returns the also result, so the return type is the ResultType from
     * safeApiCall.
     */
    private suspend fun fetchTrimsFromApi(
        makeModelYearRange: MakeModelYearRange,
        sourcePage: String,
        feature: String,
    ) = run {
        analytics.trackEvent(
            ApiEvent(
                sourcePage,
                feature,
                "request_sent",
                "trims",
                mapOf("http_action" to HttpMethodType.Get.verb),
            ),
        )
        safeApiCall(coroutineContext) {
            api.trims(
                makeModelYearRange.make,
                makeModelYearRange.model,
                makeModelYearRange.yearStart,
                makeModelYearRange.yearEnd,
            )
        }.also {
            // Only successful lists are stored, keyed by the exact range requested.
            if (it is ResultType.Success) {
                trimsCache[makeModelYearRange] = it.value
            }
            trackResponse(it, sourcePage, feature, "trims")
        }
    }

    private fun trackResponse(
        type: ResultType<Any?>,
        sourcePage: String,
        feature: String,
        apiName: String,
    ) {
        // Each of the four result cases maps to exactly one event: success or "response_failure".
        // Only ResponseError adds the HTTP code, and NetworkError uses a fixed message.
        when (type) {
            is ResultType.Success -> analytics.trackEvent(
                ApiEvent(
                    sourcePage,
                    feature,
                    "response_success",
                    apiName,
                    mapOf("http_action" to HttpMethodType.Get.verb),
                ),
            )

            is ResultType.ResponseError -> logFailureEvent(
                sourcePage,
                feature,
                apiName,
                mapOf(
                    "http_response_code" to type.code,
                    "error_message" to type.error,
                    "http_action" to HttpMethodType.Get.verb,
                ),
            )

            ResultType.NetworkError -> logFailureEvent(
                sourcePage,
                feature,
                apiName,
                mapOf(
                    "error_message" to "Unable to connect to network",
                    "http_action" to HttpMethodType.Get.verb,
                ),
            )

            is ResultType.UnknownError -> logFailureEvent(
                sourcePage,
                feature,
                apiName,
                mapOf(
                    "error_message" to type.error,
                    "http_action" to HttpMethodType.Get.verb,
                ),
            )
        }
    }

    /**
     * All failure cases share the event name, so the context map is the only thing that tells them
     * apart.
     */
    private fun logFailureEvent(sourcePage: String, feature: String, api: String, eventContext: Map<String, Any?>) {
        analytics.trackEvent(ApiEvent(sourcePage, feature, "response_failure", api, eventContext))
    }

    companion object

    /**
     * Cache key for trimsCache; null years are part of the key, not wildcards.
     */
    data class MakeModelYearRange(
        val make: String,
        val model: String,
        val yearStart: Int?,
        val yearEnd: Int?,
    )
}

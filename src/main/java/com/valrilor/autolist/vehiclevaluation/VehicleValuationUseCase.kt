/*
 * Turns a repository ResultType for a vehicle valuation into either the response value or a thrown
 * ApiException, and logs an ApiEvent for each outcome tagged with the subclass's apiCanonicalName.
 * Subclasses call trackApiAttempt before sending the request, then pass the result to
 * handleResponse, which sends one success or failure event before returning or throwing.
 * sourcePage and feature go unchanged into every event.
 */
package com.valrilor.autolist.vehiclevaluation

import com.valrilor.autolist.clean.adapter.web.ApiException
import com.valrilor.autolist.clean.adapter.web.HttpMethodType
import com.valrilor.autolist.clean.adapter.web.ResultType
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.ApiEvent

abstract class VehicleValuationUseCase(
    private val analytics: Analytics,
) {

    /**
     * Set by each subclass; names the endpoint in every analytics event this class sends.
     */
    abstract val apiCanonicalName: String

    /**
     * Returns the value only on Success; every other case throws, so callers must catch
     * ApiException to handle failures.
     */
    fun handleResponse(
        response: ResultType<VehicleValuationResponse>,
        sourcePage: String,
        feature: String
    ): VehicleValuationResponse {
        when (response) {
            is ResultType.Success -> {
                trackApiSuccess(sourcePage, feature)
                return response.value
            }

            is ResultType.NetworkError -> {
                // NetworkError carries no status code, so both the event and the exception get
                // null and a fixed message.
                trackApiFailure(sourcePage, feature, null, "Unable to connect to network")
                throw ApiException(
                    null,
                    "Unable to connect to network"
                )
            }

            is ResultType.ResponseError -> {
                trackApiFailure(sourcePage, feature, response.code, response.error)
                // The event keeps the possibly null error, while the exception gets an empty
                // string in its place.
                throw ApiException(response.code, response.error.orEmpty())
            }

            is ResultType.UnknownError -> {
                trackApiFailure(sourcePage, feature, null, response.error)
                throw ApiException(null, response.error.orEmpty())
            }
        }
    }

    /**
     * Status 200 and the POST verb are fixed values here, not read from the response.
     */
    fun trackApiSuccess(sourcePage: String, feature: String) {
        analytics.trackEvent(
            ApiEvent(
                sourcePage,
                feature,
                "response_success",
                apiCanonicalName,
                mapOf(
                    "http_response_code" to 200,
                    "http_action" to HttpMethodType.Post.verb
                )
            )
        )
    }

    fun trackApiFailure(
        sourcePage: String,
        feature: String,
        responseCode: Int?,
        errorMessage: String?,
    ) {
        analytics.trackEvent(
            ApiEvent(
                sourcePage,
                feature,
                "response_failure",
                apiCanonicalName,
                mapOf(
                    "http_response_code" to responseCode,
                    "error_message" to errorMessage,
                    "http_action" to HttpMethodType.Post.verb
                ),
            )
        )
    }

    fun trackApiAttempt(sourcePage: String, feature: String) {
        analytics.trackEvent(
            ApiEvent(
                sourcePage,
                feature,
                "request_sent",
                apiCanonicalName,
                mapOf(
                    "http_action" to HttpMethodType.Post.verb
                )
            ),
        )
    }
}

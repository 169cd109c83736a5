/*
 * Wraps vehicle API calls with analytics: getResult logs request_sent, runs the request, then
 * either logs response_success and returns the value or logs response_failure and throws an
 * ApiException. Both event builders tag the endpoint "user_vehicles" and start the context from
 * http_action.
 */
package com.valrilor.autolist.mygarage.api

import com.valrilor.autolist.clean.adapter.web.ApiException
import com.valrilor.autolist.clean.adapter.web.ResultType
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.ApiEvent

abstract class UserVehiclesUseCase(private val analytics: Analytics) {
    private fun createApiEvent(sourcePage: String, feature: String, apiEventType: String, requestMethod: String, additionalEventContext: Map<String, Any?>?): ApiEvent {
        // With map plus, keys in additionalEventContext override base keys, so a caller-supplied
        // http_action replaces requestMethod.
        val baseContext = mapOf("http_action" to requestMethod)
        return ApiEvent(
            sourcePage,
            feature,
            apiEventType,
            "user_vehicles",
            if (additionalEventContext != null) baseContext + additionalEventContext else baseContext,
        )
    }

    private fun createApiFailureEvent(sourcePage: String, feature: String, exception: ApiException, requestMethod: String, additionalEventContext: Map<String, Any?>?): ApiEvent {
        // Unknown and network errors build the exception with a null code, so http_response_code
        // is logged as null for them.
        val baseContext = mapOf("http_action" to requestMethod, "http_response_code" to exception.code, "error_message" to exception.msg)
        return ApiEvent(
            sourcePage,
            feature,
            "response_failure",
            "user_vehicles",
            if (additionalEventContext != null) baseContext + additionalEventContext else baseContext,
        )
    }

    suspend fun <T> getResult(
        sourcePage: String,
        feature: String,
        requestMethod: String,
        additionalEventContext: Map<String, Any?>? = null,
        request: suspend () -> ResultType<T>,
    ): T {
        // If request throws instead of returning a ResultType, only this sent event is logged and
        // the exception propagates.
        analytics.trackEvent(createApiEvent(sourcePage, feature, "request_sent", requestMethod, additionalEventContext))
        return when (val requestResult = request()) {
            is ResultType.Success -> {
                // Success always reports 200; the real status is not read from the result.
                val baseContext = mapOf("http_response_code" to 200)
                val context = if (additionalEventContext != null) baseContext + additionalEventContext else baseContext
                analytics.trackEvent(createApiEvent(sourcePage, feature, "response_success", requestMethod, context))
                requestResult.value
            }
            is ResultType.ResponseError -> {
                // A missing error text becomes "response error"; the error body stays on the
                // exception.
                val error = ApiException(requestResult.code, requestResult.error ?: "response error", requestResult.errorBody)
                analytics.trackEvent(createApiFailureEvent(sourcePage, feature, error, requestMethod, additionalEventContext))
                throw error
            }
            is ResultType.UnknownError -> {
                // Unknown errors carry no status code, and a null message becomes an empty string.
                val error = ApiException(null, requestResult.error ?: "")
                analytics.trackEvent(createApiFailureEvent(sourcePage, feature, error, requestMethod, additionalEventContext))
                throw error
            }
            // NetworkError has no fields to read, so a fixed message is used.
            ResultType.NetworkError -> {
                val error = ApiException(null, "Unable to connect to network")
                analytics.trackEvent(createApiFailureEvent(sourcePage, feature, error, requestMethod, additionalEventContext))
                throw error
            }
        }
    }
}

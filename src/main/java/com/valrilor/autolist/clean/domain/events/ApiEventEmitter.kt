/*
 * Builds API lifecycle analytics events for GET, POST and PUT calls and hands each one to the
 * injected Analytics through a single private helper. Each public method fixes only the event type
 * string (request_sent, response_success or response_failure) and supplies a default context map
 * whose http_action comes from the matching HttpMethodType verb. Network, response and unknown
 * errors all share response_failure and differ only in their context keys. Passing eventContext
 * replaces a method's default context entirely.
 */
package com.valrilor.autolist.clean.domain.events

import com.valrilor.autolist.clean.adapter.web.HttpMethodType
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.ApiEvent

class ApiEventEmitter(private val analytics: Analytics) {
    /**
     * Every public method goes through here, which wraps the five values into an ApiEvent in the
     * constructor's positional order. Swapping apiEventType and apiCanonicalName here would
     * mislabel every event.
     */
    private fun logApiEvent(
        sourcePage: String,
        feature: String,
        apiEventType: String,
        apiCanonicalName: String,
        eventContext: Map<String, Any?>,
    ) {
        analytics.trackEvent(
            ApiEvent(sourcePage, feature, apiEventType, apiCanonicalName, eventContext)
        )
    }

    /**
     * Network failures carry no response code and a fixed error message. The default map is
     * rebuilt on each call that omits eventContext.
     */
    fun logGetApiNetworkErrorEvent(
        sourcePage: String,
        feature: String,
        apiCanonicalName: String,
        eventContext: Map<String, Any?> = mapOf(
            "http_response_code" to null,
            "http_action" to HttpMethodType.Get.verb,
            "error_message" to "Unable to connect to network",
        )
    ) {
        logApiEvent(sourcePage, feature, "response_failure", apiCanonicalName, eventContext)
    }

    /**
     * Request events record only the HTTP verb, with no response code or error message keys at
     * all.
     */
    fun logGetApiRequestEvent(
        sourcePage: String,
        feature: String,
        apiCanonicalName: String,
        eventContext: Map<String, Any?> = mapOf("http_action" to HttpMethodType.Get.verb),
    ) {
        logApiEvent(sourcePage, feature, "request_sent", apiCanonicalName, eventContext)
    }

    /**
     * code and message feed only the default eventContext; if a caller passes its own map, both
     * arguments are ignored. For example, code 404 and message "Not Found" give a map with
     * http_response_code 404, http_action from Get and error_message "Not Found".
     */
    fun logGetApiResponseErrorEvent(
        sourcePage: String,
        feature: String,
        apiCanonicalName: String,
        code: Int?,
        message: String?,
        eventContext: Map<String, Any?> = mapOf(
            "http_response_code" to code,
            "http_action" to HttpMethodType.Get.verb,
            "error_message" to message
        )
    ) {
        logApiEvent(sourcePage, feature, "response_failure", apiCanonicalName, eventContext)
    }

    /**
     * The default map always reports 200 whatever the actual status was, so a 201 or 204 response
     * needs an explicit eventContext to be recorded accurately.
     */
    fun logGetApiSuccessEvent(
        sourcePage: String,
        feature: String,
        apiCanonicalName: String,
        eventContext: Map<String, Any?> = mapOf(
            "http_response_code" to 200,
            "http_action" to HttpMethodType.Get.verb,
        )
    ) {
        logApiEvent(sourcePage, feature, "response_success", apiCanonicalName, eventContext)
    }

    /**
     * Unknown errors differ from network errors only in taking the message from the caller; the
     * response code is still null.
     */
    fun logGetApiUnknownErrorEvent(
        sourcePage: String,
        feature: String,
        apiCanonicalName: String,
        message: String?,
        eventContext: Map<String, Any?> = mapOf(
            "http_response_code" to null,
            "http_action" to HttpMethodType.Get.verb,
            "error_message" to message
        )
    ) {
        logApiEvent(sourcePage, feature, "response_failure", apiCanonicalName, eventContext)
    }

    /**
     * Same shape as the GET network error, with only the Post verb changed in http_action.
     */
    fun logPostApiNetworkErrorEvent(
        sourcePage: String,
        feature: String,
        apiCanonicalName: String,
        eventContext: Map<String, Any?> = mapOf(
            "http_response_code" to null,
            "http_action" to HttpMethodType.Post.verb,
            "error_message" to "Unable to connect to network",
        )
    ) {
        logApiEvent(sourcePage, feature, "response_failure", apiCanonicalName, eventContext)
    }

    fun logPostApiRequestEvent(
        sourcePage: String,
        feature: String,
        apiCanonicalName: String,
        eventContext: Map<String, Any?> = mapOf("http_action" to HttpMethodType.Post.verb),
    ) {
        logApiEvent(sourcePage, feature, "request_sent", apiCanonicalName, eventContext)
    }

    /**
     * As with GET, code and message are used only when eventContext is left to its default.
     */
    fun logPostApiResponseErrorEvent(
        sourcePage: String,
        feature: String,
        apiCanonicalName: String,
        code: Int?,
        message: String?,
        eventContext: Map<String, Any?> = mapOf(
            "http_response_code" to code,
            "http_action" to HttpMethodType.Post.verb,
            "error_message" to message
        )
    ) {
        logApiEvent(sourcePage, feature, "response_failure", apiCanonicalName, eventContext)
    }

    /**
     * Hardcodes 200 in the default context, just like the GET success method.
     */
    fun logPostApiSuccessEvent(
        sourcePage: String,
        feature: String,
        apiCanonicalName: String,
        eventContext: Map<String, Any?> = mapOf(
            "http_response_code" to 200,
            "http_action" to HttpMethodType.Post.verb,
        )
    ) {
        logApiEvent(sourcePage, feature, "response_success", apiCanonicalName, eventContext)
    }

    fun logPostApiUnknownErrorEvent(
        sourcePage: String,
        feature: String,
        apiCanonicalName: String,
        message: String?,
        eventContext: Map<String, Any?> = mapOf(
            "http_response_code" to null,
            "http_action" to HttpMethodType.Post.verb,
            "error_message" to message
        )
    ) {
        logApiEvent(sourcePage, feature, "response_failure", apiCanonicalName, eventContext)
    }

    /**
     * The PUT variants repeat the GET set of keys and event types, with only the Put verb changed.
     */
    fun logPutApiNetworkErrorEvent(
        sourcePage: String,
        feature: String,
        apiCanonicalName: String,
        eventContext: Map<String, Any?> = mapOf(
            "http_response_code" to null,
            "http_action" to HttpMethodType.Put.verb,
            "error_message" to "Unable to connect to network",
        )
    ) {
        logApiEvent(sourcePage, feature, "response_failure", apiCanonicalName, eventContext)
    }

    fun logPutApiRequestEvent(
        sourcePage: String,
        feature: String,
        apiCanonicalName: String,
        eventContext: Map<String, Any?> = mapOf("http_action" to HttpMethodType.Put.verb),
    ) {
        logApiEvent(sourcePage, feature, "request_sent", apiCanonicalName, eventContext)
    }

    /**
     * code and message are ignored when a custom eventContext is passed.
     */
    fun logPutApiResponseErrorEvent(
        sourcePage: String,
        feature: String,
        apiCanonicalName: String,
        code: Int?,
        message: String?,
        eventContext: Map<String, Any?> = mapOf(
            "http_response_code" to code,
            "http_action" to HttpMethodType.Put.verb,
            "error_message" to message
        )
    ) {
        logApiEvent(sourcePage, feature, "response_failure", apiCanonicalName, eventContext)
    }

    fun logPutApiSuccessEvent(
        sourcePage: String,
        feature: String,
        apiCanonicalName: String,
        eventContext: Map<String, Any?> = mapOf(
            "http_response_code" to 200,
            "http_action" to HttpMethodType.Put.verb,
        )
    ) {
        logApiEvent(sourcePage, feature, "response_success", apiCanonicalName, eventContext)
    }

    /**
     * Ends the PUT set: a null response code plus the caller's message, recorded as
     * response_failure.
     */
    fun logPutApiUnknownErrorEvent(
        sourcePage: String,
        feature: String,
        apiCanonicalName: String,
        message: String?,
        eventContext: Map<String, Any?> = mapOf(
            "http_response_code" to null,
            "http_action" to HttpMethodType.Put.verb,
            "error_message" to message
        )
    ) {
        logApiEvent(sourcePage, feature, "response_failure", apiCanonicalName, eventContext)
    }
}

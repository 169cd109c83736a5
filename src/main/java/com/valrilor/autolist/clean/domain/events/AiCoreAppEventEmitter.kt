/*
 * Reports AI core request-sent, success and failure events to analytics, with a separate method
 * for GET and for POST in each case. Each public method builds an event context map with the API
 * name and HTTP action, adds timing and a response code where they apply, merges the caller's
 * extra entries last, and passes the map to logEvent. logEvent wraps it in an AppEvent and hands
 * that to Analytics.trackEvent. Because the extras are put last, an extra with the same key as a
 * built-in entry replaces that entry.
 */
package com.valrilor.autolist.clean.domain.events

import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.AppEvent

class AiCoreAppEventEmitter(private val analytics: Analytics) {

    /**
     * Every public method ends here, so the event name passed as appEventType is the only thing
     * separating sent, success and failure events.
     */
    private fun logEvent(
        sourcePage: String,
        feature: String,
        appEventType: String,
        eventContext: Map<String, Any>
    ) {
        val appEvent = AppEvent(
            sourcePage = sourcePage,
            feature = feature,
            appEventType = appEventType,
            eventContext = eventContext
        )
        analytics.trackEvent(appEvent)
    }

    fun logRequestSentGet(
        sourcePage: String,
        feature: String,
        apiCanonicalName: String,
        additionalEventContext: Map<String, Any> = emptyMap()
    ) {
        val eventContext = buildMap {
            put("api_canonical_name", apiCanonicalName)
            put("aicore_action", "GET")
            // For example, extras of mapOf("aicore_action" to "HEAD") would log HEAD instead of
            // GET.
            putAll(additionalEventContext)
        }
        logEvent(sourcePage, feature, "aicore_request_sent", eventContext)
    }

    fun logRequestSentPost(
        sourcePage: String,
        feature: String,
        apiCanonicalName: String,
        additionalEventContext: Map<String, Any> = emptyMap()
    ) {
        val eventContext = buildMap {
            put("api_canonical_name", apiCanonicalName)
            put("aicore_action", "POST")
            putAll(additionalEventContext)
        }
        logEvent(sourcePage, feature, "aicore_request_sent", eventContext)
    }

    /**
     * The caller measures responseTimeMillis and passes it in; this class does no timing of its
     * own.
     */
    fun logResponseSuccessGet(
        sourcePage: String,
        feature: String,
        apiCanonicalName: String,
        responseTimeMillis: Long,
        additionalEventContext: Map<String, Any> = emptyMap()
    ) {
        val eventContext = buildMap {
            put("api_canonical_name", apiCanonicalName)
            put("aicore_response_time_millis", responseTimeMillis)
            // The code is fixed at 200 because the success methods take no code parameter.
            put("aicore_response_code", 200)
            put("aicore_action", "GET")
            putAll(additionalEventContext)
        }
        logEvent(sourcePage, feature, "aicore_response_success", eventContext)
    }

    fun logResponseSuccessPost(
        sourcePage: String,
        feature: String,
        apiCanonicalName: String,
        responseTimeMillis: Long,
        additionalEventContext: Map<String, Any> = emptyMap()
    ) {
        val eventContext = buildMap {
            put("api_canonical_name", apiCanonicalName)
            put("aicore_response_time_millis", responseTimeMillis)
            put("aicore_response_code", 200)
            put("aicore_action", "POST")
            putAll(additionalEventContext)
        }
        logEvent(sourcePage, feature, "aicore_response_success", eventContext)
    }

    fun logResponseFailureGet(
        sourcePage: String,
        feature: String,
        apiCanonicalName: String,
        responseTimeMillis: Long,
        code: Int?,
        errorMessage: String?,
        additionalEventContext: Map<String, Any> = emptyMap()
    ) {
        val eventContext = buildMap {
            put("api_canonical_name", apiCanonicalName)
            put("aicore_response_time_millis", responseTimeMillis)
            put("aicore_action", "GET")
            // Code and message are added only when they are non-null. For example, code = null
            // with errorMessage = "timeout" gives a context with no aicore_response_code key.
            code?.let { put("aicore_response_code", it) }
            errorMessage?.let { put("aicore_error_message", it) }
            putAll(additionalEventContext)
        }
        logEvent(sourcePage, feature, "aicore_response_failure", eventContext)
    }

    fun logResponseFailurePost(
        sourcePage: String,
        feature: String,
        apiCanonicalName: String,
        responseTimeMillis: Long,
        code: Int?,
        errorMessage: String?,
        additionalEventContext: Map<String, Any> = emptyMap()
    ) {
        // Builds the same keys as the GET failure method, with only the action value changed to
        // POST.
        val eventContext = buildMap {
            put("api_canonical_name", apiCanonicalName)
            put("aicore_response_time_millis", responseTimeMillis)
            put("aicore_action", "POST")
            code?.let { put("aicore_response_code", it) }
            errorMessage?.let { put("aicore_error_message", it) }
            putAll(additionalEventContext)
        }
        logEvent(sourcePage, feature, "aicore_response_failure", eventContext)
    }

    private companion object
}

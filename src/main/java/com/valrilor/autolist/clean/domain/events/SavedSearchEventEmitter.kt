/*
 * Builds saved-search analytics events and passes each one to the injected Analytics with
 * trackEvent, one event per public call. Lifecycle logs (create, destroy, duplicate, edit) send an
 * AppEvent that carries the search parameters. The HTTP logs follow a request_sent, then
 * response_success or response_failure pattern and build an ApiEvent through the private helpers.
 * Delete and edit requests use fixed source pages, while fetch and post requests take the caller's
 * page. The class holds no state besides the analytics reference, so its calls need no set order.
 */
package com.valrilor.autolist.clean.domain.events

import com.valrilor.autolist.api.LegacyApiError
import com.valrilor.autolist.clean.adapter.web.HttpMethodType
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.ApiEvent
import com.valrilor.autolist.core.analytics.events.AppEvent
import com.valrilor.autolist.utils.Query
import com.valrilor.autolist.utils.SearchUtils

class SavedSearchEventEmitter(private val analytics: Analytics) {
    /**
     * Every ApiEvent from this class uses the literal "saved_search" in two positions. Only the
     * source page, the apiType stage and the context map change between events.
     */
    private fun buildApiEvent(
        contextData: Map<String, Any?>,
        sourcePage: String,
        apiType: String,
    ) = ApiEvent(sourcePage, "saved_search", apiType, "saved_search", contextData)

    /**
     * Failure context differs from success context only by error_message. Both the code and the
     * message may be null, and their keys stay in the map with a null value rather than being
     * dropped.
     */
    private fun createFailureContextData(
        httpAction: String,
        responseCode: Int?,
        error: String?,
    ): Map<String, Any?> =
        mapOf(
            "http_action" to httpAction,
            "http_response_code" to responseCode,
            "error_message" to error
        )

    private fun createSuccessContextData(
        httpAction: String,
        responseCode: Int?,
    ): Map<String, Any?> =
        mapOf(
            "http_action" to httpAction,
            "http_response_code" to responseCode
        )

    /**
     * Create and duplicate encode the search with getEventParamMap, while destroy and edit use
     * SearchUtils.convertToV2ParamMap. The params payload can therefore differ in shape between
     * these events.
     */
    fun logSavedSearchCreate(searchQuery: Query, sourcePage: String) {
        val map = mapOf("params" to searchQuery.getEventParamMap())
        analytics.trackEvent(AppEvent(sourcePage, "saved_search", "saved_search_create", map))
    }

    /**
     * Attempt events carry only the HTTP verb and no response code.
     */
    fun logSavedSearchDeleteAttempt() {
        val pairAsMap = mapOf("http_action" to HttpMethodType.Delete.verb)
        val event = buildApiEvent(pairAsMap, "saved_searches", "request_sent")
        analytics.trackEvent(event)
    }

    fun logSavedSearchDeleteFailure(apiError: LegacyApiError) {
        val data = createFailureContextData(
            HttpMethodType.Delete.verb,
            apiError.code,
            apiError.message
        )
        val event = buildApiEvent(data, "saved_searches", "response_failure")
        analytics.trackEvent(event)
    }

    fun logSavedSearchDeleteSuccess() {
        // Every success event here reports the literal 200 as its response code; the value is not
        // read from a response.
        val data = createSuccessContextData(HttpMethodType.Delete.verb, 200)
        val event = buildApiEvent(data, "saved_searches", "response_success")
        analytics.trackEvent(event)
    }

    fun logSavedSearchDestroy(searchQuery: Query) {
        val params = SearchUtils.convertToV2ParamMap(searchQuery)
        val map = mapOf("params" to params)
        analytics.trackEvent(AppEvent("saved_searches", "saved_search", "saved_search_delete", map))
    }

    fun logSavedSearchDuplicate(searchQuery: Query, sourcePage: String) {
        val map = mapOf("params" to searchQuery.getEventParamMap())
        analytics.trackEvent(AppEvent(sourcePage, "saved_search", "saved_search_duplicate_attempt", map))
    }

    /**
     * A null query still leaves its key in the map, set to null. For example, an edit with no
     * previous query gives old_params = null next to the new params.
     */
    fun logSavedSearchEdit(oldQuery: Query?, newQuery: Query?) {
        val map = mapOf(
            "params" to newQuery?.let { SearchUtils.convertToV2ParamMap(it) },
            "old_params" to oldQuery?.let { SearchUtils.convertToV2ParamMap(it) }
        )
        analytics.trackEvent(AppEvent("edit_saved_search", "saved_search", "saved_search_edit", map))
    }

    fun logSavedSearchEditAttempt() {
        val data = mapOf("http_action" to HttpMethodType.Put.verb)
        val event = buildApiEvent(data, "edit_saved_search", "request_sent")
        analytics.trackEvent(event)
    }

    fun logSavedSearchEditFailure(apiError: LegacyApiError) {
        val data = createFailureContextData(HttpMethodType.Put.verb, apiError.code, apiError.message)
        val event = buildApiEvent(data, "edit_saved_search", "response_failure")
        analytics.trackEvent(event)
    }

    fun logSavedSearchEditSuccess() {
        val data = createSuccessContextData(HttpMethodType.Put.verb, 200)
        val event = buildApiEvent(data, "edit_saved_search", "response_success")
        analytics.trackEvent(event)
    }

    fun logSavedSearchFetchAttempt(sourcePage: String) {
        val data = mapOf("http_action" to HttpMethodType.Get.verb)
        val event = buildApiEvent(data, sourcePage, "request_sent")
        analytics.trackEvent(event)
    }

    fun logSavedSearchFetchFailure(apiError: LegacyApiError, sourcePage: String) {
        val data = createFailureContextData(HttpMethodType.Get.verb, apiError.code, apiError.message)
        val event = buildApiEvent(data, sourcePage, "response_failure")
        analytics.trackEvent(event)
    }

    fun logSavedSearchFetchSuccess(sourcePage: String) {
        val data = createSuccessContextData(HttpMethodType.Get.verb, 200)
        val event = buildApiEvent(data, sourcePage, "response_success")
        analytics.trackEvent(event)
    }

    fun logSavedSearchPostAttempt(sourcePage: String) {
        val data = mapOf("http_action" to HttpMethodType.Post.verb)
        val event = buildApiEvent(data, sourcePage, "request_sent")
        analytics.trackEvent(event)
    }

    /**
     * Unlike the other failure logs, this one accepts any Throwable. The code is taken only when
     * the error is a LegacyApiError and is null otherwise, while the message always comes from the
     * throwable itself.
     */
    fun logSavedSearchPostFailure(error: Throwable, sourcePage: String) {
        val errorCode = (error as? LegacyApiError)?.code
        val data = createFailureContextData(HttpMethodType.Post.verb, errorCode, error.message)
        val event = buildApiEvent(data, sourcePage, "response_failure")
        analytics.trackEvent(event)
    }

    fun logSavedSearchPostSuccess(sourcePage: String) {
        val data = createSuccessContextData(HttpMethodType.Post.verb, 200)
        val event = buildApiEvent(data, sourcePage, "response_success")
        analytics.trackEvent(event)
    }
}

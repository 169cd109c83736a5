/*
 * Fetches the FAQ entries for a listing through FaqRepository and wraps the call in analytics
 * events. execute first reads an id token and logs a request event, then passes the token as a
 * Bearer string along with the listing id. The outcome picks exactly one follow-up event: success
 * logs and returns the list, while a response, network or unknown error logs a failure context and
 * returns null, so none of these outcomes reach callers as an exception. The private builders
 * produce the nested maps each event carries, and they share the category, owner and
 * vin/listing_id keys from the companion.
 */
package com.valrilor.autolist.vdp.faq

import com.valrilor.autolist.clean.adapter.web.HttpMethodType
import com.valrilor.autolist.clean.adapter.web.IdTokenProvider
import com.valrilor.autolist.clean.adapter.web.ResultType
import com.valrilor.autolist.clean.domain.events.ApiEventEmitter
import com.valrilor.autolist.vdp.faq.api.FaqRepository

class FetchFaqItemsUseCase(
    private val faqRepository: FaqRepository,
    private val idTokenProvider: IdTokenProvider,
    private val apiEventEmitter: ApiEventEmitter,
) {
    /**
     * Returns the fetched list on success and null on each of the three error outcomes; sourcePage
     * and feature pass unchanged into every event call.
     */
    suspend fun execute(
        sourcePage: String,
        feature: String,
        vin: String,
        listingId: Int,
    ): List<FaqItem>? {
        val label = ANALYTICS_LABEL

        // The token is read before the request event is logged, and that same value goes into the
        // Bearer string handed to the repository below.
        val idToken = idTokenProvider.getIdTokenNullable()
        apiEventEmitter.logGetApiRequestEvent(
            sourcePage,
            feature,
            label,
            buildRequestContext(vin, listingId)
        )

        // Each branch logs its outcome event before yielding the value of the when, and that value
        // becomes the method's result.
        return when (val response = faqRepository.getFaqItems("Bearer $idToken", listingId)) {
            is ResultType.Success -> {
                apiEventEmitter.logGetApiSuccessEvent(
                    sourcePage,
                    feature,
                    label,
                    buildSuccessContext(vin, listingId)
                )
                response.value
            }

            is ResultType.ResponseError -> {
                // The server's status code and error text are recorded twice: once as event
                // arguments and again inside the context's value map.
                val context = buildFailureContext(vin, listingId, response.code, response.error)
                apiEventEmitter.logGetApiResponseErrorEvent(
                    sourcePage,
                    feature,
                    label,
                    response.code,
                    response.error,
                    context
                )
                null
            }

            is ResultType.NetworkError -> {
                // A network failure has no HTTP status, so code is null and a fixed message fills
                // the error text; the value map then holds vin, listing_id, the GET verb,
                // http_response_code null and error_message "Unable to connect to network".
                val context = buildFailureContext(
                    vin,
                    listingId,
                    code = null,
                    errorMessage = NETWORK_ERROR_MESSAGE
                )
                apiEventEmitter.logGetApiNetworkErrorEvent(
                    sourcePage,
                    feature,
                    label,
                    context
                )
                null
            }

            is ResultType.UnknownError -> {
                val context = buildFailureContext(
                    vin,
                    listingId,
                    code = null,
                    errorMessage = response.error
                )
                apiEventEmitter.logGetApiUnknownErrorEvent(
                    sourcePage,
                    feature,
                    label,
                    response.error,
                    context
                )
                null
            }
        }
    }

    /**
     * Builds the context for all three error branches; the inner value map adds the HTTP code and
     * error message, either of which may be null. Its action is the same "backend-response" string
     * that success uses, so only the label tells the two apart.
     */
    private fun buildFailureContext(
        vin: String,
        listingId: Int,
        code: Int?,
        errorMessage: String?
    ) = mapOf(
        FIELD_CATEGORY to ANALYTICS_CATEGORY,
        FIELD_ACTION to ANALYTICS_ACTION,
        FIELD_LABEL to FAILURE_LABEL,
        FIELD_OWNER to ANALYTICS_OWNER,
        FIELD_VALUE to mapOf(
            VIN_KEY to vin,
            LISTING_ID_KEY to listingId,
            FIELD_HTTP_ACTION to HttpMethodType.Get.verb,
            FIELD_HTTP_RESPONSE_CODE to code,
            FIELD_ERROR_MESSAGE to errorMessage
        )
    )

    /**
     * Context for the request event, with action backend-request and no response fields, because
     * it is logged before the repository call.
     */
    private fun buildRequestContext(vin: String, listingId: Int) = mapOf(
        FIELD_CATEGORY to ANALYTICS_CATEGORY,
        FIELD_ACTION to REQUEST_ACTION,
        FIELD_LABEL to REQUEST_LABEL,
        FIELD_OWNER to ANALYTICS_OWNER,
        FIELD_VALUE to mapOf(
            VIN_KEY to vin,
            LISTING_ID_KEY to listingId,
            FIELD_HTTP_ACTION to HttpMethodType.Get.verb
        )
    )

    /**
     * The success context records HTTP_OK (200) as the response code every time, instead of
     * reading a status from the response.
     */
    private fun buildSuccessContext(vin: String, listingId: Int) = mapOf(
        FIELD_CATEGORY to ANALYTICS_CATEGORY,
        FIELD_ACTION to SUCCESS_ACTION,
        FIELD_LABEL to SUCCESS_LABEL,
        FIELD_OWNER to ANALYTICS_OWNER,
        FIELD_VALUE to mapOf(
            VIN_KEY to vin,
            LISTING_ID_KEY to listingId,
            FIELD_HTTP_ACTION to HttpMethodType.Get.verb,
            FIELD_HTTP_RESPONSE_CODE to HTTP_OK
        )
    )

    /**
     * Keys and values for the analytics maps; ANALYTICS_ACTION and SUCCESS_ACTION hold the same
     * string.
     */
    private companion object {
        // Analytics
        private const val ANALYTICS_CATEGORY = "vehicle-information"
        private const val ANALYTICS_OWNER = "autolist-mobile"

        private const val ANALYTICS_ACTION = "backend-response"
        private const val ANALYTICS_LABEL = "ai_faq"

        private const val REQUEST_ACTION = "backend-request"
        private const val REQUEST_LABEL = "request_sent"

        private const val SUCCESS_ACTION = "backend-response"
        private const val SUCCESS_LABEL = "response_success"

        private const val FAILURE_LABEL = "response_failure"

        private const val VIN_KEY = "vin"
        private const val LISTING_ID_KEY = "listing_id"
        private const val FIELD_CATEGORY = "category"
        private const val FIELD_ACTION = "action"
        private const val FIELD_LABEL = "label"
        private const val FIELD_OWNER = "owner"
        private const val FIELD_VALUE = "value"

        private const val FIELD_HTTP_ACTION = "http_action"
        private const val FIELD_HTTP_RESPONSE_CODE = "http_response_code"
        private const val FIELD_ERROR_MESSAGE = "error_message"

        private const val HTTP_OK = 200
        private const val NETWORK_ERROR_MESSAGE = "Unable to connect to network"
    }
}

/*
 * Sends a user's positive or negative feedback on one FAQ entry to FaqRepository and reports the
 * call through analytics events. execute reads an id token, logs a request event, builds a
 * feedback body stamped with the injected clock's current time, then posts it for the given FAQ
 * uuid. Success logs a success event and returns normally; each error outcome logs its failure
 * event and then throws ApiException, so callers must be ready to catch it. The context builders
 * match the fetch use case's maps but add faq_index and use the POST verb.
 */
package com.valrilor.autolist.vdp.faq

import com.valrilor.autolist.clean.adapter.web.ApiException
import com.valrilor.autolist.clean.adapter.web.HttpMethodType
import com.valrilor.autolist.clean.adapter.web.IdTokenProvider
import com.valrilor.autolist.clean.adapter.web.ResultType
import com.valrilor.autolist.clean.domain.events.ApiEventEmitter
import com.valrilor.autolist.vdp.faq.api.FaqRepository
import com.valrilor.autolist.vdp.faq.api.FaqSubmitFeedbackRequest

import kotlinx.datetime.Clock

class SendFaqItemFeedbackUseCase(
    private val faqRepository: FaqRepository,
    private val idTokenProvider: IdTokenProvider,
    private val apiEventEmitter: ApiEventEmitter,
    private val clock: Clock,
) {
    /**
     * faqIndex only feeds the analytics maps: the entry is identified to the repository by
     * faqUuid, and isPositive only chooses the request reason.
     */
    suspend fun execute(
        sourcePage: String,
        feature: String,
        faqUuid: String,
        isPositive: Boolean,
        vin: String,
        listingId: Int,
        faqIndex: Int,
    ) {
        val label = ANALYTICS_LABEL

        // The request event is logged before the body is built and sent, so it is recorded for
        // every attempt whatever the outcome.
        val idToken = idTokenProvider.getIdTokenNullable()
        apiEventEmitter.logPostApiRequestEvent(
            sourcePage,
            feature,
            label,
            buildRequestContext(vin, listingId, faqIndex)
        )

        val request = buildFeedbackRequest(isPositive)
        // The when is used as an expression whose branches either end in a logging call or throw,
        // so returning it simply ends the method.
        return when (val response = faqRepository.sendFaqFeedback("Bearer $idToken", faqUuid, request)) {
            is ResultType.Success -> {
                apiEventEmitter.logPostApiSuccessEvent(
                    sourcePage,
                    feature,
                    label,
                    buildSuccessContext(vin, listingId, faqIndex)
                )
            }

            is ResultType.ResponseError -> {
                val context = buildFailureContext(vin, listingId, faqIndex, response.code, response.error)
                apiEventEmitter.logPostApiResponseErrorEvent(
                    sourcePage,
                    feature,
                    label,
                    response.code,
                    response.error,
                    context
                )
                // The exception is thrown only after logging, so the failure event is always
                // recorded first; it keeps the server code, and a null error text is replaced by a
                // fallback before the exception is built.
                throw ApiException(response.code, response.error ?: "")
            }

            is ResultType.NetworkError -> {
                val context = buildFailureContext(
                    vin,
                    listingId,
                    faqIndex,
                    code = null,
                    errorMessage = NETWORK_ERROR_MESSAGE
                )
                apiEventEmitter.logPostApiNetworkErrorEvent(
                    sourcePage,
                    feature,
                    label,
                    context
                )
                // A network failure has no HTTP status, so the exception carries a null code and
                // the same fixed message that was logged above.
                throw ApiException(null, NETWORK_ERROR_MESSAGE)
            }

            is ResultType.UnknownError -> {
                val context = buildFailureContext(
                    vin,
                    listingId,
                    faqIndex,
                    code = null,
                    errorMessage = response.error
                )
                apiEventEmitter.logPostApiUnknownErrorEvent(
                    sourcePage,
                    feature,
                    label,
                    response.error,
                    context
                )
                // A null error text becomes "An unknown error occurred" in the exception, while
                // the logged context keeps the original value.
                throw ApiException(null, response.error ?: "An unknown error occurred")
            }
        }
    }

    /**
     * Maps the boolean to a reason: true gives "helpful" and false gives "flag". The payload text
     * is fixed, and the timestamp is clock.now() rendered by Instant.toString as an ISO-8601
     * string.
     */
    private fun buildFeedbackRequest(isPositive: Boolean): FaqSubmitFeedbackRequest {
        return FaqSubmitFeedbackRequest(
            if (isPositive) REASON_HELPFUL else REASON_HARMFUL,
            PAYLOAD_SIMPLE,
            clock.now().toString()
        )
    }

    /**
     * Matches the fetch failure context but adds faq_index and uses the POST verb as http_action;
     * code is null for network and unknown errors.
     */
    private fun buildFailureContext(
        vin: String,
        listingId: Int,
        faqIndex: Int,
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
            FAQ_INDEX_KEY to faqIndex,
            FIELD_HTTP_ACTION to HttpMethodType.Post.verb,
            FIELD_HTTP_RESPONSE_CODE to code,
            FIELD_ERROR_MESSAGE to errorMessage
        )
    )

    /**
     * Logged before sending, so this context has no response code or error fields.
     */
    private fun buildRequestContext(vin: String, listingId: Int, faqIndex: Int) = mapOf(
        FIELD_CATEGORY to ANALYTICS_CATEGORY,
        FIELD_ACTION to REQUEST_ACTION,
        FIELD_LABEL to REQUEST_LABEL,
        FIELD_OWNER to ANALYTICS_OWNER,
        FIELD_VALUE to mapOf(
            VIN_KEY to vin,
            LISTING_ID_KEY to listingId,
            FAQ_INDEX_KEY to faqIndex,
            FIELD_HTTP_ACTION to HttpMethodType.Post.verb
        )
    )

    /**
     * Records 200 as the response code for every success, instead of a status read from the
     * response.
     */
    private fun buildSuccessContext(vin: String, listingId: Int, faqIndex: Int) = mapOf(
        FIELD_CATEGORY to ANALYTICS_CATEGORY,
        FIELD_ACTION to SUCCESS_ACTION,
        FIELD_LABEL to SUCCESS_LABEL,
        FIELD_OWNER to ANALYTICS_OWNER,
        FIELD_VALUE to mapOf(
            VIN_KEY to vin,
            LISTING_ID_KEY to listingId,
            FAQ_INDEX_KEY to faqIndex,
            FIELD_HTTP_ACTION to HttpMethodType.Post.verb,
            FIELD_HTTP_RESPONSE_CODE to HTTP_OK
        )
    )

    private companion object {
        // Analytics
        private const val ANALYTICS_CATEGORY = "vehicle-information"
        private const val ANALYTICS_OWNER = "autolist-mobile"

        private const val ANALYTICS_ACTION = "backend-response"
        // The feedback label differs from the fetch label, while category, owner and action
        // strings are the same in both use cases.
        private const val ANALYTICS_LABEL = "ai_faq_feedback"

        private const val REQUEST_ACTION = "backend-request"
        private const val REQUEST_LABEL = "request_sent"

        private const val SUCCESS_ACTION = "backend-response"
        private const val SUCCESS_LABEL = "response_success"

        private const val FAILURE_LABEL = "response_failure"

        private const val VIN_KEY = "vin"
        private const val LISTING_ID_KEY = "listing_id"
        private const val FAQ_INDEX_KEY = "faq_index"
        private const val FIELD_CATEGORY = "category"
        private const val FIELD_ACTION = "action"
        private const val FIELD_LABEL = "label"
        private const val FIELD_OWNER = "owner"
        private const val FIELD_VALUE = "value"

        private const val FIELD_HTTP_ACTION = "http_action"
        private const val FIELD_HTTP_RESPONSE_CODE = "http_response_code"
        private const val FIELD_ERROR_MESSAGE = "error_message"

        // Request reasons for the two feedback choices; a negative vote is sent with the flag
        // reason.
        private const val REASON_HELPFUL = "helpful"
        private const val REASON_HARMFUL = "flag"
        private const val PAYLOAD_SIMPLE = "user feedback"

        private const val HTTP_OK = 200
        private const val NETWORK_ERROR_MESSAGE = "Unable to connect to network"
    }
}

/*
 * Runs each FaqApi call through safeApiCall on the injected dispatcher, so callers get a
 * ResultType back instead of a raw response.
 */
package com.valrilor.autolist.vdp.faq.api

import com.valrilor.autolist.clean.adapter.web.ResultType
import com.valrilor.autolist.clean.adapter.web.safeApiCall
import com.valrilor.autolist.vdp.faq.FaqItem
import kotlinx.coroutines.CoroutineDispatcher
class FaqRepository(
    private val faqApi: FaqApi,
    private val dispatcher: CoroutineDispatcher
) {
    suspend fun getFaqItems(authToken: String, listingId: Int): ResultType<List<FaqItem>> = safeApiCall(dispatcher) {
        // When the response has no data list, the result is an empty list, so a successful result
        // never holds null.
        faqApi.getFaqItems(authToken, listingId).data ?: listOf()
    }

    suspend fun sendFaqFeedback(authToken: String, faqUUid: String, request: FaqSubmitFeedbackRequest): ResultType<Unit> = safeApiCall(dispatcher) {
        faqApi.sendFeedback(authToken, faqUUid, request)
    }
}

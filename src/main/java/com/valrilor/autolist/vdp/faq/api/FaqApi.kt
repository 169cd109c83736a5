package com.valrilor.autolist.vdp.faq.api

import unnamed.ds3
import unnamed.k14
import unnamed.mr1
import unnamed.oy1
import unnamed.qz
import unnamed.tp3

/**
 * Each call takes the raw Authorization header value; the caller supplies the full token string.
 */
interface FaqApi {

    @mr1("/autolist-client-gateway/api/faq/v1/faq_items")
    suspend fun getFaqItems(
        @oy1("Authorization") authToken: String,
        @k14("listing_id") listingId: Int
    ): FaqItemsResponse

    /**
     * The {uuid} path segment matches the name given to faqUuid.
     */
    @tp3("/autolist-client-gateway/api/faq/v1/faq_items/{uuid}/feedback")
    suspend fun sendFeedback(
        @oy1("Authorization") authToken: String,
        @ds3("uuid") faqUuid: String,
        @qz request: FaqSubmitFeedbackRequest
    )
}

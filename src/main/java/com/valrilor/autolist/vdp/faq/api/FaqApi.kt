/*
 * Declares the Retrofit endpoints for loading the FAQ items of one listing and for posting
 * feedback on a single item. Both calls send the caller's token in the Authorization header and
 * suspend until the response arrives.
 */
package com.valrilor.autolist.vdp.faq.api

import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Body
import retrofit2.http.POST
interface FaqApi {

    @GET("/autolist-client-gateway/api/faq/v1/faq_items")
    suspend fun getFaqItems(
        @Header("Authorization") authToken: String,
        @Query("listing_id") listingId: Int
    ): FaqItemsResponse

    @POST("/autolist-client-gateway/api/faq/v1/faq_items/{uuid}/feedback")
    suspend fun sendFeedback(
        @Header("Authorization") authToken: String,
        @Path("uuid") faqUuid: String,
        @Body request: FaqSubmitFeedbackRequest
    )
}

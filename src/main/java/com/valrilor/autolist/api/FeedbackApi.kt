/*
 * Posts feedback to the gateway, with a header asking it to bypass its branded error template.
 */
package com.valrilor.autolist.api

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface FeedbackApi {
    @Headers("X-Bypass-Branded-Error-Template: true")
    @POST("/autolist-client-gateway/api/feedback/v1")
    suspend fun sendFeedback(@Body request: FeedbackRequest)
}

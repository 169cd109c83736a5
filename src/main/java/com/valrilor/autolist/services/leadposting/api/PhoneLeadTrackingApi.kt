/*
 * Retrofit endpoint that posts a phone lead tracking request and suspends until the tracking
 * response arrives.
 */
package com.valrilor.autolist.services.leadposting.api

import retrofit2.http.Body
import retrofit2.http.POST

interface PhoneLeadTrackingApi {
    @POST("/autolist-client-gateway/api/lead-track/v1")
    suspend fun trackPhoneLead(
        @Body request: PhoneLeadTrackRequest,
    ): PhoneLeadTrackResponse
}

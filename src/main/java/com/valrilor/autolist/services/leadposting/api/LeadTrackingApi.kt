/*
 * Retrofit interface that POSTs dealer website clicks, map clicks and phone leads to the client
 * gateway. Each call is a suspend function. The two click calls need an Authorization token and
 * return nothing. The phone call takes no token and returns a PhoneLeadTrackResponse.
 */
package com.valrilor.autolist.services.leadposting.api

import retrofit2.http.POST
import retrofit2.http.Headers
import retrofit2.http.Body
import retrofit2.http.Header

interface LeadTrackingApi {
    @Headers("X-Bypass-Branded-Error-Template: true")
    @POST("/autolist-client-gateway/api/v1/lead-submit/website-click")
    suspend fun trackWebsiteClick(
        @Header(value = "Authorization")
        authToken: String,
        @Body
        request: DealerLeadRequest
    )

    @Headers("X-Bypass-Branded-Error-Template: true")
    @POST("/autolist-client-gateway/api/v1/lead-submit/map-click")
    suspend fun trackMapClick(
        @Header(value = "Authorization")
        authToken: String,
        @Body
        request: DealerLeadRequest
    )

    @Headers("X-Bypass-Branded-Error-Template: true")
    @POST("/autolist-client-gateway/api/lead-track/v1")
    suspend fun trackPhoneLead(
        @Body
        request: PhoneLeadTrackRequest
    ): PhoneLeadTrackResponse
}

package com.valrilor.autolist.services.leadposting.api

import unnamed.PathAnnotation
import unnamed.HeaderAnnotation
import unnamed.BodyAnnotation
import unnamed.ValueAnnotation

/**
 * All three calls send the header X-Bypass-Branded-Error-Template: true.
 */
interface LeadTrackingApi {
    @HeaderAnnotation("X-Bypass-Branded-Error-Template: true")
    @PathAnnotation("/autolist-client-gateway/api/v1/lead-submit/website-click")
    suspend fun trackWebsiteClick(
        @ValueAnnotation(value = "Authorization")
        authToken: String,
        @BodyAnnotation
        request: DealerLeadRequest
    )

    @HeaderAnnotation("X-Bypass-Branded-Error-Template: true")
    @PathAnnotation("/autolist-client-gateway/api/v1/lead-submit/map-click")
    suspend fun trackMapClick(
        @ValueAnnotation(value = "Authorization")
        authToken: String,
        @BodyAnnotation
        request: DealerLeadRequest
    )

    /**
     * Unlike the click calls, this one takes no Authorization value and returns a
     * PhoneLeadTrackResponse.
     */
    @HeaderAnnotation("X-Bypass-Branded-Error-Template: true")
    @PathAnnotation("/autolist-client-gateway/api/lead-track/v1")
    suspend fun trackPhoneLead(
        @BodyAnnotation
        request: PhoneLeadTrackRequest
    ): PhoneLeadTrackResponse
}

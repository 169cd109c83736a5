package com.valrilor.autolist.api

import unnamed.BodyParam
import unnamed.HeaderValues
import unnamed.HttpPost

interface FeedbackApi {
    /**
     * The function returns Unit, so no response body reaches callers.
     */
    @HeaderValues("X-Bypass-Branded-Error-Template: true")
    @HttpPost("/autolist-client-gateway/api/feedback/v1")
    suspend fun sendFeedback(@BodyParam request: FeedbackRequest)
}

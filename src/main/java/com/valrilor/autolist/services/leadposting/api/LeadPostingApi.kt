package com.valrilor.autolist.services.leadposting.api

import unnamed.qz
import unnamed.tp3

/**
 * Both endpoints return LeadPostResponse; only the request body type differs.
 */
interface LeadPostingApi {
    @tp3("/leads")
    suspend fun leadPost(@qz requestBody: LeadPostRequest): LeadPostResponse

    @tp3("/api/v2/leads")
    suspend fun leadPostV2(@qz requestBody: LeadPostRequestV2): LeadPostResponse
}

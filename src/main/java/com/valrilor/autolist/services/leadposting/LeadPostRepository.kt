/*
 * Sends lead requests to the two lead-posting endpoints on the given dispatcher. Each call goes
 * through safeApiCall, so callers get a ResultType to branch on instead of handling exceptions.
 * LeadPostUseCase picks which of the two methods to call.
 */
package com.valrilor.autolist.services.leadposting

import com.valrilor.autolist.clean.adapter.web.ResultType
import com.valrilor.autolist.clean.adapter.web.safeApiCall
import com.valrilor.autolist.services.leadposting.api.LeadPostRequest
import com.valrilor.autolist.services.leadposting.api.LeadPostRequestV2
import com.valrilor.autolist.services.leadposting.api.LeadPostResponse
import com.valrilor.autolist.services.leadposting.api.LeadPostingApi

import kotlinx.coroutines.CoroutineDispatcher

class LeadPostRepository(
    private val leadApi: LeadPostingApi,
    private val dispatcher: CoroutineDispatcher
) {
    /**
     * Both methods differ only in the request type and the endpoint they hit.
     */
    suspend fun postLead(requestBody: LeadPostRequest): ResultType<LeadPostResponse> =
        dispatcher.safeApiCall { leadApi.leadPost(requestBody) }

    suspend fun postV2Lead(requestBody: LeadPostRequestV2): ResultType<LeadPostResponse> =
        dispatcher.safeApiCall { leadApi.leadPostV2(requestBody) }
}

package com.valrilor.autolist.services.leadposting

import com.valrilor.autolist.api.requests.LeadPostRequest
import com.valrilor.autolist.models.LeadPostResult

import u8.a_2
import u8.o_2

/**
 * leadPost suspends, so only coroutines or suspend functions can call it.
 */
interface LeadPostingApi {
    @o_2("/leads")
    suspend fun leadPost(@a_2 request: LeadPostRequest): LeadPostResult
}

/*
 * Retrofit service whose suspend call POSTs a LeadPostRequest body to /leads and returns the
 * decoded LeadPostResult.
 */
package com.valrilor.autolist.services.leadposting

import com.valrilor.autolist.api.requests.LeadPostRequest
import com.valrilor.autolist.models.LeadPostResult

import retrofit2.http.Body
import retrofit2.http.POST
interface LeadPostingApi {
    @POST("/leads")
    suspend fun leadPost(@Body request: LeadPostRequest): LeadPostResult
}

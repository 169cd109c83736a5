/*
 * Declares Retrofit suspend endpoints that POST a lead body and parse the reply as
 * LeadPostResponse.
 */
package com.valrilor.autolist.services.leadposting.api

import retrofit2.http.Body
import retrofit2.http.POST
interface LeadPostingApi {
    @POST("/leads")
    suspend fun leadPost(@Body requestBody: LeadPostRequest): LeadPostResponse

    /**
     * Both versions share one response type.
     */
    @POST("/api/v2/leads")
    suspend fun leadPostV2(@Body requestBody: LeadPostRequestV2): LeadPostResponse
}

/*
 * Declares the Retrofit endpoints for financing terms and soft pulls. Each is a suspend POST that
 * sends a request wrapper as its body and adds fixed Autolist-Retry and timeout headers.
 */
package com.valrilor.autolist.api

import com.valrilor.autolist.clean.adapter.repositories.models.FinancingTermsResponse
import com.valrilor.autolist.clean.adapter.repositories.models.SoftPullResponse
import com.valrilor.autolist.clean.networking.entities.FinancingTermsRequestWrapper
import com.valrilor.autolist.clean.networking.entities.SoftPullRequestWrapper
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
interface OAuth2FinancingApi {
    @Headers("Autolist-Retry: true", "timeout: 20000")
    @POST("api/financing_terms")
    suspend fun getFinancingTerms(
        @Body financingTermsRequest: FinancingTermsRequestWrapper
    ): FinancingTermsResponse

    /**
     * The leading slash makes this path resolve from the host root rather than relative to the
     * base URL path, unlike financing_terms above.
     */
    @Headers("Autolist-Retry: true", "timeout: 20000")
    @POST("/api/softpulls")
    suspend fun makeSoftPull(@Body request: SoftPullRequestWrapper): SoftPullResponse
}

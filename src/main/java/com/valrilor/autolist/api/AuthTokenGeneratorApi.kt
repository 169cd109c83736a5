/*
 * Declares a Retrofit endpoint that posts an AuthTokenRequest to /token and returns the AuthToken
 * through ErrorHandlingAdapter's call type.
 */
package com.valrilor.autolist.api

import com.valrilor.autolist.api.requests.AuthTokenRequest
import com.valrilor.autolist.models.AuthToken
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface AuthTokenGeneratorApi {
    /**
     * The leading slash makes Retrofit resolve /token from the base URL's host root, ignoring any
     * base path.
     */
    @POST("/token")
    @Headers(
        "Autolist-Retry: true",
        "timeout: 20000",
    )
    fun getAuthTokenForEmail(@Body request: AuthTokenRequest): ErrorHandlingAdapter.ApiCall<AuthToken>
}

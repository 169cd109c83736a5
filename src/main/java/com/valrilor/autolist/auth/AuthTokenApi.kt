/*
 * One suspend POST: the request is sent as the body and the reply is parsed into AuthToken.
 */
package com.valrilor.autolist.auth

import com.valrilor.autolist.api.requests.AuthTokenRequest
import com.valrilor.autolist.models.AuthToken
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * The token cloud function: a custom Firebase token for an email (and uid, when known). Built on
 * the retrofit whose base URL is the firebase_auth_token_cloud_function_api resource.
 */
interface AuthTokenApi {
    /**
     * The leading slash resolves the path against the base URL's host, dropping any path the base
     * URL has.
     */
    @POST("/token")
    @Headers(
        "Autolist-Retry: true",
        "timeout: 20000",
    )
    suspend fun fetchAuthToken(@Body request: AuthTokenRequest): AuthToken
}

/*
 * Declares a Retrofit endpoint that posts sign-in credentials with an x-campaigns header and
 * suspends until a User is returned.
 */
package com.valrilor.autolist.auth

import com.valrilor.autolist.api.requests.UserSignInRequest
import com.valrilor.autolist.models.User
import retrofit2.http.Header
import retrofit2.http.Body
import retrofit2.http.POST
interface AuthApi {
    @POST("/users/sign_in")
    suspend fun signInUser(
        @Header("x-campaigns") authToken: String,
        @Body requestBody: UserSignInRequest,
    ): User
}

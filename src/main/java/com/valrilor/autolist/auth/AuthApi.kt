package com.valrilor.autolist.auth

import com.valrilor.autolist.api.requests.UserSignInRequest
import com.valrilor.autolist.models.User
import unnamed.oy1
import unnamed.qz
import unnamed.tp3

/**
 * Suspends until the sign-in call returns the signed-in User.
 */
interface AuthApi {
    @tp3("/users/sign_in")
    suspend fun signInUser(
        @oy1("x-campaigns") authToken: String,
        @qz requestBody: UserSignInRequest,
    ): User
}

/*
 * Wraps the UserApi user endpoints so that each call is authenticated with the signed-in Firebase
 * user's ID token and returns a ResultType. Each public method fetches the token first, then makes
 * one API call inside safeApiCall on the injected coroutine context.
 */
package com.valrilor.autolist.user

import com.valrilor.autolist.api.requests.SearchEventRequest
import com.valrilor.autolist.api.requests.UserCreateRequest
import com.valrilor.autolist.api.requests.UserUpdateRequest
import com.valrilor.autolist.clean.adapter.web.ApiException
import com.valrilor.autolist.clean.adapter.web.ResultType
import com.valrilor.autolist.clean.adapter.web.safeApiCall
import com.valrilor.autolist.models.SearchEventsResponse
import com.valrilor.autolist.models.User
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.tasks.await
import kotlin.coroutines.CoroutineContext

class UserRepository(
    private val userApi: UserApi,
    private val firebaseAuth: FirebaseAuth,
    private val coroutineContext: CoroutineContext,
) {
    /**
     * Passing false lets Firebase return its cached token rather than forcing a refresh; a missing
     * user or token becomes an ApiException, thrown inside the callers' safeApiCall blocks.
     */
    private suspend fun getFirebaseToken(): String =
        firebaseAuth.currentUser
            ?.getIdToken(false)
            ?.await()
            ?.token
            ?: throw ApiException(null, "Firebase Token is null")

    suspend fun createAnonymousAccountFor(user: User): ResultType<User> {
        // without a signed-in Firebase user there is no token to send
        if (firebaseAuth.currentUser == null) return ResultType.UnknownError("no token available")
        // If safeApiCall yields null, the method returns the same UnknownError as the missing-user
        // check.
        return safeApiCall(coroutineContext) {
            val token = getFirebaseToken()
            userApi.createUser(token, UserCreateRequest(user))
        }
            ?: ResultType.UnknownError("no token available")
    }

    suspend fun deleteUser(): ResultType<Unit> =
        safeApiCall(coroutineContext) {
            val token = getFirebaseToken()
            userApi.deleteUser(token)
        }

    suspend fun fetchUser(): ResultType<User> =
        safeApiCall(coroutineContext) {
            val token = getFirebaseToken()
            userApi.getUser(token)
        }

    suspend fun updateUser(request: UserUpdateRequest): ResultType<User> =
        safeApiCall(coroutineContext) {
            val token = getFirebaseToken()
            userApi.updateUser(token, request)
        }

    /**
     * Forwards the request to upsertLastUserSearch and returns its SearchEventsResponse wrapped in
     * a ResultType.
     */
    suspend fun upsertUserSearch(request: SearchEventRequest): ResultType<SearchEventsResponse> =
        safeApiCall(coroutineContext) {
            val token = getFirebaseToken()
            userApi.upsertLastUserSearch(token, request)
        }
}

/*
 * Declares the Retrofit endpoints for the user account as suspend functions, each sending a string
 * in the "x-campaigns" header. Creating a user and recording a search use POST with a request
 * body. The current user is read with GET and replaced with PUT. Deletion is a POST with no body.
 */
package com.valrilor.autolist.user

import com.valrilor.autolist.api.requests.SearchEventRequest
import com.valrilor.autolist.api.requests.UserCreateRequest
import com.valrilor.autolist.api.requests.UserUpdateRequest
import com.valrilor.autolist.models.SearchEventsResponse
import com.valrilor.autolist.models.User
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT

interface UserApi {
    @POST("/api/users")
    suspend fun createUser(
        @Header("x-campaigns") firebaseToken: String,
        @Body requestBody: UserCreateRequest
    ): User

    @GET("/api/current_user")
    suspend fun getUser(
        @Header("x-campaigns") firebaseToken: String
    ): User

    @PUT("/api/current_user")
    suspend fun updateUser(
        @Header("x-campaigns") firebaseToken: String,
        @Body requestBody: UserUpdateRequest,
    ): User

    /**
     * Declares no return type, so only the call's success or failure reaches the caller.
     */
    @POST("/api/account_deletion_request")
    suspend fun deleteUser(
            @Header("x-campaigns") firebaseToken: String
    )

    @POST("/api/search_events")
    suspend fun upsertLastUserSearch(
        @Header("x-campaigns") firebaseToken: String,
        @Body request: SearchEventRequest
    ): SearchEventsResponse
}

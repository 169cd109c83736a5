/*
 * Declares the Retrofit endpoints for listing, creating, updating and deleting saved searches,
 * each as a suspend call. Create and update send a SavedSearchRequest body, while update and
 * delete put the id in the URL path.
 */
package com.valrilor.autolist.searchalerts.api

import com.valrilor.autolist.models.SavedSearch
import com.valrilor.autolist.models.SavedSearches
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface SavedSearchApi {
    /**
     * Callers that pass no arguments send user_initiated=true and max_search_version=3.
     */
    @GET("/api/saved_searches")
    suspend fun fetchSavedSearches(
        @Query("user_initiated") userInitiated: Boolean = true,
        @Query("max_search_version") maxSearchVersion: Int = 3,
    ): SavedSearches

    @POST("/api/saved_searches")
    suspend fun createSavedSearch(@Body request: SavedSearchRequest): SavedSearch

    @PUT("/api/saved_searches/{id}")
    suspend fun updateSavedSearch(
        @Path("id") id: Int,
        @Body request: SavedSearchRequest,
    ): SavedSearch

    @DELETE("/api/saved_searches/{id}")
    suspend fun destroySavedSearch(@Path("id") id: Int): SavedSearch
}

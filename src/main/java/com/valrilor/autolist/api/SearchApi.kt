/*
 * Retrofit takes the whole address from the @Url argument, and an absolute URL replaces the base
 * URL.
 */
package com.valrilor.autolist.api

import com.valrilor.autolist.clean.adapter.repositories.search.SearchResultResponseV2
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * Vehicle search; the caller builds the full search URL with its query.
 */
interface SearchApi {
    @GET
    suspend fun searchV3(@Url url: String): SearchResultResponseV2
}

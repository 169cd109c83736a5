/*
 * Declares a suspending request contract that turns a typed endpoint into its result, throwing
 * HttpClientError or IOException on failure.
 */
package com.valrilor.autolist.clean.adapter.repositories

import com.valrilor.autolist.clean.adapter.web.HttpClientError
import com.valrilor.autolist.clean.adapter.web.HttpEndpoint
import java.io.IOException

interface HttpClient {
    @Throws(HttpClientError::class, IOException::class)
    suspend fun <T : Any> makeRequest(endpoint: HttpEndpoint<T>): T
}

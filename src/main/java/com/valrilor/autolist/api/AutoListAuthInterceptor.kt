/*
 * Adds the user's ID token to every request as the x-campaigns header. It blocks the OkHttp thread
 * until the token provider answers, and with no token the header is sent empty.
 */
package com.valrilor.autolist.api

import com.valrilor.autolist.clean.adapter.web.IdTokenProvider
import kotlin.coroutines.EmptyCoroutineContext
import okhttp3.Interceptor
import okhttp3.Response
import kotlinx.coroutines.runBlocking

class AutoListAuthInterceptor(
    private val tokenProvider: IdTokenProvider,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val token = runBlocking(EmptyCoroutineContext) { tokenProvider.getIdTokenNullable() }
        val requestBuilder = chain.request().newBuilder()

        val campaign = token as String? ?: ""
        requestBuilder.header("x-campaigns", campaign)

        return chain.proceed(requestBuilder.build())
    }
}

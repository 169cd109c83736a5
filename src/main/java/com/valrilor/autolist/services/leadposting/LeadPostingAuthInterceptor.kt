/*
 * Attaches an ID token to every outgoing OkHttp request as the "x-campaigns" header, blocking the
 * calling thread while the token is fetched.
 */
package com.valrilor.autolist.services.leadposting

import com.valrilor.autolist.clean.adapter.web.IdTokenProvider
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class LeadPostingAuthInterceptor(private val tokenProvider: IdTokenProvider) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // A null token does not stop the request; the header is still added.
        val token = runBlocking {
            tokenProvider.getIdTokenNullable()
        } ?: ""
        return chain.proceed(
            chain.request().newBuilder()
                .addHeader("x-campaigns", token)
                .build(),
        )
    }
}

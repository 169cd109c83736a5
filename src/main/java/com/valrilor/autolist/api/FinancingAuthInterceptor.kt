/*
 * Adds an OAuth2 bearer token to each outgoing OkHttp request when one can be obtained. The token
 * is fetched by blocking on the suspend authorize call. If that call throws, the exception goes to
 * Crashlytics and the request is sent unchanged.
 */
package com.valrilor.autolist.api

import com.valrilor.autolist.clean.adapter.web.OAuth2Service
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class FinancingAuthInterceptor(
    private val oauth2Service: OAuth2Service,
    private val crashlytics: FirebaseCrashlytics
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // runBlocking bridges to the suspend call because intercept must return synchronously.
        val token = runBlocking {
            try {
                oauth2Service.authorize()
            } catch (e: Exception) {
                crashlytics.recordException(e)
                null
            }
        }

        if (token != null) {
            val builder = request.newBuilder()
            builder.header("Authorization", "Bearer $token")
            builder.method(request.method, request.body)
            request = builder.build()
        }

        return chain.proceed(request)
    }
}

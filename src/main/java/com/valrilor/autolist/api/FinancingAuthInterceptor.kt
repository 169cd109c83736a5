package com.valrilor.autolist.api

import com.valrilor.autolist.clean.adapter.web.OAuth2Service
import g.f.d.n.e_2
import kotlinx.coroutines.runBlocking
import n.d0
import n.g0
import n.z

class FinancingAuthInterceptor(
    private val oauth2Service: OAuth2Service,
    private val crashlytics: e_2
) : z {
    override fun intercept(chain: z.a): g0 {
        var request = chain.b()
        // runBlocking holds this thread until authorize() returns; any exception goes to
        // crashlytics and leaves the token null.
        val token = runBlocking {
            try {
                oauth2Service.authorize()
            } catch (e: Exception) {
                crashlytics.c(e)
                null
            }
        }

        // Without a token, the request goes out unchanged and has no Authorization header.
        if (token != null) {
            val builder = d0.a(request)
            builder.b("Authorization", "Bearer $token")
            builder.d(request.c, request.e)
            request = builder.a()
        }

        return chain.c(request)
    }
}

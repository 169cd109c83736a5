/*
 * Reads the ec cookie from each response, Base64-decodes it and stores the text as the cookie user
 * agent in local storage. The response is passed on unchanged.
 */
package com.valrilor.autolist.api

import android.util.Base64
import com.valrilor.autolist.utils.LocalStorage
import java.util.Objects
import okhttp3.Cookie
import okhttp3.Interceptor
import okhttp3.Response

class CookieCaptureInterceptor(
    private val storage: LocalStorage,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        // Only the first cookie named ec among the response's Set-Cookie headers is used; without
        // one, nothing is stored.
        val cookie = Cookie.parseAll(request.url, response.headers).find { it.name == "ec" }
        val userAgent = cookie?.value?.let {
            // Malformed Base64 makes decode throw IllegalArgumentException; such a value is ignored.
            try {
                val decoded = Objects.requireNonNull(Base64.decode(it, 0))
                String(decoded)
            } catch (e: IllegalArgumentException) {
                null
            }
        }

        if (userAgent != null) {
            storage.setCookieUserAgent(userAgent)
        }

        return response
    }
}

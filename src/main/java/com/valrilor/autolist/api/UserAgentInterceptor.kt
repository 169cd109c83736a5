/*
 * Passes each request through unchanged, then looks in the response for a cookie named "ec" valid
 * for the request URL. Its value is Base64-decoded as UTF-8 text and saved as the cookie user
 * agent. The response is always returned as received.
 */
package com.valrilor.autolist.api

import android.util.Base64
import com.valrilor.autolist.utils.LocalStorage
import okhttp3.Cookie
import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor(private val storage: LocalStorage) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        // Only the first matching cookie is used.
        val ecCookie = Cookie.parseAll(request.url, response.headers).firstOrNull { it.name == "ec" }
        ecCookie?.value?.let { encodedUserAgent ->
            val decodedBytes = try {
                Base64.decode(encodedUserAgent, Base64.DEFAULT)
            } catch (e: IllegalArgumentException) {
                // Malformed Base64 is ignored, and the stored value is kept.
                return response
            }
            val decodedUserAgent = String(decodedBytes, Charsets.UTF_8)
            storage.setCookieUserAgent(decodedUserAgent)
        }

        return response
    }
}

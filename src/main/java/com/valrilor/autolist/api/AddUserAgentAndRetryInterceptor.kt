/*
 * An application interceptor that adds a JSON Accept header, a cached User-Agent and session
 * headers to every request, retries requests that opt in, and rewrites the cache header of large
 * responses. intercept first applies an optional per-request connect timeout. It then builds the
 * new request, runs it through doRequestWithRetry and passes the response to
 * setResponseCacheControl. The User-Agent is computed once, on first use, and reused for every
 * later request.
 */
package com.valrilor.autolist.api

import com.valrilor.autolist.AutoList
import com.valrilor.autolist.core.analytics.EventsLogger
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.util.concurrent.TimeUnit
import timber.log.Timber

private const val MAX_RETRIES = 2
private const val MAX_CACHE_KB_SIZE = 10 * 1024 * 1024

/** Adds useful headers to outgoing requests, such as a specific User-Agent. */
class AddUserAgentAndRetryInterceptor : Interceptor {
    /**
     * Computed lazily because it needs the application instance; Kotlin's default lazy is
     * synchronized, so concurrent first requests compute it only once.
     */
    private val userAgentDelegate = lazy {
        AutoList.getApp().calculateUserAgent()
    }

    /**
     * Turns a network IOException into null so the retry loop can try again; other exceptions
     * still propagate.
     */
    private fun doRequestWithExceptionCatching(chain: Interceptor.Chain, request: Request): Response? {
        return try {
            chain.proceed(request)
        } catch (exception: IOException) {
            null
        }
    }

    private fun doRequestWithRetry(chain: Interceptor.Chain, request: Request): Response {
        val headers = request.headers
        val httpUrl = request.url

        // Only requests that carry an Autolist-Retry header are retried, whatever its value; all
        // others get a single attempt, and its IOException reaches the caller.
        if (headers["Autolist-Retry"] != null) {
            var lastResponse: Response? = doRequestWithExceptionCatching(chain, request)
            // At most three attempts in all: if the first two throw and the third succeeds, the
            // third response is returned; HTTP error responses count as success and are not
            // retried.
            for (i in 0 until MAX_RETRIES) {
                if (lastResponse != null) {
                    break
                }

                Timber.w("retrying %s, attempt %d", httpUrl, i + 1)

                lastResponse = doRequestWithExceptionCatching(chain, request)
            }

            if (lastResponse != null) {
                return lastResponse
            } else {
                throw IOException(
                    java.lang.String.format(
                        "OkHttp: Request to %s failed after multiple retries",
                        httpUrl,
                    ),
                )
            }
        } else {
            return chain.proceed(request)
        }
    }

    private val userAgent: String
        get() {
            return userAgentDelegate.value
        }

    /**
     * Marks responses larger than [MAX_CACHE_KB_SIZE] bytes with "Cache-Control: no-store"
     * so they are not written to the disk cache.
     */
    private fun setResponseCacheControl(response: Response): Response {
        // A missing or non-numeric Content-Length counts as 0 and leaves the response untouched; a
        // length of 20971520 exceeds 10485760 and gets no-store.
        val contentLength = response.header("Content-Length") ?: "0"
        var contentLengthValue: Long

        try {
            contentLengthValue = contentLength.toLong()
        } catch (e: NumberFormatException) {
            contentLengthValue = 0
        }

        if (contentLengthValue > MAX_CACHE_KB_SIZE) {
            val builder = response.newBuilder()
                .removeHeader("Cache-Control")
                .addHeader("Cache-Control", "no-store")
            return builder.build()
        } else {
            return response
        }
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        var actualChain = chain
        val originalRequest = run {
            // A "timeout" request header replaces the chain's timeout for this call
            val timeout = request.headers["timeout"]?.toInt()
            if (timeout != null) {
                // Only the connect timeout changes; read and write timeouts keep the client's
                // values, and the same request is taken back from the new chain.
                actualChain = chain.withConnectTimeout(timeout, TimeUnit.MILLISECONDS)
                actualChain.request()
            } else {
                request
            }
        }

        val requestBuilder: Request.Builder = originalRequest.newBuilder()
            .header("Accept", "application/json")
            .header("User-Agent", userAgent)
            .header("x-autolist-session-guid", EventsLogger.sessionGuid)
            .header("x-client-guid-timestamp", EventsLogger.retrieveClientGuidTimestamp())
            .method(originalRequest.method, originalRequest.body)

        val newRequest = requestBuilder.build()

        return setResponseCacheControl(doRequestWithRetry(actualChain, newRequest))
    }
}

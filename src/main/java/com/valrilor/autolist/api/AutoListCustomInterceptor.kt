/*
 * Rebuilds each request passing through with a JSON Accept header, a lazily computed User-Agent
 * and the analytics session GUID. It can also narrow the connect timeout and marks large responses
 * as not cacheable. In intercept, a timeout header swaps in a reconfigured chain. The rebuilt
 * request then goes through doRequestWithRetry, and setResponseCacheControl post-processes the
 * result. Requests carrying Autolist-Retry get up to three attempts, with IOExceptions swallowed
 * between tries.
 */
package com.valrilor.autolist.api

import com.valrilor.autolist.AutoList
import com.valrilor.autolist.core.analytics.EventsLogger
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber
import java.io.IOException
import java.util.Objects
import java.util.concurrent.TimeUnit

/**
 * Custom interceptor that sets the OkHttp Client's timeout if the request
 * specifies a custom timeout header.
 *
 * Also sets Accept and User-Agent headers.
 */
class AutoListCustomInterceptor() : Interceptor {
    private val userAgent: String by lazy {
        AutoList.getApp().calculateUserAgent()
    }

    private fun doRequestWithExceptionCatching(chain: Interceptor.Chain, request: Request): Response? {
        return try {
            chain.proceed(request)
        } catch (e: IOException) {
            null
        }
    }

    private fun doRequestWithRetry(chain: Interceptor.Chain, request: Request): Response {
        var response: Response?
        if (request.header("Autolist-Retry") != null) {
            var retries = 0
            response = doRequestWithExceptionCatching(chain, request)
            // Retries stop after two, so there are three calls in total. With retries at 0 and
            // then 1 the loop runs again, and at 2 it exits. Once a response arrives, the
            // short-circuit skips the increment.
            while (response == null && retries++ < 2) {
                Timber.d("OkHttp: Retrying %s: %d", request.url, retries)
                response = doRequestWithExceptionCatching(chain, request)
            }

            if (response == null) {
                throw IOException(
                    String.format(
                        "OkHttp: Request to %s failed after multiple retries",
                        request.url
                    )
                )
            }
        } else {
            // Without the retry header, an IOException from the call propagates unchanged.
            response = chain.proceed(request)
        }
        return response
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var myChain = chain
        var request = myChain.request()
        val timeoutHeader = request.header("timeout")
        if (timeoutHeader != null) {
            // The value is in milliseconds, so "5000" gives a 5 s connect timeout. A non-numeric
            // value throws NumberFormatException.
            val timeout = Integer.valueOf(timeoutHeader)
            myChain = myChain.withConnectTimeout(timeout, TimeUnit.MILLISECONDS)
            request = myChain.request()
        }
        val requestBuilder = Objects.requireNonNull(request).newBuilder().apply {
            header("Accept", "application/json")
            header("User-Agent", userAgent)
            header("x-autolist-session-guid", EventsLogger.sessionGuid)
            method(request.method, request.body)
        }

        // Only retry if the retry header is set.
        val response = doRequestWithRetry(myChain, requestBuilder.build())
        return setResponseCacheControl(response)
    }

    // Don't let super-large responses (over 10 MB) be cached
    private fun setResponseCacheControl(response: Response): Response {
        val size = try {
            // A missing header defaults to "0", so responses of unknown length are never marked
            // no-store.
            response.header("Content-Length", "0")!!.toLong()
        } catch (ignore: NumberFormatException) {
            0L
        }

        var patchedResponse = response
        // The limit is 10,485,760 bytes. A Content-Length of 10,485,761 gets Cache-Control:
        // no-store, and anything at or below the limit keeps its headers.
        if (size > 10 * 1024 * 1024) {
            patchedResponse = response.newBuilder()
                .header("Cache-Control", "no-store")
                .build()
        }
        return patchedResponse
    }
}

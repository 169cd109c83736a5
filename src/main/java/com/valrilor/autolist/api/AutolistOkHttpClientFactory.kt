/*
 * Builds the app's OkHttp client with a disk cache in the app cache directory, the cookie and
 * user-agent interceptors, and fixed timeouts. Interceptors run in the order they are added. So
 * CookieCaptureInterceptor sees the request before the User-Agent and session headers are set, and
 * sees the response after its cache header is rewritten.
 */
package com.valrilor.autolist.api

import com.valrilor.autolist.AutoList
import com.valrilor.autolist.utils.LocalStorage
import java.util.Objects
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient

/**
 * Bytes the HTTP cache may hold; responses over 10 MB are kept out of it by the interceptor.
 */
private const val HTTP_CACHE_SIZE: Long = 50L * 1024 * 1024

class AutolistOkHttpClientFactory(
    private val storage: LocalStorage,
) {
    private fun buildCache(): Cache {
        return Cache(Objects.requireNonNull(AutoList.getApp().getCacheDir()), HTTP_CACHE_SIZE)
    }

    fun build(): OkHttpClient {
        val builder = builder()
        return builder.build()
    }

    fun builder(): OkHttpClient.Builder {
        val builder = OkHttpClient.Builder()
        builder.cache(buildCache())
        builder.addInterceptor(CookieCaptureInterceptor(storage))
        builder.addInterceptor(AddUserAgentAndRetryInterceptor())
        // Connect timeout is 15000 ms unless a request's timeout header overrides it; reads and
        // writes each get 5000 ms.
        val DEFAULT_TIMEOUT: Long = 15000
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
        val DEFAULT_CALL_TIMEOUT: Long = 5000
        builder.writeTimeout(DEFAULT_CALL_TIMEOUT, TimeUnit.MILLISECONDS)
        builder.readTimeout(DEFAULT_CALL_TIMEOUT, TimeUnit.MILLISECONDS)
        return builder
    }
}

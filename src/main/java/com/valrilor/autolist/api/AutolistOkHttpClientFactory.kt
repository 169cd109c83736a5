package com.valrilor.autolist.api

import com.valrilor.autolist.AutoList
import com.valrilor.autolist.utils.LocalStorage
import java.util.Objects
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.internal._UtilJvmKt

class AutolistOkHttpClientFactory(
    private val storage: LocalStorage,
) {
    private fun buildCache(): Cache {
        // requireNonNull throws NullPointerException when getCacheDir() returns null.
        return Cache(Objects.requireNonNull(AutoList.getApp().getCacheDir()))
    }

    fun build(): OkHttpClient {
        val builder = builder()
        return builder.build()
    }

    /**
     * Returns the builder unbuilt so callers can adjust it before build().
     */
    fun builder(): OkHttpClient.Builder {
        val builder = OkHttpClient.Builder()
        builder.l = buildCache()
        builder.c += CookieCaptureInterceptor(storage)
        builder.c += AddUserAgentAndRetryInterceptor()
        // Values are in milliseconds: 15000 is 15 s and 5000 is 5 s.
        val DEFAULT_TIMEOUT: Long = 15000
        val timeout = _UtilJvmKt.b("timeout", DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
        builder.x = timeout
        val DEFAULT_CALL_TIMEOUT: Long = 5000
        builder.z = _UtilJvmKt.b("timeout", DEFAULT_CALL_TIMEOUT, TimeUnit.MILLISECONDS)
        builder.y = _UtilJvmKt.b("timeout", DEFAULT_CALL_TIMEOUT, TimeUnit.MILLISECONDS)
        return builder
    }
}

/*
 * Nothing is sent until logException, which sets both custom keys before recording the throwable
 * so the report carries them.
 */
package com.valrilor.autolist.api

import com.google.firebase.crashlytics.FirebaseCrashlytics
import retrofit2.Response

/**
 * Reports an unexpected API failure to Crashlytics, with the request URL and the response code.
 */
class CrashlyticsReporter(
    private val throwable: Throwable,
    private val response: Response<*>?,
    private val url: String,
    private val crashlytics: FirebaseCrashlytics,
) {
    fun logException() {
        crashlytics.setCustomKey("url", url)
        // -1 marks a call that got no response at all.
        crashlytics.setCustomKey("response_code", response?.code() ?: -1)
        crashlytics.recordException(throwable)
    }
}

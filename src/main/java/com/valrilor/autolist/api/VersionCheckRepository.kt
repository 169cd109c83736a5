/*
 * Asks the backend about the app version, sending platform, OS release, a fixed version string,
 * manufacturer and model through safeApiCall on the given context.
 */
package com.valrilor.autolist.api

import android.os.Build
import com.valrilor.autolist.clean.adapter.web.ResultType
import com.valrilor.autolist.clean.adapter.web.safeApiCall
import com.valrilor.autolist.models.CheckVersionResponse
import kotlin.coroutines.CoroutineContext

class VersionCheckRepository(
    private val api: Api,
    private val coroutineContext: CoroutineContext,
) {
    suspend fun fetchVersion(): ResultType<CheckVersionResponse> =
        safeApiCall(coroutineContext) {
            api.checkVersion(
                "android",
                Build.VERSION.RELEASE ?: "unknown",
                "14.22.0",
                Build.MANUFACTURER ?: "unknown",
                Build.MODEL ?: "unknown",
            )
        }
}

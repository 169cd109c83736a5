/*
 * Reads three string preferences once, when the object is built, and applies each to the
 * interceptor for its endpoint. A value that parses as an integer stubs that path with it as the
 * response code, while any other stored value clears the stub. Changing a preference later has no
 * effect until a new stubber is built.
 */
package com.valrilor.autolist.imco.api

import android.content.SharedPreferences

class ImcoApiStubber(
    sharedPreferences: SharedPreferences,
    val imcoInterceptor: ImcoInterceptor
) {
    init {
        stubFromPreferences(sharedPreferences, TRIMS_STUBBING_KEY, ImcoInterceptor.Path.Trims)
        stubFromPreferences(sharedPreferences, QUESTIONS_STUBBING_KEY, ImcoInterceptor.Path.Questions)
        stubFromPreferences(sharedPreferences, EVAL_STUBBING_KEY, ImcoInterceptor.Path.Evaluation)
    }

    private fun stubFromPreferences(
        sharedPreferences: SharedPreferences,
        preferenceKey: String,
        path: ImcoInterceptor.Path
    ) {
        // For example, a stored "503" stubs the path with code 503, and a stored "abc" fails
        // toIntOrNull and clears it.
        sharedPreferences.getString(preferenceKey, "")?.let { jsonString ->
            jsonString.toIntOrNull()?.let {
                imcoInterceptor.stubResponse(path, it)
            } ?: imcoInterceptor.clearStubbing(path)
        }
    }

    private companion object {
        const val TRIMS_STUBBING_KEY = "trims_stubbing"
        const val QUESTIONS_STUBBING_KEY = "questions_stubbing"
        const val EVAL_STUBBING_KEY = "eval_stubbing"
    }
}

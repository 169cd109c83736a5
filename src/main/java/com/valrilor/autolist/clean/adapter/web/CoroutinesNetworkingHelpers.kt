/*
 * Runs a suspending API call on a given coroutine context and turns its outcome into a ResultType
 * instead of letting exceptions escape, sorting caught throwables by type into network, response
 * or unknown errors.
 */
package com.valrilor.autolist.clean.adapter.web

import java.io.IOException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import retrofit2.HttpException

// Safe API Calling Helper
suspend fun <T> safeApiCall(
    coroutineContext: CoroutineContext,
    apiCall: suspend () -> T
): ResultType<T> {
    return withContext(coroutineContext) {
        try {
            ResultType.Success(apiCall.invoke())
        } catch (throwable: Throwable) {
            when (throwable) {
                is IOException -> {
                    ResultType.NetworkError
                }
                is ApiException -> {
                    ResultType.ResponseError(throwable.code, throwable.msg)
                }
                is HttpException -> {
                    // This lets you grab the response body from the server, if it's present.
                    val body = throwable.response()?.errorBody()?.bytes()
                    // For an HTTP failure, error holds the raw response status message and
                    // errorBody holds the body text, so a 404 with an empty body yields code 404
                    // and a null errorBody.
                    val msg = throwable.response()?.raw()?.message
                    ResultType.ResponseError(
                        code = throwable.code(),
                        error = msg,
                        errorBody = body?.let { String(it) }?.takeIf { it.isNotBlank() },
                    )
                }
                else -> {
                    ResultType.UnknownError(throwable.message)
                }
            }
        }
    }
}

/**
 * Renamed for the JVM because this extension and the top-level function above would otherwise
 * compile to the same signature.
 */
@JvmName("safeApiCallOn")
suspend fun <T> CoroutineContext.safeApiCall(apiCall: suspend () -> T): ResultType<T> =
    safeApiCall(this, apiCall)

/*
 * Fetches an auth token for an email and an optional Firebase UID, reporting each attempt to
 * analytics as ApiEvents named auth_token. execute logs request_sent before the repository call.
 * It then either logs response_success and returns the token, or logs response_failure and throws
 * ApiException, so callers get a token or an exception, never null. executeAsync runs execute in
 * applicationScope and turns the outcome into a success or failure callback.
 */
package com.valrilor.autolist.auth

import com.valrilor.autolist.clean.adapter.web.ApiException
import com.valrilor.autolist.clean.adapter.web.ResultType
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.ApiEvent
import com.valrilor.autolist.models.AuthToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GetAuthTokenUseCase(
    private val repository: AuthRepository,
    private val analytics: Analytics,
    private val applicationScope: CoroutineScope,
) {

    // Only non-null extras are sent with the event.
    private fun logApiEvent(
        sourcePage: String,
        feature: String,
        eventType: String,
        errorMessage: String? = null,
        errorCode: Int? = null,
    ) {
        // For example, the NetworkError branch passes only errorMessage, so the map keeps
        // error_message and drops http_response_code.
        analytics.trackEvent(
            ApiEvent(
                sourcePage,
                feature,
                eventType,
                "auth_token",
                mapOf(
                    "http_response_code" to errorCode,
                    "error_message" to errorMessage,
                ).filterValues { it != null },
            ),
        )
    }

    suspend fun execute(
        email: String,
        firebaseUid: String?,
        sourcePage: String,
        feature: String,
    ): AuthToken {
        logApiEvent(sourcePage, feature, "request_sent")

        // The when is the return value, so its branches must cover every ResultType the compiler
        // knows of.
        return when (val result = repository.fetchAuthToken(email, firebaseUid)) {
            is ResultType.Success -> {
                logApiEvent(sourcePage, feature, "response_success")
                result.value
            }

            is ResultType.ResponseError -> {
                logApiEvent(
                    sourcePage,
                    feature,
                    "response_failure",
                    errorMessage = result.error,
                    errorCode = result.code,
                )
                // A missing error text becomes an empty message, while the HTTP code is kept.
                throw ApiException(result.code, result.error ?: "")
            }

            is ResultType.UnknownError -> {
                logApiEvent(
                    sourcePage,
                    feature,
                    "response_failure",
                    errorMessage = result.error,
                )
                // No response code exists here, so the exception carries null and falls back to
                // the text unknown failure.
                throw ApiException(null, result.error ?: "unknown failure")
            }

            is ResultType.NetworkError -> {
                logApiEvent(
                    sourcePage,
                    feature,
                    "response_failure",
                    errorMessage = "Unable to connect to network",
                )
                throw ApiException(null, "Unable to connect to network")
            }
        }
    }

    fun executeAsync(
        email: String,
        firebaseUid: String?,
        sourcePage: String,
        feature: String,
        onSuccess: (AuthToken) -> Unit,
        onFailure: (Exception) -> Unit,
    ) {
        // Both callbacks run on the main dispatcher.
        applicationScope.launch(Dispatchers.Main) {
            try {
                val authToken = execute(
                    email,
                    firebaseUid,
                    sourcePage,
                    feature,
                )
                onSuccess(authToken)
            } catch (e: Exception) {
                onFailure(e)
            }
        }
    }

    private companion object
}

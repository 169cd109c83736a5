/*
 * Turns a sign-in API result into either the signed-in User or a thrown ApiException, and records
 * the outcome through three channels on the way. Subclasses supply only the constant strings, and
 * handleResponse is the single entry point that uses them for the Timber and Crashlytics logs, an
 * analytics AppEvent and the ApiEventEmitter events. Each call first emits the post-request event.
 * It then branches on the result type to write a success or failure log, track a sign_in_success
 * or sign_in_failure event, and emit the matching emitter event, so every failure branch logs and
 * tracks before it throws.
 */
package com.valrilor.autolist.auth

import com.valrilor.autolist.clean.adapter.web.ApiException
import com.valrilor.autolist.clean.adapter.web.ResultType
import com.valrilor.autolist.clean.domain.events.ApiEventEmitter
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.AppEvent
import com.valrilor.autolist.models.User
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

abstract class LoginUseCase(
    private val apiEventEmitter: ApiEventEmitter,
    private val crashlytics: FirebaseCrashlytics,
    private val analytics: Analytics
) {

    /**
     * Passed to every ApiEventEmitter call, so all emitter events for one login type share this
     * name.
     */
    abstract val apiCanonicalName: String
    /**
     * authProvider and authContext are placed in the nested value map of every tracked AppEvent,
     * for success and failure alike.
     */
    abstract val authProvider: String
    abstract val authContext: String
    abstract val successLogMessage: String
    abstract val failureLogPrefix: String
    abstract val failureCrashlyticsMessage: String

    private fun logLegacyErrorMessage(errorMessage: String?) {
        // The prefix is read, but only the error message is handed to the logger.
        failureLogPrefix
        Timber.e(errorMessage)
        // Crashlytics receives the fixed failure message rather than the error text, so the two
        // logs carry different content.
        crashlytics.log(failureCrashlyticsMessage)
    }

    private fun logLegacySuccessMessage(user: User) {
        // Example: with successLogMessage "Sign-in successful" and a user whose stringId is 42,
        // both Timber and Crashlytics record "Sign-in successful with user ID 42".
        val logMessage = "$successLogMessage with user ID ${user.stringId}"
        Timber.i(logMessage)
        crashlytics.log(logMessage)
    }

    private fun trackAppErrorEvent(sourcePage: String, feature: String, category: String) {
        trackAppEvent(sourcePage, feature, "sign_in_failure", category)
    }

    private fun trackAppEvent(
        sourcePage: String,
        feature: String,
        appEventType: String,
        category: String
    ) {
        // label repeats appEventType, so the event type appears both as the AppEvent type and
        // inside the property map, while action is fixed to backend-response for every outcome.
        analytics.trackEvent(
            AppEvent(
                sourcePage,
                feature,
                appEventType,
                mapOf(
                    "category" to category,
                    "action" to "backend-response",
                    "label" to appEventType,
                    "owner" to "autolist-mobile",
                    "value" to mapOf(
                        "auth_provider" to authProvider,
                        "auth_context" to authContext
                    )
                )
            )
        )
    }

    fun handleResponse(
        response: ResultType<User>,
        sourcePage: String,
        feature: String,
        category: String = "form"
    ): User {
        // Emitted before the branch, so every response gets a post-request event ahead of its
        // outcome event.
        apiEventEmitter.logPostApiRequestEvent(sourcePage, feature, apiCanonicalName)

        return when (response) {
            is ResultType.Success -> {
                logLegacySuccessMessage(response.value)
                trackAppEvent(sourcePage, feature, "sign_in_success", category)
                apiEventEmitter.logPostApiSuccessEvent(sourcePage, feature, apiCanonicalName)
                response.value
            }
            is ResultType.ResponseError -> {
                logLegacyErrorMessage(response.error)
                trackAppErrorEvent(sourcePage, feature, category)
                apiEventEmitter.logPostApiResponseErrorEvent(
                    sourcePage,
                    feature,
                    apiCanonicalName,
                    response.code,
                    response.error
                )
                // The exception keeps response.code, and a null error is turned into an empty
                // message.
                throw ApiException(response.code, response.error ?: "")
            }
            is ResultType.UnknownError -> {
                logLegacyErrorMessage(response.error)
                trackAppErrorEvent(sourcePage, feature, category)
                apiEventEmitter.logPostApiUnknownErrorEvent(
                    sourcePage,
                    feature,
                    apiCanonicalName,
                    response.error
                )
                // UnknownError carries no code, so the exception's code is null and a missing
                // error text is replaced with a generic message.
                throw ApiException(null, response.error ?: "unknown failure")
            }
            is ResultType.NetworkError -> {
                // A network failure has no error text, so null is logged, and callers only ever
                // see the fixed connection message.
                logLegacyErrorMessage(null)
                trackAppErrorEvent(sourcePage, feature, category)
                apiEventEmitter.logPostApiNetworkErrorEvent(
                    sourcePage,
                    feature,
                    apiCanonicalName
                )
                throw ApiException(null, "Unable to connect to network")
            }
        }
    }
}

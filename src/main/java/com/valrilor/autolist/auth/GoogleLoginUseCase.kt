/*
 * Signs a user in with a Google ID token: the token goes to the repository, and the inherited
 * handleResponse of LoginUseCase turns the result into a User.
 */
package com.valrilor.autolist.auth

import com.valrilor.autolist.clean.adapter.web.ResultType
import com.valrilor.autolist.clean.domain.events.ApiEventEmitter
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.models.User
import com.google.firebase.crashlytics.FirebaseCrashlytics

class GoogleLoginUseCase(
    private val repository: AuthRepository,
    apiEventEmitter: ApiEventEmitter,
    crashlytics: FirebaseCrashlytics,
    analytics: Analytics,
) : LoginUseCase(apiEventEmitter, crashlytics, analytics) {

    /**
     * These overrides give LoginUseCase the Google-specific provider name, context, log and crash
     * messages and API name; the code shown here only sets them.
     */
    override val authProvider: String = "google"
    override val authContext: String = "sign_in_google"
    override val failureLogPrefix: String = "Google Login Failure"
    override val failureCrashlyticsMessage: String = "Google Sign in failed"
    override val successLogMessage: String = "Google Sign-in successful"
    override val apiCanonicalName: String = "google_login"

    /**
     * Suspends, so it must be called from a coroutine.
     */
    suspend fun execute(
        sourcePage: String,
        feature: String,
        idToken: String,
        subscribeToEmails: Boolean?,
    ): User {
        // A null subscribeToEmails is forwarded unchecked; handleResponse alone turns
        // the result into a User or a failure.
        val result: ResultType<User> = repository.googleLogin(idToken, subscribeToEmails)
        // sourcePage and feature are passed through unchanged.
        return handleResponse(result, sourcePage, feature)
    }
}

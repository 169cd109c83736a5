/*
 * Signs in to the backend with the user's current stored token and passes the result to
 * LoginUseCase.handleResponse. It supplies the constant strings that label the logs, analytics
 * events and API events.
 */
package com.valrilor.autolist.auth

import com.valrilor.autolist.clean.adapter.web.ApiException
import com.valrilor.autolist.clean.domain.events.ApiEventEmitter
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.models.User
import com.google.firebase.crashlytics.FirebaseCrashlytics

class UserSignInUseCase(
    private val repository: AuthRepository,
    apiEventEmitter: ApiEventEmitter,
    crashlytics: FirebaseCrashlytics,
    analytics: Analytics
) : LoginUseCase(
    apiEventEmitter = apiEventEmitter,
    crashlytics = crashlytics,
    analytics = analytics
) {

    override val apiCanonicalName: String = "auth_user_sign_in"
    override val authProvider: String = "stored_token"
    override val authContext: String = "sign_in_autolist"
    override val successLogMessage: String = "Sign-in successful"
    override val failureLogPrefix: String = "Login Failure"
    override val failureCrashlyticsMessage: String = "Sign in to autolist failed"

    @Throws(ApiException::class)
    suspend fun execute(
        user: User,
        sourcePage: String,
        feature: String
    ): User? {
        val response = repository.signIntoAutolistWithCurrentToken(user)
        return handleResponse(
            response = response,
            sourcePage = sourcePage,
            feature = feature
        )
    }
}

/*
 * Signs a user in with a Facebook access token. It asks AuthRepository for a Facebook login result
 * and passes it to the inherited handleResponse. The overridden strings supply this flow's API
 * name, provider, context and log messages to the LoginUseCase base class.
 */
package com.valrilor.autolist.auth

import com.valrilor.autolist.clean.domain.events.ApiEventEmitter
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.models.User
import com.facebook.AccessToken

import com.google.firebase.crashlytics.FirebaseCrashlytics

class FacebookLoginUseCase(
    private val repository: AuthRepository,
    apiEventEmitter: ApiEventEmitter,
    crashlytics: FirebaseCrashlytics,
    analytics: Analytics,
) : LoginUseCase(apiEventEmitter, crashlytics, analytics) {
    override val apiCanonicalName = "facebook_login"
    override val authProvider = "facebook"
    override val authContext = "sign_in_facebook"
    override val failureLogPrefix = "Facebook Login Failure"
    override val successLogMessage = "Facebook Sign-in successful"
    override val failureCrashlyticsMessage = "Facebook Sign in failed"

    /**
     * Calls repository.facebookLogin first. Its result, with sourcePage and feature, goes to
     * handleResponse, whose return value is the User; subscribeToEmails is passed through
     * unchanged and may be null.
     */
    suspend fun execute(
        sourcePage: String,
        feature: String,
        accessToken: AccessToken,
        subscribeToEmails: Boolean?,
    ): User = handleResponse(repository.facebookLogin(accessToken, subscribeToEmails), sourcePage, feature)
}

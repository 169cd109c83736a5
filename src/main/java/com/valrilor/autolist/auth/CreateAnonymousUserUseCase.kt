/*
 * Signs in as an anonymous user by asking UserRepository to create an anonymous account for the
 * given User, then passing the result to the inherited handleResponse along with the calling page
 * and feature. The overridden strings are this subclass's fixed labels for LoginUseCase. Its
 * messages match EmailLoginUseCase, but its API name, provider and context are its own.
 */
package com.valrilor.autolist.auth

import com.valrilor.autolist.clean.domain.events.ApiEventEmitter
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.models.User
import com.valrilor.autolist.user.UserRepository
import com.google.firebase.crashlytics.FirebaseCrashlytics

class CreateAnonymousUserUseCase(
    private val repository: UserRepository,
    apiEventEmitter: ApiEventEmitter,
    crashlytics: FirebaseCrashlytics,
    analytics: Analytics,
) : LoginUseCase(apiEventEmitter, crashlytics, analytics) {

    override val apiCanonicalName: String = "auth_anon_login"

    override val authProvider: String = "anon"

    override val authContext: String = "sign_in_anon"

    override val successLogMessage: String = "Sign-in successful"

    override val failureLogPrefix: String = "Login Failure"

    override val failureCrashlyticsMessage: String = "Sign in to autolist failed"

    suspend fun execute(
        user: User,
        sourcePage: String,
        feature: String,
    ): User {
        val result = repository.createAnonymousAccountFor(user)

        // Unlike the two email use cases, the declared return type here is a non-null User.
        return handleResponse(result, sourcePage, feature)
    }
}

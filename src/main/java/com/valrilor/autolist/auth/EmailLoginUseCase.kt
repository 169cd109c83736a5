/*
 * Signs in with email and password: AuthRepository.emailLogin makes the call, and its result goes
 * through the inherited handleResponse together with the page and feature that started it. The
 * overridden strings are this subclass's labels for LoginUseCase. Its messages match
 * CreateAnonymousUserUseCase, and its provider label matches EmailSignUpUseCase.
 */
package com.valrilor.autolist.auth

import com.valrilor.autolist.clean.domain.events.ApiEventEmitter
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.models.User
import com.google.firebase.crashlytics.FirebaseCrashlytics

class EmailLoginUseCase(
    private val repository: AuthRepository,
    apiEventEmitter: ApiEventEmitter,
    crashlytics: FirebaseCrashlytics,
    analytics: Analytics,
) : LoginUseCase(apiEventEmitter, crashlytics, analytics) {

    override val apiCanonicalName: String = "auth_email_password_login"

    override val authProvider: String = "email"

    override val authContext: String = "sign_in_emailpwd"

    override val successLogMessage: String = "Sign-in successful"

    override val failureLogPrefix: String = "Login Failure"

    override val failureCrashlyticsMessage: String = "Sign in to autolist failed"

    suspend fun execute(email: String, password: String, sourcePage: String, feature: String): User? {
        val result = repository.emailLogin(email, password)

        return handleResponse(result, sourcePage, feature)
    }
}

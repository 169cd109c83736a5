/*
 * Registers a new account by email and password, plus an email-subscription choice, through
 * AuthRepository.emailSignUp, then hands the result to the inherited handleResponse with the
 * calling page and feature. It differs from EmailLoginUseCase only in its repository call and
 * labels: it shares the provider but has its own sign-up context, API name and messages.
 */
package com.valrilor.autolist.auth

import com.valrilor.autolist.clean.domain.events.ApiEventEmitter
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.models.User
import com.google.firebase.crashlytics.FirebaseCrashlytics

class EmailSignUpUseCase(
    private val repository: AuthRepository,
    apiEventEmitter: ApiEventEmitter,
    crashlytics: FirebaseCrashlytics,
    analytics: Analytics,
) : LoginUseCase(apiEventEmitter, crashlytics, analytics) {

    override val apiCanonicalName: String = "auth_email_password_signup"

    override val authProvider: String = "email"

    override val authContext: String = "sign_up_emailpwd"

    override val successLogMessage: String = "Sign-up successful"

    override val failureLogPrefix: String = "Signup Failure"

    override val failureCrashlyticsMessage: String = "Sign up to autolist failed"

    suspend fun execute(
        email: String,
        password: String,
        subscribeToEmails: Boolean,
        sourcePage: String,
        feature: String,
    ): User? {
        // subscribeToEmails goes only to the repository; handleResponse never receives it.
        val result = repository.emailSignUp(email, password, subscribeToEmails)

        return handleResponse(result, sourcePage, feature)
    }
}

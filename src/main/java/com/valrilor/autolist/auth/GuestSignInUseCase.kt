package com.valrilor.autolist.auth

import com.valrilor.autolist.AutoList
import com.valrilor.autolist.api.LegacyApiError
import com.valrilor.autolist.api.LegacyCallbackHandler
import com.valrilor.autolist.clean.adapter.web.ApiException
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.AppEvent
import com.valrilor.autolist.models.User
import com.valrilor.autolist.utils.AuthManager
import com.valrilor.autolist.utils.UserManager
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Use case for handling the flow of a guest user signing in.
 *
 * @param analytics The analytics tool used for tracking analytics events.
 * @param userManager The user manager responsible for managing the user's account.
 * @param authManager The authentication manager responsible for handling the guest sign-in process.
 * @param coroutineContext The coroutine context used for executing asynchronous tasks.
 */
class GuestSignInUseCase(
    private val analytics: Analytics,
    private val userManager: UserManager,
    private val authManager: AuthManager,
    private val coroutineContext: CoroutineContext,
) {

    /**
     * Creates the callback for the Firebase email sign-in. On success it tracks the guest
     * auth success event, signs the user in as a guest, stores the full name and reports
     * the outcome through [onUserSignInSuccess] or [onUserSignInFailure] on the main
     * dispatcher. On failure it tracks the guest auth failure event and forwards the error.
     *
     * @param sourcePage The source page where the sign-in process originated. Specified by
     * the caller, so arbitrary.
     * @param feature The feature associated with the sign-in event. Specified by the caller,
     * so arbitrary.
     * @param email The email used for the guest sign-in.
     * @param fullName The full name stored for the user after a successful sign-in.
     * @param emailSubscription The email subscription choice passed to the sign-in.
     * @param signInHandler An optional callback to handle the result of the sign-in process.
     */
    private fun createGuestRegistrationHandler(
        sourcePage: String,
        feature: String,
        email: String,
        fullName: String,
        emailSubscription: UserManager.EmailSubscription,
        signInHandler: LegacyCallbackHandler<User>?,
    ): LegacyCallbackHandler<User> =
        object : LegacyCallbackHandler<User> {
            override fun onSuccess(user: User?) {
                // Counts the Firebase step only, so it is tracked even when the later account
                // sign-in fails.
                analytics.trackEvent(
                    AppEvent(
                        sourcePage,
                        feature,
                        "guest_auth_success",
                    ),
                )
                // Runs on the app-wide scope with the injected context, so this callback returns
                // at once and the handler hears the outcome later.
                AutoList.getApp().appCoroutineScope.launch(coroutineContext) {
                    // The Firebase uid is read here, after the Firebase step succeeded, not
                    // captured when sign-in started.
                    val result = userManager.signInUser(
                        "guest",
                        sourcePage,
                        feature,
                        null,
                        authManager.getFirebaseUid(),
                        email,
                        true,
                        emailSubscription,
                    )

                    // The full name is stored before success is reported, so the handler sees it
                    // set.
                    if (result.isSuccess) {
                        userManager.setFullName(fullName)
                        // Handler callbacks are moved to the main dispatcher.
                        withContext(Dispatchers.Main) {
                            onUserSignInSuccess(sourcePage, feature, signInHandler, result.getOrThrow())
                        }
                    }

                    // A Result holds either a value or an exception, so exactly one of these two
                    // branches runs.
                    result.exceptionOrNull()?.let { throwable ->
                        withContext(Dispatchers.Main) {
                            onUserSignInFailure(sourcePage, feature, throwable, signInHandler)
                        }
                    }
                }
            }

            // The account sign-in never ran, so only guest_auth_failure is tracked, not
            // sign_in_failure.
            override fun onFailure(error: LegacyApiError) {
                analytics.trackEvent(
                    AppEvent(
                        sourcePage,
                        feature,
                        "guest_auth_failure",
                        mapOf(
                            "error_message" to error.message,
                            "auth_level" to "guest",
                        ),
                    ),
                )
                signInHandler?.onFailure(error)
            }
        }

    /**
     * Handles failure during user sign-in attempts. It tracks the sign-in failure event
     * in analytics with relevant error details and invokes the failure
     * callback on the provided handler to notify the caller of the sign-in failure.
     *
     * @param sourcePage The source page where the sign-in process originated. Specified by the
     * caller, so arbitrary.
     * @param feature The feature associated with the sign-in event. Specified by the caller,
     * so arbitrary.
     * @param error The error that caused the sign-in to fail.
     * @param signInHandler An optional callback to handle the failure result of the sign-in process.
     */
    private fun onUserSignInFailure(
        sourcePage: String,
        feature: String,
        error: Throwable,
        signInHandler: LegacyCallbackHandler<User>?,
    ) {
        analytics.trackEvent(
            AppEvent(
                sourcePage,
                feature,
                "sign_in_failure",
                mapOf(
                    "error_message" to error.message,
                    "auth_level" to "guest",
                ),
            ),
        )

        // An ApiException keeps its message and code, with a missing code sent as 0. Any other
        // throwable passes on only its message.
        val apiError = if (error is ApiException) {
            LegacyApiError(
                error.msg,
                error.code ?: 0,
            )
        } else {
            LegacyApiError(
                error.message
            )
        }

        // With no handler, the failure is only tracked.
        signInHandler?.onFailure(
            apiError,
        )
    }

    /**
     * Handles successful user sign-in events. This function tracks the successful sign-in event
     * in analytics and notifies the provided sign-in handler.
     *
     * @param sourcePage The source page where the sign-in process originated. Specified by
     * the caller, so arbitrary.
     * @param feature The feature associated with the sign-in event. Specified by the caller,
     * so arbitrary.
     * @param signInHandler An optional callback to handle the result of the sign-in process.
     * @param user The user that has successfully signed in.
     */
    private fun onUserSignInSuccess(
        sourcePage: String,
        feature: String,
        signInHandler: LegacyCallbackHandler<User>?,
        user: User,
    ) {
        analytics.trackEvent(
            AppEvent(
                sourcePage,
                feature,
                "sign_in_success",
                mapOf("auth_level" to "guest"),
            ),
        )

        signInHandler?.onSuccess(user)
    }

    /**
     * Two stages: the Firebase email sign-in first, then the account sign-in. It returns before
     * either finishes, and the outcome reaches signInHandler.
     */
    fun signInUser(
        email: String,
        fullName: String,
        sourcePage: String,
        feature: String,
        emailSubscription: UserManager.EmailSubscription,
        signInHandler: LegacyCallbackHandler<User>?,
    ) {
        // The uid passed here is the one current before the Firebase sign-in. The success path
        // reads it again afterwards.
        authManager.signInToFirebaseWithEmail(
            sourcePage,
            email,
            authManager.getFirebaseUid(),
            feature,
            createGuestRegistrationHandler(sourcePage, feature, email, fullName, emailSubscription, signInHandler),
        )
    }
}

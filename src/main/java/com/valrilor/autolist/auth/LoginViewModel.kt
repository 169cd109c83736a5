/*
 * Runs Facebook sign-in and reports the outcome as AuthResultState values. loginToFacebook starts
 * the SDK login, and facebookCallback (attached to a CallbackManager with
 * registerFacebookLoginCallback) receives the result. On success, unless email was declined, a
 * Graph "me" request fetches the email, then the token goes to AuthManager. AuthManager's task
 * callback posts Success. Every failure path posts Error with provider "facebook.com". All states
 * are written with postValue, so callbacks off the main thread can post them, and observers read
 * them through authResult.
 */
package com.valrilor.autolist.auth

import android.app.Activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.facebook.GraphResponse
import com.facebook.CallbackManager
import com.facebook.FacebookCallback

import com.valrilor.autolist.R
import com.valrilor.autolist.utils.AuthManager
import com.valrilor.autolist.utils.auth.FacebookGraphRequestWrapper
import com.valrilor.autolist.utils.auth.FacebookLoginManagerWrapper
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult

import com.google.firebase.crashlytics.FirebaseCrashlytics

import org.json.JSONException

/**
 * Handles Facebook sign-in and exposes the resulting auth state through [authResult].
 */
class LoginViewModel(
    private val facebookLoginManagerWrapper: FacebookLoginManagerWrapper,
    internal val facebookGraphRequestWrapper: FacebookGraphRequestWrapper,
    internal val authManager: AuthManager,
    internal val crashlytics: FirebaseCrashlytics,
) {
    // States emitted through authResult
    sealed interface AuthResultState {
        /**
         * email may be null when the Graph response or its JSON body is missing. completedTask is
         * the Task that AuthManager hands back, so the observer can read the auth result itself.
         */
        data class Success(
            val email: String?,
            val provider: String,
            val token: String,
            val completedTask: Task<AuthResult>,
        ) : AuthResultState

        /**
         * errorResId is null only for SDK errors from onError. Every other failure names a string
         * resource.
         */
        data class Error(
            val errorResId: Int?,
            val provider: String,
        ) : AuthResultState
    }

    /**
     * LiveData delivers values posted with postValue on the main thread. If several are posted
     * before delivery, observers may see only the last one.
     */
    private val mutableAuthResult = MutableLiveData<AuthResultState>()
    val authResult: LiveData<AuthResultState> = mutableAuthResult

    fun loginToFacebook(activity: Activity) {
        // Requests email and public_profile. The callback later rejects the login if email was
        // among the declined permissions.
        facebookLoginManagerWrapper.logInWithReadPermissions(activity, FACEBOOK_PROFILE_PERMISSIONS)
    }

    fun registerFacebookLoginCallback(callbackManager: CallbackManager) {
        facebookLoginManagerWrapper.registerCallback(callbackManager, facebookCallback)
    }

    fun unregisterFacebookLoginCallback(callbackManager: CallbackManager) {
        facebookLoginManagerWrapper.unregisterCallback(callbackManager)
    }

    companion object {
        private val FACEBOOK_PROFILE_PERMISSIONS = listOf("email", "public_profile")
    }

    /**
     * Called from the Graph request completion with that request's response, which may be null.
     */
    private fun onFacebookSuccess(
        facebookLoginResult: LoginResult,
        profile: GraphResponse?,
    ) {
        val email: String? =
            try {
                // getString throws JSONException when the "email" key is absent. A null profile or
                // jsonObject yields a null email instead, and login continues.
                profile?.jsonObject?.getString("email")
            } catch (e: JSONException) {
                crashlytics.recordException(e)
                val authProvider = "facebook.com"
                mutableAuthResult.postValue(
                    AuthResultState.Error(R.string.generic_failure_try_again, authProvider),
                )
                // Returning here skips AuthManager, so this failed attempt posts only the Error.
                return
            }
        val authToken = facebookLoginResult.accessToken.token
        val authProvider = "facebook.com"
        // AuthManager receives the token and a lambda it can use to deliver its Task. When it
        // returns false, a generic Error is posted instead.
        val didLogin =
            authManager.onFederatedLoginResultSuccess(
                AuthManager.isNewUser,
                authToken,
                { task -> onFacebookTask(email, authToken, task) },
                authProvider,
            )
        if (!didLogin) {
            mutableAuthResult.postValue(
                AuthResultState.Error(R.string.generic_failure_try_again, authProvider),
            )
        }
    }

    private fun onFacebookTask(
        email: String?,
        authToken: String,
        task: Task<AuthResult>,
    ) {
        val authProvider = "facebook.com"
        // Posts Success with the email and token captured in onFacebookSuccess together with
        // AuthManager's task.
        mutableAuthResult.postValue(AuthResultState.Success(email, authProvider, authToken, task))
    }

    private val facebookCallback =
        object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                // A login with email declined still counts as success for the SDK, so it is
                // checked here before any Graph request.
                val declinedPermissions = result.accessToken.declinedPermissions
                // Bail if email permission is denied
                if (declinedPermissions.contains("email")) {
                    val authProvider = "facebook.com"
                    mutableAuthResult.postValue(
                        AuthResultState.Error(R.string.error_must_provide_email, authProvider),
                    )
                    return
                } else {
                    // Trigger Graph API request for email user details
                    facebookGraphRequestWrapper
                        .newMeRequest { _, response -> onFacebookSuccess(result, response) }
                        .apply {
                            // Only the email field is requested, because onFacebookSuccess reads
                            // nothing else from the response.
                            parameters = androidx.core.os.bundleOf("fields" to "email")
                        }.executeAsync()
                }
            }

            override fun onCancel() {
                // A user cancellation is reported with the login_failed message rather than a
                // silent state.
                mutableAuthResult.postValue(
                    AuthResultState.Error(R.string.login_failed, "facebook.com"),
                )
            }

            override fun onError(error: FacebookException) {
                // The log line precedes recordException so the breadcrumb is attached to that
                // report.
                crashlytics.log("setFacebookLoginCallback:onError")
                crashlytics.recordException(error)
                mutableAuthResult.postValue(AuthResultState.Error(null, "facebook.com"))
            }
        }
}

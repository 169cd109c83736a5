/*
 * Every sign-in ends in signIn, which posts Loading, runs the use case and posts Success or an
 * Error built from the ApiException. Google login reaches signIn only with an id token, and its
 * error and cancel callbacks post their own state. Factory builds a new model on each create.
 */
package com.valrilor.autolist.auth

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.valrilor.autolist.clean.adapter.web.ApiException
import com.valrilor.autolist.utils.auth.GoogleSignInManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch

/**
 * Signs the user in or up for the auth modal, with email and password or with Google, and reports
 * the outcome through [authState].
 */
class AuthModalViewModel(
    private val emailLoginUseCase: EmailLoginUseCase,
    private val emailSignUpUseCase: EmailSignUpUseCase,
    private val googleLoginUseCase: GoogleLoginUseCase,
    private val googleSignInManager: GoogleSignInManager,
    private val crashlytics: FirebaseCrashlytics,
    private val coroutineContext: CoroutineContext,
) : ViewModel() {

    /**
     * For Google, Loading is posted twice, before the sheet opens and again when the token
     * arrives, and then the final state follows.
     */
    sealed interface AuthState {
        data object Loading : AuthState
        data object Success : AuthState
        /** The Google sheet was closed without picking an account. */
        data object Cancelled : AuthState
        /** [code] is the server's HTTP code, when there was one. */
        data class Error(val message: String?, val code: Int?) : AuthState
    }

    private val mutableAuthState = MutableLiveData<AuthState>()
    val authState: LiveData<AuthState>
        get() = mutableAuthState

    fun emailLogin(email: String, password: String, sourcePage: String, feature: String) = signIn {
        emailLoginUseCase.execute(email, password, sourcePage, feature)
    }

    fun emailSignUp(
        email: String,
        password: String,
        subscribeToEmails: Boolean,
        sourcePage: String,
        feature: String,
    ) = signIn {
        emailSignUpUseCase.execute(email, password, subscribeToEmails, sourcePage, feature)
    }

    /**
     * Opens Google's account sheet on [activityContext]; its callbacks arrive off the main thread,
     * so every state is posted.
     */
    fun googleLogin(activityContext: Context, subscribeToEmails: Boolean, sourcePage: String, feature: String) {
        // Uses setValue, so this must be called on the main thread. The spinner shows at once,
        // before the sheet opens.
        mutableAuthState.value = AuthState.Loading
        googleSignInManager.startGoogleSignInFlow(
            activityContext,
            { idToken -> signIn { googleLoginUseCase.execute(sourcePage, feature, idToken, subscribeToEmails) } },
            { error ->
                crashlytics.recordException(error)
                // The code is null because there is no HTTP response here. The fragment then shows
                // the message, or login_failed when the message is blank.
                mutableAuthState.postValue(AuthState.Error(error.message, null))
            },
            { mutableAuthState.postValue(AuthState.Cancelled) },
        )
    }

    /**
     * The use cases log, track and store the user themselves; a failure reaches here as the
     * ApiException they throw.
     */
    private fun signIn(block: suspend () -> Unit) {
        // Uses postValue because signIn is also reached from the Google callback thread. Posts
        // made before the main thread runs deliver only the last one.
        mutableAuthState.postValue(AuthState.Loading)
        // Runs in viewModelScope combined with the injected context, which can supply the
        // dispatcher.
        viewModelScope.launch(coroutineContext) {
            val state = try {
                block()
                AuthState.Success
            } catch (e: ApiException) {
                // A network failure arrives with a null code and 'Unable to connect to network',
                // and a response error arrives with its HTTP code.
                AuthState.Error(e.msg, e.code)
            }
            mutableAuthState.postValue(state)
        }
    }

    class Factory(
        private val emailLoginUseCase: EmailLoginUseCase,
        private val emailSignUpUseCase: EmailSignUpUseCase,
        private val googleLoginUseCase: GoogleLoginUseCase,
        private val googleSignInManager: GoogleSignInManager,
        private val crashlytics: FirebaseCrashlytics,
        private val coroutineContext: CoroutineContext,
    ) : ViewModelProvider.Factory {
        /**
         * create ignores modelClass and always returns an AuthModalViewModel, so this factory fits
         * that class alone.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = AuthModalViewModel(
            emailLoginUseCase,
            emailSignUpUseCase,
            googleLoginUseCase,
            googleSignInManager,
            crashlytics,
            coroutineContext,
        ) as T
    }
}

/*
 * Drives a password-reset screen. resetPassword sets Loading at once, runs the use case in a
 * coroutine, then tracks an analytics event and posts Success or Error. The screen observes the
 * outcome only through the read-only LiveData, while the mutable one stays private. The Factory
 * passes in only the use case and Analytics, so the coroutine context keeps its default.
 */
package com.valrilor.autolist.auth

import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.AppEvent
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class PasswordResetViewModel @JvmOverloads constructor(
    private val passwordResetUseCase: PasswordResetUseCase,
    private val analytics: Analytics,
    private val coroutineContext: CoroutineContext = Dispatchers.IO
) : ViewModel() {

    /**
     * Loading is set before the call, and exactly one of Success or Error replaces it when the
     * call finishes.
     */
    interface PasswordResetState {
        data object Success : PasswordResetState
        data object Error : PasswordResetState
        data object Loading : PasswordResetState
    }

    private val mutablePasswordResetStateLiveData = MutableLiveData<PasswordResetState>()
    val passwordResetStateLiveData: LiveData<PasswordResetState>
        get() = mutablePasswordResetStateLiveData

    private fun trackResetEvent(appEventType: String) {
        analytics.trackEvent(
            AppEvent(
                "auth_reset_password",
                "reset_password",
                appEventType,
                mapOf(
                    "category" to "form",
                    "action" to "backend-response",
                    "label" to appEventType,
                    "owner" to "autolist-mobile"
                )
            )
        )
    }

    fun resetPassword(email: String) {
        // Set with value rather than postValue, so resetPassword must be called on the main
        // thread, whereas the later updates run in the background context and therefore use
        // postValue.
        mutablePasswordResetStateLiveData.value = PasswordResetState.Loading
        viewModelScope.launch(coroutineContext) {
            // A false result from the use case is the only path to Error, and no failure detail
            // reaches the state.
            if(passwordResetUseCase.execute(email)) {
                trackResetEvent(APP_EVENT_TYPE_SUCCESS)
                mutablePasswordResetStateLiveData.postValue(PasswordResetState.Success)
            } else {
                trackResetEvent(APP_EVENT_TYPE_FAILURE)
                mutablePasswordResetStateLiveData.postValue(PasswordResetState.Error)
            }
        }
    }

    private companion object {
        private const val APP_EVENT_TYPE_SUCCESS = "reset_success"
        private const val APP_EVENT_TYPE_FAILURE = "reset_failure"
    }

    class Factory(
        private val passwordResetUseCase: PasswordResetUseCase,
        private val analytics: Analytics,
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            try {
                // Reflection matches the exact parameter types, so it finds the @JvmOverloads
                // two-argument constructor. A class without one falls back to its no-argument
                // constructor, and that call throws NoSuchMethodException again if that
                // constructor is missing too.
                modelClass
                    .getConstructor(
                        PasswordResetUseCase::class.java,
                        Analytics::class.java
                    )
                    .newInstance(
                        passwordResetUseCase,
                        analytics
                    )
            } catch (t: NoSuchMethodException) {
                // Fall back to a no-argument constructor
                modelClass
                    .getConstructor()
                    .newInstance()
            }
    }

}

/*
 * Runs one-time app-launch work and exposes its outcomes as LiveData for the launch screen.
 * runTasksForAppLaunch is the single public entry point: it registers auth listeners, starts
 * Firebase sign-in, and launches coroutines on the injected dispatcher for the version check, the
 * make/model preload and the generative-model check. Each result lands in a private
 * MutableLiveData that is exposed read-only, so observers see the version state, Play Services
 * availability and make/model load result as they arrive. A companion flag shared by every
 * instance keeps the launch tasks from running twice in one process.
 */
package com.valrilor.autolist.clean.adapter.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.api.GetMakesModelsUseCase
import com.valrilor.autolist.api.LegacyApiError
import com.valrilor.autolist.api.LegacyCallbackHandler
import com.valrilor.autolist.api.VersionCheckUseCase
import com.valrilor.autolist.auth.UserPrivacyAuthChangeListener
import com.valrilor.autolist.auth.UserVehicleAuthListener
import com.valrilor.autolist.clean.adapter.ui.launch.AppVersionState
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.AppEvent
import com.valrilor.autolist.genai.CheckGenerativeModelStatusUseCase
import com.valrilor.autolist.genai.WarmupGenerativeModelUseCase
import com.valrilor.autolist.models.CheckVersionResponse
import com.valrilor.autolist.models.User
import com.valrilor.autolist.mygarage.api.ClearUserVehiclesUseCase
import com.valrilor.autolist.mygarage.api.RefreshUserVehiclesUseCase
import com.valrilor.autolist.utils.AuthManager
import com.valrilor.autolist.utils.LocalStorage
import com.valrilor.autolist.utils.NotificationPromptManager
import com.valrilor.autolist.utils.UserManager
import com.valrilor.autolist.utils.platform.GooglePlayServicesHelper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import unnamed.LoggerHolder

/**
 * Every collaborator comes in through the constructor, and AppLaunchViewModelFactory calls it
 * reflectively with exactly this parameter order, so the two lists must change together.
 */
class AppLaunchViewModel(
    private val storage: LocalStorage,
    private val userManager: UserManager,
    private val analytics: Analytics,
    private val googlePlayServicesHelper: GooglePlayServicesHelper,
    private val crashlytics: FirebaseCrashlytics,
    private val authManager: AuthManager,
    private val getMakesModelsUseCase: GetMakesModelsUseCase,
    private val refreshUserVehiclesUseCase: RefreshUserVehiclesUseCase,
    private val clearUserVehiclesUseCase: ClearUserVehiclesUseCase,
    private val checkGenerativeModelStatusUseCase: CheckGenerativeModelStatusUseCase,
    private val warmupGenerativeModelUseCase: WarmupGenerativeModelUseCase,
    private val versionCheckUseCase: VersionCheckUseCase,
    private val dispatcher: CoroutineDispatcher,
) : ViewModel() {

    private val mutableAppVersionState = MutableLiveData<AppVersionState>()
    /**
     * Holds no value until runTasksForAppLaunch sets it synchronously from
     * GooglePlayServicesHelper.
     */
    private val mutableIsPlayServicesAvailable = MutableLiveData<Boolean?>()
    /**
     * Stays null until the preload coroutine finishes, then becomes true on success or false on
     * any thrown error, so observers can tell pending from failed.
     */
    private val mutableAreMakesModelsLoaded = MutableLiveData<Boolean?>()

    val appVersionState: LiveData<AppVersionState>
        get() = mutableAppVersionState

    val areMakesModelsLoaded: LiveData<Boolean?>
        get() = mutableAreMakesModelsLoaded

    val isPlayServicesAvailable: LiveData<Boolean?>
        get() = mutableIsPlayServicesAvailable


    /**
     * Runs the version check on the injected dispatcher and maps either its response or its
     * exception to appVersionState.
     */
    private fun checkVersion() {
        viewModelScope.launch(dispatcher) {
            try {
                val response = versionCheckUseCase.execute(TAG, FLOW)
                handleCheckVersionSuccess(response)
            } catch (e: Exception) {
                // Cancellation is rethrown so the coroutine stops when viewModelScope is cleared
                // instead of being recorded as a failed version check; every other exception goes
                // to handleCheckVersionFailure.
                if (e is CancellationException) {
                    throw e
                }
                handleCheckVersionFailure(e)
            }
        }
    }

    /**
     * The use case's return value is ignored; only success or failure is reported, through
     * areMakesModelsLoaded and an analytics event.
     */
    private fun fetchMakeModels() {
        viewModelScope.launch(dispatcher) {
            try {
                getMakesModelsUseCase.execute(TAG, FLOW)
                mutableAreMakesModelsLoaded.value = true
            } catch (e: Throwable) {
                trackMakeModelFetchFailure(e.message)
                mutableAreMakesModelsLoaded.value = false
            }
        }
    }

    /**
     * Builds the callback handed to signInToFirebaseIfNeeded; both branches only send analytics
     * events and change no state in this class.
     */
    private fun getSignInListener(): LegacyCallbackHandler<User> {
        return object : LegacyCallbackHandler<User> {

            override fun onFailure(error: LegacyApiError) {
                analytics.trackEvent(
                    AppEvent(
                        TAG,
                        FLOW,
                        "auth_sign_in_failure",
                        mapOf(
                            "http_response_code" to error.code,
                            "error_message" to error.message,
                        )
                    )
                )

                // Send feature flag retry event
                if (authManager.firebaseUid != null) {
                    // Sent only when authManager already holds a Firebase uid; with a null uid,
                    // only the failure event above is tracked.
                    analytics.trackEvent(
                        AppEvent(
                            TAG,
                            FLOW,
                            "feature_flag_fetch_retry"
                        )
                    )
                }
            }

            override fun onSuccess(user: User?) {
                analytics.trackEvent(
                    AppEvent(
                        TAG,
                        FLOW,
                        "auth_sign_in_success"
                    )
                )
            }
        }
    }

    /**
     * A failed check is published as UPGRADE_NOT_NEEDED, so the launch continues as if no upgrade
     * were due, and the exception is still recorded in Crashlytics.
     */
    private fun handleCheckVersionFailure(error: Exception) {
        mutableAppVersionState.value = AppVersionState.UPGRADE_NOT_NEEDED
        error.message
        LoggerHolder.logError()
        crashlytics.recordException(error)
    }

    /**
     * Required is tested before recommended, so a response for which both return true yields
     * UPGRADE_REQUIRED; only that branch sets the global AutoList.updateRequired flag and sends
     * the upgrade analytics event.
     */
    private fun handleCheckVersionSuccess(response: CheckVersionResponse) {
        if (response.isUpgradeRequired()) {
            AutoList.updateRequired = true
            mutableAppVersionState.value = AppVersionState.UPGRADE_REQUIRED
            analytics.trackEvent("upgrade", "required", null, null)
            LoggerHolder.logWarning()
        } else {
            if (response.isUpgradeRecommended()) {
                mutableAppVersionState.value = AppVersionState.UPGRADE_RECOMMENDED
                LoggerHolder.logInfo()
            } else {
                mutableAppVersionState.value = AppVersionState.UPGRADE_NOT_NEEDED
                LoggerHolder.logInfo()
            }
        }
    }

    private fun trackMakeModelFetchFailure(errorMessage: String?) {
        analytics.trackEvent(
            AppEvent(
                TAG,
                FLOW,
                "make_model_preload_fail",
                mapOf("error_message" to errorMessage),
            )
        )
    }

    /**
     * Returns at once after the first call in the process, because didLaunchSetupRun lives in the
     * companion; a recreated view model therefore does not repeat sign-in, listener registration
     * or the session count.
     */
    fun runTasksForAppLaunch() {
        if (didLaunchSetupRun) {
            return
        }
        didLaunchSetupRun = true
        // Two auth listeners are attached, one for the user's vehicles and one for privacy
        // settings, and both are added before sign-in is started.
        authManager.addAuthStateListener(
            UserVehicleAuthListener(
                TAG,
                refreshUserVehiclesUseCase,
                clearUserVehiclesUseCase,
                dispatcher,
            )
        )
        authManager.addAuthStateListener(UserPrivacyAuthChangeListener(userManager, storage))
        authManager.signInToFirebaseIfNeeded(TAG, getSignInListener())
        checkVersion()
        // Set synchronously here, unlike the version and make/model results, which arrive later
        // from coroutines.
        mutableIsPlayServicesAvailable.value = googlePlayServicesHelper.isGooglePlayServicesAvailable()
        fetchMakeModels()
        userManager.forceSyncUser(TAG, FLOW)
        storage.incrementSessions()
        NotificationPromptManager.resetSrpVisitAndSessionCount()
        // Checked after incrementSessions, and with == rather than >=, so the feedback event fires
        // only on the launch where the count reads exactly 8: going from 7 to 8 fires it, while
        // the next launch's 9 does not.
        if (storage.sessions == 8) {
            analytics.trackEvent(
                "feedback_sessions",
                "threshold_reached",
                null,
                null,
            )
        }

        // Compatibility is stored whatever the answer, and warmup runs only when the device is
        // compatible; both calls pass SOURCE_AI_VERDICT as their source.
        viewModelScope.launch(dispatcher) {
            val isCompatible = checkGenerativeModelStatusUseCase.execute(TAG, SOURCE_AI_VERDICT)
            storage.putAiDeviceCompatible(isCompatible)
            if (isCompatible) {
                warmupGenerativeModelUseCase.execute(TAG, SOURCE_AI_VERDICT)
            }
        }
    }

    companion object {
        private const val TAG = "app_launch_view_model"
        private const val FLOW = "app_launch_tasks"
        private const val SOURCE_AI_VERDICT = "ai_verdict"

        /**
         * Process-wide guard: because it sits in the companion, it survives the view model being
         * cleared and recreated, and resets only when the process restarts.
         */
        private var didLaunchSetupRun = false
    }
}

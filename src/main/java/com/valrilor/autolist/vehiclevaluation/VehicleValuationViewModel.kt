/*
 * Runs a vehicle valuation flow: guest sign-in, trim lookup for a year, make and model, then
 * adding the stored form values as a user vehicle and reporting the result. Three LiveData streams
 * (valuation, auth, trims) are written only here and read by observers. Callers set
 * storedFormValues before calling evaluateVehicleFromStoredFormValues, which uses them once.
 * Deletion only acts while the valuation state is Success, and afterwards returns both the
 * valuation and trims states to Initialized.
 */
package com.valrilor.autolist.vehiclevaluation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valrilor.autolist.api.FetchTrimsUseCase
import com.valrilor.autolist.api.LegacyApiError
import com.valrilor.autolist.api.LegacyCallbackHandler
import com.valrilor.autolist.auth.GuestSignInUseCase
import com.valrilor.autolist.clean.adapter.web.ApiException
import com.valrilor.autolist.models.User
import com.valrilor.autolist.mygarage.UserVehicle
import com.valrilor.autolist.mygarage.api.AddUserVehiclesUseCase
import com.valrilor.autolist.mygarage.api.DeleteUserVehicleUseCase
import com.valrilor.autolist.mygarage.api.RefreshUserVehiclesUseCase
import com.valrilor.autolist.utils.UserManager
import kotlinx.coroutines.launch

class VehicleValuationViewModel(
    private val refreshUserVehiclesUseCase: RefreshUserVehiclesUseCase,
    private val userManager: UserManager,
    private val vehicleValuationStatusManager: VehicleValuationStatusManager,
    private val addUserVehiclesUseCase: AddUserVehiclesUseCase,
    private val fetchTrimsUseCase: FetchTrimsUseCase,
    private val deleteUserVehicleUseCase: DeleteUserVehicleUseCase,
    private val guestSignInUseCase: GuestSignInUseCase,
) : ViewModel() {
    sealed class ValuationViewState {
        object Initialized : ValuationViewState()
        object Loading : ValuationViewState()
        data class Success(val userVehicle: UserVehicle) : ValuationViewState()
        object VehicleNotFound : ValuationViewState()
        object DuplicateVehicle : ValuationViewState()
        object EvaluationFailed : ValuationViewState()
        object NetworkError : ValuationViewState()
        object UnknownError : ValuationViewState()
    }

    /**
     * Starts with no value, so its value stays null until the first write. Until then
     * deleteCurrentUserVehicle does nothing.
     */
    private val mutableValuationViewState =
        MutableLiveData<ValuationViewState>()
    val valuationViewState: LiveData<ValuationViewState> = mutableValuationViewState

    sealed class AuthViewState {
        object Initialized : AuthViewState()
        object Loading : AuthViewState()
        object Success : AuthViewState()
        object Failure : AuthViewState()
    }

    private val mutableAuthViewState = MutableLiveData<AuthViewState>()

    val authViewState: LiveData<AuthViewState> = mutableAuthViewState

    sealed class TrimsViewState {
        data object Initialized : TrimsViewState()
        data object Loading : TrimsViewState()
        data class TrimsPresent(
            val model: String,
            val trims: List<String>,
        ) : TrimsViewState()

        data object NoTrims : TrimsViewState()
    }

    /**
     * Unlike the valuation and auth streams, trims starts as Initialized, so observers get a state
     * right away.
     */
    private val mutableTrimsViewState =
        MutableLiveData<TrimsViewState>(
            TrimsViewState.Initialized,
        )

    val trimsViewStateLiveData: LiveData<TrimsViewState> = mutableTrimsViewState

    /**
     * Holds the captured form until the next evaluation. Evaluation clears it, so a second call
     * without new values does nothing.
     */
    var storedFormValues: VehicleCaptureFormValues? = null

    /**
     * Sets state with value rather than postValue, and LiveData accepts that only on the main
     * thread.
     */
    private fun createGuestRegistrationHandler(): LegacyCallbackHandler<User> {
        return object : LegacyCallbackHandler<User> {
            override fun onSuccess(result: User) {
                mutableAuthViewState.value = AuthViewState.Success
            }

            override fun onFailure(error: LegacyApiError) {
                mutableAuthViewState.value = AuthViewState.Failure
            }
        }
    }

    /**
     * Check order matters: 404 gives VehicleNotFound, 409 gives DuplicateVehicle, and any other
     * code (for example 500) gives EvaluationFailed. Only an exception with a null code reaches
     * the exact message match for NetworkError. Anything else becomes UnknownError.
     */
    private fun handleValuationError(exception: ApiException) {
        when {
            exception.code == 404 -> {
                mutableValuationViewState.postValue(ValuationViewState.VehicleNotFound)
            }
            exception.code == 409 -> {
                mutableValuationViewState.postValue(ValuationViewState.DuplicateVehicle)
            }
            exception.code != null -> {
                mutableValuationViewState.postValue(ValuationViewState.EvaluationFailed)
            }
            exception.message == "Unable to connect to network" -> {
                mutableValuationViewState.postValue(ValuationViewState.NetworkError)
            }
            else -> {
                mutableValuationViewState.postValue(ValuationViewState.UnknownError)
            }
        }
    }

    private suspend fun refreshUserVehiclesIfAuthUser(
        sourcePage: String,
        feature: String,
    ) {
        // Anonymous users skip the refresh.
        if (!userManager.isAnonymous) {
            // Refresh failures are swallowed, so a valuation that already succeeded is never
            // turned into an error state.
            try {
                refreshUserVehiclesUseCase.execute(sourcePage, feature)
            } catch (e: ApiException) {
                // intentionally left empty
            }
        }
    }

    fun deleteCurrentUserVehicle(
        sourcePage: String,
        feature: String,
    ) {
        // Reads the current value synchronously. In any state other than Success (Loading, an
        // error, or null) the call does nothing.
        val currentValuationViewState = mutableValuationViewState.value
        if (currentValuationViewState is ValuationViewState.Success) {
            val userVehicle = currentValuationViewState.userVehicle
            val userVehicleId = userVehicle.id
            // Loading is set before the coroutine starts, so the UI changes at once.
            mutableValuationViewState.value = ValuationViewState.Loading
            viewModelScope.launch {
                try {
                    deleteUserVehicleUseCase.execute(userVehicleId, sourcePage, feature)
                } catch (e: ApiException) {
                    // Failures are intentionally ignored.
                }
                // Runs whether or not the delete succeeded, so the screen always returns to its
                // start.
                mutableValuationViewState.postValue(ValuationViewState.Initialized)
                mutableTrimsViewState.postValue(TrimsViewState.Initialized)
            }
        }
    }

    fun evaluateVehicleFromStoredFormValues(
        sourcePage: String,
        feature: String,
    ) {
        storedFormValues?.let {
            // The form values are bound as it here, so the coroutine still has them after
            // storedFormValues is cleared below.
            mutableValuationViewState.value = ValuationViewState.Loading
            viewModelScope.launch {
                try {
                    val userVehicle = addUserVehiclesUseCase.execute(it, sourcePage, feature)
                    mutableValuationViewState.postValue(ValuationViewState.Success(userVehicle))
                    // Runs only after a successful add. If the add throws, the vehicle is not
                    // marked captured and nothing is refreshed.
                    vehicleValuationStatusManager.markVehicleCaptured()
                    refreshUserVehiclesIfAuthUser(sourcePage, feature)
                } catch (exception: ApiException) {
                    handleValuationError(exception)
                }
            }
            // Cleared right after launching, not after the request finishes.
            storedFormValues = null
        }
    }

    fun fetchTrims(
        sourcePage: String,
        feature: String,
        year: Int,
        make: String,
        model: String,
    ) {
        mutableTrimsViewState.value = TrimsViewState.Loading
        viewModelScope.launch {
            try {
                // The use case takes make, model and year in a different order from this method's
                // parameters.
                val result = fetchTrimsUseCase.execute(make, model, year, sourcePage, feature)
                if (result.isEmpty()) {
                    // An empty result and an ApiException (below) both end in NoTrims, so
                    // observers cannot tell them apart.
                    mutableTrimsViewState.postValue(TrimsViewState.NoTrims)
                } else {
                    mutableTrimsViewState.postValue(
                        TrimsViewState.TrimsPresent(
                            model,
                            result,
                        ),
                    )
                }
            } catch (exception: ApiException) {
                mutableTrimsViewState.postValue(TrimsViewState.NoTrims)
            }
        }
    }

    /**
     * Leaves the trims state and storedFormValues as they are.
     */
    fun onReset() {
        mutableValuationViewState.value = ValuationViewState.Initialized
        mutableAuthViewState.value = AuthViewState.Initialized
    }

    fun submitContactData(
        email: String,
        fullName: String,
        sourcePage: String,
        feature: String,
    ) {
        // Stays Loading until the handler reports Success or Failure.
        mutableAuthViewState.value = AuthViewState.Loading
        guestSignInUseCase.signInUser(
            email,
            fullName,
            sourcePage,
            feature,
            UserManager.EmailSubscription.NO_CHANGE,
            createGuestRegistrationHandler(),
        )
    }
}

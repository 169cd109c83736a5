/*
 * Runs the add-vehicle and update-vehicle use cases in viewModelScope and publishes each outcome
 * as one AddUserVehicleViewState through LiveData. Each call first sets Loading synchronously. Its
 * coroutine then posts Success, or an error state chosen from the ApiException status code or
 * message. Update failures that start from a dialog are collapsed into one state. A 422 error body
 * is parsed with Gson into VIN candidates, and onReset puts observers back at Initialized.
 */
package com.valrilor.autolist.mygarage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valrilor.autolist.clean.adapter.web.ApiException
import com.valrilor.autolist.mygarage.api.AddUserVehiclesUseCase
import com.valrilor.autolist.mygarage.api.UpdateUserVehicleErrorResult
import com.valrilor.autolist.mygarage.api.UpdateUserVehicleUseCase
import com.valrilor.autolist.vehiclevaluation.VehicleCaptureFormValues
import com.google.gson.Gson
import com.google.gson.JsonParseException
import kotlinx.coroutines.launch

class AddUserVehiclesViewModel(
    private val addUserVehiclesUseCase: AddUserVehiclesUseCase,
    private val updateUserVehicleUseCase: UpdateUserVehicleUseCase,
    private val gson: Gson
) : ViewModel() {
    /**
     * Only this class writes the state; callers see it through the read-only
     * addUserVehicleViewState.
     */
    private val mutableAddUserVehicleViewState =
        MutableLiveData<AddUserVehicleViewState>()

    val addUserVehicleViewState: LiveData<AddUserVehicleViewState> = mutableAddUserVehicleViewState

    sealed class AddUserVehicleViewState {
        data object Initialized : AddUserVehicleViewState()
        /**
         * Records which caller started the request, matching the flag later used to choose
         * VinUpdateFailure.
         */
        data class Loading(val isFromDialog: Boolean) : AddUserVehicleViewState()
        data object VehicleNotFound : AddUserVehicleViewState()
        data object UnknownError : AddUserVehicleViewState()
        data object NetworkError : AddUserVehicleViewState()
        data class Success(val response: UserVehicle) : AddUserVehicleViewState()
        data object DuplicateVehicle : AddUserVehicleViewState()
        data object VinUpdateFailure : AddUserVehicleViewState()
        data class VinDecodingCollision(
            val candidates: List<DecodedVinCandidate>
        ) : AddUserVehicleViewState()
    }

    /**
     * Parses the error body into UpdateUserVehicleErrorResult. A null result, null candidates or
     * malformed JSON all give an empty list, so a collision state can carry no candidates.
     */
    private fun getCandidatesFromErrorBody(exception: ApiException): List<DecodedVinCandidate> = try {
        val errorResult = gson.fromJson(
            exception.errorBody,
            UpdateUserVehicleErrorResult::class.java
        )
        errorResult?.candidates.orEmpty()
    } catch (e: JsonParseException) {
        emptyList()
    }

    private fun handleAddUserVehiclesError(exception: ApiException) {
        // Checks run in order, so a 404 or 409 wins over the network message, and anything
        // unmatched becomes UnknownError.
        when {
            exception.code == 404 -> {
                mutableAddUserVehicleViewState.postValue(AddUserVehicleViewState.VehicleNotFound)
            }

            exception.code == 409 -> {
                mutableAddUserVehicleViewState.postValue(AddUserVehicleViewState.DuplicateVehicle)
            }

            exception.message == "Unable to connect to network" -> {
                mutableAddUserVehicleViewState.postValue(AddUserVehicleViewState.NetworkError)
            }

            else -> {
                mutableAddUserVehicleViewState.postValue(AddUserVehicleViewState.UnknownError)
            }
        }
    }

    private fun handleUpdateUserVehiclesError(exception: ApiException, isFromDialog: Boolean) {
        // A dialog-triggered update reports every failure as VinUpdateFailure, including 422, 404
        // and network errors, and skips the mapping below.
        if (isFromDialog) {
            mutableAddUserVehicleViewState.postValue(AddUserVehicleViewState.VinUpdateFailure)
            return
        }

        when {
            // 422: the VIN matched several vehicles; the error body lists the candidates
            exception.code == 422 ->
                mutableAddUserVehicleViewState.postValue(
                    AddUserVehicleViewState.VinDecodingCollision(
                        getCandidatesFromErrorBody(exception)
                    )
                )
            exception.code == 404 ->
                mutableAddUserVehicleViewState.postValue(AddUserVehicleViewState.VehicleNotFound)
            exception.code == 409 ->
                mutableAddUserVehicleViewState.postValue(AddUserVehicleViewState.DuplicateVehicle)
            exception.message == "Unable to connect to network" ->
                mutableAddUserVehicleViewState.postValue(AddUserVehicleViewState.NetworkError)
            else ->
                mutableAddUserVehicleViewState.postValue(AddUserVehicleViewState.UnknownError)
        }
    }

    fun addUserVehicles(
        formValues: VehicleCaptureFormValues,
        sourcePage: String,
        feature: String
    ) {
        // Setting value is synchronous, so Loading is visible before the coroutine starts; setting
        // value this way must happen on the main thread.
        mutableAddUserVehicleViewState.value =
            AddUserVehicleViewState.Loading(isFromDialog = false)
        viewModelScope.launch {
            try {
                val userVehicle =
                    addUserVehiclesUseCase.execute(formValues, sourcePage, feature)
                // postValue hands the result to the main thread; several posts made before it runs
                // collapse into the last one.
                mutableAddUserVehicleViewState.postValue(
                    AddUserVehicleViewState.Success(userVehicle)
                )
            } catch (exception: ApiException) {
                // Only ApiException is caught, so any other exception escapes the coroutine.
                handleAddUserVehiclesError(exception)
            }
        }
    }

    /**
     * Replaces whatever outcome is held, so later observers receive Initialized instead of the
     * last result.
     */
    fun onReset() {
        mutableAddUserVehicleViewState.value =
            AddUserVehicleViewState.Initialized
    }

    fun updateUserVehicle(
        vehicleId: Int,
        formValues: VehicleCaptureFormValues,
        sourcePage: String,
        feature: String,
        isFromDialog: Boolean = false
    ) {
        // Unlike addUserVehicles, Loading carries the caller's isFromDialog, and the same flag
        // decides how errors are mapped.
        mutableAddUserVehicleViewState.value =
            AddUserVehicleViewState.Loading(isFromDialog = isFromDialog)
        viewModelScope.launch {
            try {
                val userVehicle = updateUserVehicleUseCase.execute(vehicleId, formValues, sourcePage, feature)
                mutableAddUserVehicleViewState.postValue(
                    AddUserVehicleViewState.Success(userVehicle)
                )
            } catch (exception: ApiException) {
                handleUpdateUserVehiclesError(exception, isFromDialog)
            }
        }
    }
}

/*
 * Drives the garage management screen through one LiveData of ViewState. populateUserVehicles sets
 * Loading at once, then collects the use case's vehicle flow on the injected dispatcher, caching
 * each emission in userVehicles and posting Empty or VehiclesPresent. deleteUserVehicle also sets
 * Loading first, but posts Error only when the use case throws ApiException; a successful delete
 * posts no state of its own.
 */
package com.valrilor.autolist.mygarage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valrilor.autolist.clean.adapter.web.ApiException
import com.valrilor.autolist.mygarage.api.DeleteUserVehicleUseCase
import com.valrilor.autolist.mygarage.api.GetUserVehiclesUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class ManageGarageViewModel(
    private val getUserVehiclesUseCase: GetUserVehiclesUseCase,
    private val deleteUserVehicleUseCase: DeleteUserVehicleUseCase,
    private val dispatcher: CoroutineDispatcher,
) : ViewModel() {

    sealed class ViewState {
        object Loading : ViewState()

        object Empty : ViewState()

        object VehiclesPresent : ViewState()

        object Error : ViewState()
    }

    /**
     * Assigned before the matching state is posted, so an observer reacting to that state can read
     * the list from here.
     */
    var userVehicles: List<UserVehicle> = emptyList()

    private val mutableViewStateLiveData = MutableLiveData<ViewState>()
    val viewStateLiveData: LiveData<ViewState> = mutableViewStateLiveData

    fun populateUserVehicles() {
        // Assigning value is immediate and needs the main thread; later updates use postValue
        // because they run on the dispatcher.
        mutableViewStateLiveData.value = ViewState.Loading

        viewModelScope.launch(dispatcher) {

            getUserVehiclesUseCase.retrieve()
                .collect { newUserVehicles ->
                    this@ManageGarageViewModel.userVehicles = newUserVehicles

                    // An emission of an empty list posts Empty; an emission holding two vehicles
                    // posts VehiclesPresent.
                    if (newUserVehicles.isEmpty()) {
                        mutableViewStateLiveData.postValue(ViewState.Empty)
                    } else {
                        mutableViewStateLiveData.postValue(ViewState.VehiclesPresent)
                    }
                }
        }
    }

    fun deleteUserVehicle(
        vehicleId: Int,
        sourcePage: String,
        feature: String,
    ) {
        mutableViewStateLiveData.value = ViewState.Loading
        viewModelScope.launch(dispatcher) {
            try {
                deleteUserVehicleUseCase.execute(vehicleId, sourcePage, feature)
            } catch (apiException: ApiException) {
                // Only ApiException is caught here; any other exception from execute is not turned
                // into a state.
                mutableViewStateLiveData.postValue(ViewState.Error)
            }
        }
    }
}

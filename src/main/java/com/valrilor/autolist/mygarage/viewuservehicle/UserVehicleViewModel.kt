/*
 * Holds a user's vehicle list and publishes the vehicle on show as LiveData view state.
 * getUserVehicles fills the shared userVehicles from the use case and emits Refreshed, while the
 * updateToVehicle overloads read that list to emit Swiped.
 */
package com.valrilor.autolist.mygarage.viewuservehicle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valrilor.autolist.mygarage.UserVehicle
import com.valrilor.autolist.mygarage.api.GetUserVehiclesUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class UserVehicleViewModel(
    private val getUserVehiclesUseCase: GetUserVehiclesUseCase,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    private var vehicleIndex: Int = 0
    private var userVehicles: List<UserVehicle> = listOf()

    /**
     * Refreshed comes from a load and Swiped from a selection change, so observers can tell them
     * apart; either may carry a null vehicle.
     */
    sealed class UserVehicleViewState(val vehicle: UserVehicle?) {
        data class Refreshed(val userVehicle: UserVehicle?) : UserVehicleViewState(userVehicle)
        data class Swiped(val userVehicle: UserVehicle?) : UserVehicleViewState(userVehicle)
    }

    /**
     * Starts as Refreshed(null) so observers get a state before any load finishes.
     */
    private val mutableUserVehicleViewState =
        MutableLiveData<UserVehicleViewState>(UserVehicleViewState.Refreshed(null))
    val userVehicleViewStateLiveData: LiveData<UserVehicleViewState> =
        mutableUserVehicleViewState

    fun getUserVehicles() {
        viewModelScope.launch(dispatcher) {
            getUserVehiclesUseCase.retrieve()
                .catch {
                    // A failed load emits an empty refresh but leaves the previous userVehicles in
                    // place.
                    mutableUserVehicleViewState.postValue(UserVehicleViewState.Refreshed(null))
                }
                .collect {  vehicles ->
                    vehicleIndex = 0
                    // Each emission resets the selection to the first vehicle; an empty list
                    // yields Refreshed(null).
                    userVehicles = vehicles
                    mutableUserVehicleViewState.postValue(UserVehicleViewState.Refreshed(userVehicles.firstOrNull()))
                }
        }
    }

    fun updateToVehicle(index: Int) {
        // The index is stored even when out of range; anything outside 0 until size, such as -1,
        // emits Swiped(null); setValue must run on the main thread.
        vehicleIndex = index
        val updatedVehicle =
            if (index < userVehicles.size && vehicleIndex >= 0) userVehicles[vehicleIndex]
            else null
        mutableUserVehicleViewState.value = UserVehicleViewState.Swiped(updatedVehicle)
    }

    fun updateToVehicle(vin: String) {
        // An unknown vin gives -1, which ends as Swiped(null).
        val index = userVehicles.indexOfFirst { it.vin == vin }
        updateToVehicle(index)
    }

    fun getPhotoMakeModelData(): List<MyGarageHeaderAdapter.PhotoMakeModelData> {
        // Keeps userVehicles order, so item i matches index i for updateToVehicle.
        return userVehicles.map { userVehicle ->
            MyGarageHeaderAdapter.PhotoMakeModelData(
                userVehicle.stockPhotoUrl,
                userVehicle.make,
                userVehicle.model,
                userVehicle.id
            )
        }

    }
}

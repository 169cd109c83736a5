/*
 * Holds a vehicle's load state as LiveData and picks which call-to-action that vehicle shows.
 * loadVehicle first publishes either a search-result vehicle or Loading. If a VIN is given, it
 * then fetches the full vehicle in viewModelScope and posts the result, which replaces that first
 * state. getBestVehicle reads whichever vehicle the current state carries.
 */
package com.valrilor.autolist.clean.adapter.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valrilor.autolist.clean.adapter.web.ApiException
import com.valrilor.autolist.clean.domain.entities.CtaAction
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.onetapcontact.GetLeadContactDataUseCase
import com.valrilor.autolist.utils.LocalStorage
import com.valrilor.autolist.vdp.FetchVehicleUseCase
import kotlinx.coroutines.launch

class VehicleViewModel(
    private val storage: LocalStorage,
    private val getLeadContactDataUseCase: GetLeadContactDataUseCase,
    private val fetchVehicleUseCase: FetchVehicleUseCase,
) : ViewModel() {

    private val mutableLoadState = MutableLiveData<VehicleLoadState>()
    val vehicleLoadState: LiveData<VehicleLoadState> get() = mutableLoadState

    sealed class VehicleLoadState {
        object Loading : VehicleLoadState()
        data class VehicleLoaded(val vehicle: Vehicle) : VehicleLoadState()
        object VehicleNotFound : VehicleLoadState()
        object NetworkError : VehicleLoadState()
        data class SearchVehicleLoaded(val searchVehicle: Vehicle) : VehicleLoadState()
    }

    /**
     * Returns null while loading, after a not-found or network error, or before loadVehicle has
     * ever been called.
     */
    fun getBestVehicle(): Vehicle? {
        return when (val state = this.vehicleLoadState.value) {
            is VehicleLoadState.VehicleLoaded -> state.vehicle
            is VehicleLoadState.SearchVehicleLoaded -> state.searchVehicle
            else -> null
        }
    }

    private suspend fun fetchVehicleByVin(
        vin: String,
        sourcePage: String,
    ): VehicleLoadState {
        // Only ApiException is caught: a 404 code maps to VehicleNotFound and any other code to
        // NetworkError, while other exceptions propagate into the launched coroutine.
        return try {
            val fullVehicle = fetchVehicleUseCase.fetchVehicleByVin(sourcePage, vin)
            VehicleLoadState.VehicleLoaded(fullVehicle)

        } catch (e: ApiException) {
            if (e.code == 404) {
                VehicleLoadState.VehicleNotFound
            } else {
                VehicleLoadState.NetworkError
            }
        }
    }

    private fun hasVinBeenSubmitted(vin: String): Boolean {
        return this.storage.hasVinBeenSubmitted(vin)
    }

    /**
     * Checks run in order and the first match wins, so a VIN already stored as submitted yields
     * SUBMITTED even when the vehicle also accepts leads.
     */
    fun getPrimaryCtaAction(vehicle: Vehicle): CtaAction {
        return if (this.hasVinBeenSubmitted(vehicle.vin)) {
            CtaAction.SUBMITTED
        } else if (vehicle.acceptsLeads) {
            CtaAction.LEAD_SUBMIT
        } else if (vehicle.acceptsClickOff) {
            CtaAction.CLICK_OFF
        } else if (vehicle.phone != null) {
            CtaAction.CALL
        } else {
            CtaAction.NONE
        }
    }

    fun loadVehicle(
        vin: String?,
        sourcePage: String,
        searchVehicle: Vehicle?,
    ) {
        // Assigning value is synchronous, so this must be called on the main thread; the search
        // vehicle can be shown at once while the full one loads.
        if (searchVehicle != null) {
            this.mutableLoadState.value = VehicleLoadState.SearchVehicleLoaded(searchVehicle)
        } else {
            this.mutableLoadState.value = VehicleLoadState.Loading
        }

        // With a null VIN no fetch starts, and the state stays at SearchVehicleLoaded or Loading.
        vin?.let {
            viewModelScope.launch {
                val vehicleLoadState = fetchVehicleByVin(vin, sourcePage)
                // Once posted, the fetched VehicleLoaded replaces SearchVehicleLoaded, so
                // getBestVehicle then returns the fetched vehicle.
                this@VehicleViewModel.mutableLoadState.postValue(vehicleLoadState)
            }
        }
    }

    /**
     * True whenever the use case returns any non-null contact data.
     */
    fun showOneTap(): Boolean {
        return getLeadContactDataUseCase.execute() != null
    }

}

/*
 * Drives a post-purchase dialog: setting vin loads a potential purchase vehicle synchronously and
 * publishes it as Initialized, and later claim and inactive-vehicle requests read that vehicle
 * back from the LiveData instead of a separate field. Claims run in viewModelScope and move the
 * potential-purchase state through Loading to Success, Duplicate or Error. Inactive vehicles for
 * the loaded vehicle's dealer are published through a second LiveData. vin must be set before
 * claimUserVehicle or getInactiveVehicles, otherwise both report Error. The nested Factory builds
 * the view model by reflection from four use cases.
 */
package com.valrilor.autolist.vehiclevaluation.postpurchase

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.valrilor.autolist.clean.adapter.web.ApiException
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.mygarage.api.AddUserVehiclesUseCase
import com.valrilor.autolist.vehiclevaluation.VehicleCaptureFormValues
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.launch

@Instrumented
class PostPurchaseDialogViewModel(
    private val getPotentialPurchaseVehicleUseCase: GetPotentialPurchaseVehicleUseCase,
    private val clearExpiredPotentialPurchaseVehiclesUseCase: ClearExpiredPotentialPurchaseVehiclesUseCase,
    private val claimUserVehicleUseCase: AddUserVehiclesUseCase,
    private val getInactiveVehiclesUseCase: GetInactiveVehiclesUseCase,
) : ViewModel() {

    /**
     * Initialized may hold a null vehicle when the use case finds nothing for the vin, and a claim
     * from that state ends in Error.
     */
    sealed class PotentialPurchaseVehicleViewState {
        data class Initialized(val vehicle: PotentialPurchaseVehicle?) : PotentialPurchaseVehicleViewState()
        object Loading : PotentialPurchaseVehicleViewState()
        object Success : PotentialPurchaseVehicleViewState()
        data class Duplicate(val vin: String) : PotentialPurchaseVehicleViewState()
        object Error : PotentialPurchaseVehicleViewState()
    }

    sealed class InactiveVehiclesViewState {
        object Loading : InactiveVehiclesViewState()
        class Success(val vehicles: List<Vehicle>) : InactiveVehiclesViewState()
        object Empty : InactiveVehiclesViewState()
        object Error : InactiveVehiclesViewState()
    }

    private val mutablePotentialPurchaseVehicleViewState =
        MutableLiveData<PotentialPurchaseVehicleViewState>()
    val potentialPurchaseVehicleViewStateLiveData: LiveData<PotentialPurchaseVehicleViewState> =
        mutablePotentialPurchaseVehicleViewState

    private val mutableInactiveVehiclesViewState = MutableLiveData<InactiveVehiclesViewState>()
    val inactiveVehiclesViewState: LiveData<InactiveVehiclesViewState> = mutableInactiveVehiclesViewState

    /**
     * Each non-null assignment reloads the vehicle and replaces the current state, discarding any
     * Success, Duplicate or Error; assigning null keeps the previous state.
     */
    var vin: String? = null
        set(value) {
            field = value
            value?.let { v ->
                getPurchaseData(v)
            }
        }

    /**
     * Runs on the caller's thread and writes with value, so the vin setter must be called on the
     * main thread.
     */
    private fun getPurchaseData(vin: String) {
        val vehicle =
            getPotentialPurchaseVehicleUseCase.execute(vin)
        mutablePotentialPurchaseVehicleViewState.value = PotentialPurchaseVehicleViewState.Initialized(vehicle)
    }

    private fun handleVehicleClaim(
        sourcePage: String,
        feature: String,
    ) {
        // claimUserVehicle has already checked for Initialized, so the only way to reach Error
        // here is an Initialized state whose vehicle is null.
        val vehicle =
            (potentialPurchaseVehicleViewStateLiveData.value as? PotentialPurchaseVehicleViewState.Initialized)?.vehicle
        if (vehicle != null) {
            claimVehicle(vehicle.vin, vehicle.mileage, sourcePage, feature)
        } else {
            mutablePotentialPurchaseVehicleViewState.value = PotentialPurchaseVehicleViewState.Error
        }
    }

    fun claimUserVehicle(
        sourcePage: String,
        feature: String,
    ) {
        // After a failed claim the state is Error, so a second call reports Error again without
        // retrying until vin is set anew.
        when (potentialPurchaseVehicleViewStateLiveData.value) {
            is PotentialPurchaseVehicleViewState.Initialized -> handleVehicleClaim(sourcePage, feature)
            else -> mutablePotentialPurchaseVehicleViewState.value = PotentialPurchaseVehicleViewState.Error
        }
    }

    fun claimVehicle(
        vehicle: Vehicle,
        sourcePage: String,
        feature: String,
    ) {
        // A vehicle with null mileage is claimed with mileage 0.
        claimVehicle(vehicle.vin, vehicle.mileage ?: 0, sourcePage, feature)
    }

    fun getInactiveVehicles(
        sourcePage: String,
        feature: String,
    ) {
        // Loading is set at once with value, while the results below arrive through postValue.
        mutableInactiveVehiclesViewState.value = InactiveVehiclesViewState.Loading
        val vehicle =
            (potentialPurchaseVehicleViewStateLiveData.value as? PotentialPurchaseVehicleViewState.Initialized)?.vehicle
        val dealerName = vehicle?.dealerName
        // dealerName is null when the state is not Initialized, when the loaded vehicle is null,
        // or when it has no dealer.
        if (dealerName == null) {
            mutableInactiveVehiclesViewState.postValue(InactiveVehiclesViewState.Error)
        } else {
            viewModelScope.launch {
                try {
                    val response = getInactiveVehiclesUseCase.execute(dealerName, sourcePage, feature)
                    // An empty list maps to Empty rather than a Success with no items.
                    if (response.vehicles.isEmpty()) {
                        mutableInactiveVehiclesViewState.postValue(InactiveVehiclesViewState.Empty)
                    } else {
                        mutableInactiveVehiclesViewState.postValue(InactiveVehiclesViewState.Success(response.vehicles))
                    }
                } catch (e: ApiException) {
                    // Only ApiException is mapped to Error here.
                    mutableInactiveVehiclesViewState.postValue(InactiveVehiclesViewState.Error)
                }
            }
        }
    }

    fun onDismissed() {
        // Nothing is cleared when vin was never set.
        vin?.let { v ->
            clearExpiredPotentialPurchaseVehiclesUseCase.execute(v)
        }
    }

    private fun claimVehicle(
        vin: String,
        mileage: Int,
        sourcePage: String,
        feature: String,
    ) {
        // Loading is published before the coroutine starts, and Success only after execute returns
        // without throwing.
        mutablePotentialPurchaseVehicleViewState.value = PotentialPurchaseVehicleViewState.Loading
        viewModelScope.launch {
            try {
                val addVehicleResultFormValues = VehicleCaptureFormValues(vin, mileage)
                claimUserVehicleUseCase.execute(
                    addVehicleResultFormValues,
                    sourcePage,
                    feature,
                )
                mutablePotentialPurchaseVehicleViewState.value = PotentialPurchaseVehicleViewState.Success
            } catch (e: ApiException) {
                when (e.code) {
                    // A 409 response is reported as Duplicate with the vin that was sent; any
                    // other code becomes Error.
                    409 -> {
                        mutablePotentialPurchaseVehicleViewState.value = PotentialPurchaseVehicleViewState.Duplicate(vin)
                    }
                    else -> {
                        mutablePotentialPurchaseVehicleViewState.value = PotentialPurchaseVehicleViewState.Error
                    }
                }
            }
        }
    }

    /**
     * The use cases are passed in the same order as the view model's primary constructor, and
     * getConstructor matches only a public constructor with exactly these four parameter types.
     */
    @Instrumented
    class Factory(
        private val getUseCase: GetPotentialPurchaseVehicleUseCase,
        private val clearUseCase: ClearExpiredPotentialPurchaseVehiclesUseCase,
        private val claimUseCase: AddUserVehiclesUseCase,
        private val inactiveVehiclesUseCase: GetInactiveVehiclesUseCase,
    ) : ViewModelProvider.Factory {
        // Falls back to the no-argument constructor when the model class lacks the use case constructor.
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
            try {
                modelClass.getConstructor(
                    GetPotentialPurchaseVehicleUseCase::class.java,
                    ClearExpiredPotentialPurchaseVehiclesUseCase::class.java,
                    AddUserVehiclesUseCase::class.java,
                    GetInactiveVehiclesUseCase::class.java,
                ).newInstance(
                    getUseCase,
                    clearUseCase,
                    claimUseCase,
                    inactiveVehiclesUseCase,
                )
            } catch (e: NoSuchMethodException) {
                // If the class has no public no-argument constructor either, this call throws
                // NoSuchMethodException to the caller.
                modelClass.getConstructor().newInstance()
            }
    }
}

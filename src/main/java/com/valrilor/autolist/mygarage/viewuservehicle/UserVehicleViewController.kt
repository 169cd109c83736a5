/*
 * Connects UserVehicleView to UserVehicleViewModel. On construction it sets up the view, observes
 * the view state and requests the user's vehicles. Each state either shows its vehicle or the
 * add-vehicle prompt, and a Refreshed state also reloads the header pages. Header swipes come back
 * through onIndexSet and move the view model to that position, which emits the next state.
 */
package com.valrilor.autolist.mygarage.viewuservehicle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.valrilor.autolist.mygarage.UserVehicle
import com.valrilor.autolist.mygarage.viewuservehicle.UserVehicleView.VehicleImageChangeListener
import com.valrilor.autolist.mygarage.viewuservehicle.UserVehicleViewModel.UserVehicleViewState

class UserVehicleViewController(
    private val userVehicleView: UserVehicleView,
    userVehicleViewModelFactory: UserVehicleViewModelFactory,
    viewModelStoreOwner: ViewModelStoreOwner,
    sourcePage: String,
    private var targetVehicleId: Int?,
    onVehicleAddClick: () -> Unit,
) : VehicleImageChangeListener {
    /**
     * ViewModelProvider returns the view model already stored in the owner if there is one, so
     * state outlives a re-created controller.
     */
    private val userVehicleViewModel: UserVehicleViewModel =
        ViewModelProvider(
            viewModelStoreOwner,
            userVehicleViewModelFactory,
        )[UserVehicleViewModel::class]
    private var targetVin: String? = null

    /**
     * The view is set up before observing, so its helpers exist when the first state reaches
     * displayVehicle. viewModelStoreOwner must also be a LifecycleOwner, or the cast throws.
     */
    init {
        userVehicleView.setUpView(viewModelStoreOwner, this, sourcePage, onVehicleAddClick)
        userVehicleViewModel.userVehicleViewStateLiveData.observe(
            viewModelStoreOwner as LifecycleOwner,
            ::onUserVehicleViewStateUpdated,
        )
        userVehicleViewModel.getUserVehicles()
    }

    /**
     * On Refreshed states the header data is replaced before the vehicle is displayed.
     */
    private fun onUserVehicleViewStateUpdated(state: UserVehicleViewState) {
        if (state is UserVehicleViewState.Refreshed) {
            userVehicleView.setVehicleSwipeData(userVehicleViewModel.getPhotoMakeModelData())
        }

        state.vehicle?.let {
            userVehicleView.displayVehicle(it)
            if (targetVin != null) {
                userVehicleView.swipeToVehicleWithId(it.id)
                targetVin = null
            }
            // Scroll to the requested vehicle only once, on the first state with a vehicle.
            if (targetVehicleId != null) {
                userVehicleView.swipeToVehicleWithId(targetVehicleId!!)
                targetVehicleId = null
            }
        } ?: run { userVehicleView.showAddVehiclePrompt() }
    }

    /**
     * Reads the last emitted state; the result is null before the first emission or when that
     * state has no vehicle.
     */
    fun getCurrentVehicle(): UserVehicle? =
        userVehicleViewModel.userVehicleViewStateLiveData.value?.vehicle

    /**
     * Called by the header's completed-swipe callback with the new position.
     */
    override fun onIndexSet(position: Int) {
        userVehicleViewModel.updateToVehicle(position)
    }
}

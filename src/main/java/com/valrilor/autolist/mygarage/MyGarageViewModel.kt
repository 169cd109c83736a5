/*
 * Loads the signed-in user's garage and exposes it as one of four view states. getUserVehicles
 * first asks the refresh use case to update the vehicles, then collects the get use case's flow.
 * Each later emission replaces userVehicles, resets the state and records in LocalStorage whether
 * any vehicle exists. Logged-out users skip both the refresh and the collection.
 */
package com.valrilor.autolist.mygarage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valrilor.autolist.mygarage.api.GetUserVehiclesUseCase
import com.valrilor.autolist.mygarage.api.RefreshUserVehiclesUseCase
import com.valrilor.autolist.utils.LocalStorage
import com.valrilor.autolist.utils.UserManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class MyGarageViewModel(private val getUserVehiclesUseCase: GetUserVehiclesUseCase,
                        private val refreshUserVehiclesUseCase: RefreshUserVehiclesUseCase,
                        private val userManager: UserManager,
                        private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
                        private val storage: LocalStorage): ViewModel() {

    private val mutableViewStateLiveData = MutableLiveData<ViewState>()
    val viewStateLiveData: LiveData<ViewState>
        get() = mutableViewStateLiveData


    sealed class ViewState {
        object Loading : ViewState()
        object Error : ViewState()
        object Empty: ViewState()
        object VehiclesPresent: ViewState()
    }

    /**
     * Holds the latest list from the flow and stays empty until the first emission.
     */
    var userVehicles = listOf<UserVehicle>()

    private suspend fun watchForUserVehicleUpdates() {
        // catch only handles errors thrown upstream in the flow. A failure inside the collect
        // block escapes to the try in getUserVehicles. Collection lasts until the flow ends or
        // viewModelScope is cancelled.
        getUserVehiclesUseCase.retrieve().catch {
            mutableViewStateLiveData.value = ViewState.Error
        }.collect {
            userVehicles = it
            if (userVehicles.isEmpty()){
                mutableViewStateLiveData.value = ViewState.Empty
                // no vehicles, so the vehicle capture is marked as not done
                storage.markVehicleCaptured(false)
            }
            else{
                mutableViewStateLiveData.value = ViewState.VehiclesPresent
                // the user has vehicles, so the vehicle capture is marked as done
                storage.markVehicleCaptured(true)
            }

        }
    }
    fun getUserVehicles(sourcePage: String, feature: String) {
        if (userManager.isLoggedIn) {
            // Loading is posted before the coroutine starts, so observers receive it even if the
            // refresh fails at once. Any throwable from the refresh or the collection ends in
            // Error.
            mutableViewStateLiveData.postValue(ViewState.Loading)
            viewModelScope.launch(dispatcher) {
                try{
                    refreshUserVehiclesUseCase.execute(sourcePage, feature)
                    watchForUserVehicleUpdates()
                } catch (e: Throwable) {
                    mutableViewStateLiveData.value = ViewState.Error
                }
            }
        }
        else{
            // logged-out users get the empty state
            mutableViewStateLiveData.postValue(ViewState.Empty)
        }
    }
}

/*
 * Converts the stream of the user's vehicles into one observable fetch state: a collector launched
 * in the caller's scope writes each list or failure into a shared state flow, which is returned
 * read-only.
 */
package com.valrilor.autolist.mygarage

import com.valrilor.autolist.mygarage.api.GetUserVehiclesUseCase
import com.valrilor.autolist.mygarage.api.RefreshUserVehiclesUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class UserVehicleMonitor(
    private val userVehiclesUseCase: GetUserVehiclesUseCase,
    private val refreshUserVehiclesUseCase: RefreshUserVehiclesUseCase,
    private val dispatcher: CoroutineContext,
) {

    /**
     * Starts as Empty, so observers see Empty until the first list arrives; a state flow also
     * drops a repeated equal value.
     */
    internal var vehicleFetchStateFlow: MutableStateFlow<UserVehicleFetchState> =
        MutableStateFlow(UserVehicleFetchState.Empty)

    fun watchForUpdates(
        coroutineScope: CoroutineScope
    ): StateFlow<UserVehicleFetchState> {
        coroutineScope.launch {
            userVehiclesUseCase.retrieve()
                .catch {
                    vehicleFetchStateFlow.emit(UserVehicleFetchState.Error)
                }
                .collect { vehicles ->
                    if (vehicles.isEmpty()) {
                        vehicleFetchStateFlow.emit(UserVehicleFetchState.Empty)
                    } else {
                        vehicleFetchStateFlow.value = UserVehicleFetchState.VehiclesPresent(vehicles)
                    }
                }
        }
        return vehicleFetchStateFlow.asStateFlow()
    }
}

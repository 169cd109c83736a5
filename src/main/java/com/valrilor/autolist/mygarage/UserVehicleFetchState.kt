/*
 * Lists the three outcomes a user's vehicle fetch can report to observers.
 */
package com.valrilor.autolist.mygarage

sealed interface UserVehicleFetchState {

    data object Empty : UserVehicleFetchState

    data object Error : UserVehicleFetchState

    data class VehiclesPresent(val vehicles: List<UserVehicle>) : UserVehicleFetchState
}

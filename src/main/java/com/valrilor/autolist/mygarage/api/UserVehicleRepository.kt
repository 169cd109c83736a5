/*
 * Declares the data source for a user's vehicles. Get, add, update and delete are suspending calls
 * that return ResultType wrappers, and a StateFlow exposes the current list to observers.
 */
package com.valrilor.autolist.mygarage.api

import com.valrilor.autolist.clean.adapter.web.ResultType
import kotlinx.coroutines.flow.StateFlow

interface UserVehicleRepository {
    /**
     * The latest vehicle list; the repository publishes it after each successful change.
     */
    val userVehiclesResultStateFlow: StateFlow<UserVehiclesResult>
    /**
     * Not suspending, so callers can clear the list outside a coroutine.
     */
    fun clearUserVehicles()
    suspend fun getUserVehicles(): ResultType<UserVehiclesResult>
    suspend fun addUserVehicles(requestBody: AddUserVehiclesRequest): ResultType<AddUserVehiclesResult>
    /**
     * The vehicle id is passed apart from the body, which carries no id.
     */
    suspend fun updateUserVehicle(
        requestBody: UpdateUserVehicleRequest,
        userVehicleId: Int
    ): ResultType<UpdateUserVehiclesResult>
    suspend fun deleteVehicle(userVehicleId: Int): ResultType<Unit>
}

package com.valrilor.autolist.mygarage.api

import com.valrilor.autolist.clean.adapter.web.ResultType
import kotlinx.coroutines.flow.StateFlow

interface UserVehicleRepository {
    /**
     * The flow's results are non-null, while getUserVehicles and addUserVehicles may return null
     * results.
     */
    fun getUserVehiclesResultStateFlow(): StateFlow<ResultType<UserVehiclesResult>>
    fun clearUserVehicles()
    suspend fun getUserVehicles(): ResultType<UserVehiclesResult?>
    suspend fun addUserVehicles(requestBody: AddUserVehiclesRequest): ResultType<AddUserVehiclesResult?>
    suspend fun updateUserVehicle(
        requestBody: UpdateUserVehicleRequest,
        userVehicleId: Int
    ): ResultType<UpdateUserVehiclesResult>
    /**
     * Deletion carries no response body, only success or failure.
     */
    suspend fun deleteVehicle(userVehicleId: Int): ResultType<Unit>
}

/*
 * Runs each vehicle API call through safeApiCall on the injected dispatcher and keeps the latest
 * garage list in a state flow that observers read. Add, delete and update refetch the list only
 * when they succeed, so the flow follows server state after a change. Failed calls leave the flow
 * untouched. A fetched list is stored sorted by descending userVehicleId. clearUserVehicles resets
 * the flow to an empty list.
 */
package com.valrilor.autolist.mygarage.api

import com.valrilor.autolist.clean.adapter.web.ResultType
import com.valrilor.autolist.clean.adapter.web.safeApiCall
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class UserVehicleRepositoryImpl(
    private val api: UserVehiclesApi,
    private val dispatcher: CoroutineDispatcher,
) : UserVehicleRepository {
    /**
     * Starts with an empty list, so collectors see an empty garage until the first successful
     * fetch.
     */
    private val userVehiclesResultMutableStateFlow =
        MutableStateFlow(UserVehiclesResult(listOf()))
    override val userVehiclesResultStateFlow: StateFlow<UserVehiclesResult> =
        userVehiclesResultMutableStateFlow

    override suspend fun addUserVehicles(
        requestBody: AddUserVehiclesRequest
    ): ResultType<AddUserVehiclesResult> {
        val result = safeApiCall(dispatcher) {
            api.addUserVehicles(requestBody)
        }
        // The refetch's own result is discarded, so the caller still gets the add result even if
        // the refetch fails.
        refreshUserVehicleList(result)
        return result
    }

    private suspend fun refreshUserVehicleList(
        result: ResultType<*>
    ) {
        // Refresh vehicle garage after successfully adding, removing or updating a user vehicle
        if (result is ResultType.Success) {
            getUserVehicles()
        }
    }

    override fun clearUserVehicles() {
        userVehiclesResultMutableStateFlow.value =
            UserVehiclesResult(listOf())
    }

    override suspend fun deleteVehicle(
        userVehicleId: Int
    ): ResultType<Unit> {
        val result = safeApiCall(dispatcher) {
            api.deleteUserVehicle(userVehicleId)
        }
        refreshUserVehicleList(result)
        return result
    }

    override suspend fun getUserVehicles(): ResultType<UserVehiclesResult> {
        val result = safeApiCall(dispatcher) {
            api.getUserVehicles()
        }

        // On failure the previous list stays in the flow.
        if (result is ResultType.Success) {
            userVehiclesResultMutableStateFlow.value =
                result.value.copy(
                    userVehicles = result.value.userVehicles.sortedByDescending { it.userVehicleId }
                )
        }
        return result
    }

    override suspend fun updateUserVehicle(
        requestBody: UpdateUserVehicleRequest,
        userVehicleId: Int
    ): ResultType<UpdateUserVehiclesResult> {
        val result = safeApiCall(dispatcher) {
            api.updateUserVehicle(userVehicleId, requestBody)
        }
        refreshUserVehicleList(result)
        return result
    }
}

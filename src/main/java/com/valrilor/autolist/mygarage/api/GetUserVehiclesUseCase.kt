/*
 * Exposes the repository's vehicle state flow as entity lists, bypassing getResult.
 */
package com.valrilor.autolist.mygarage.api

import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.mygarage.UserVehicle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetUserVehiclesUseCase(
    private val repository: UserVehicleRepository,
    analytics: Analytics
) : UserVehiclesUseCase(analytics) {

    /**
     * Not suspending; the mapping runs on each emission once the flow is collected.
     */
    fun retrieve(): Flow<List<UserVehicle>> = repository
        .userVehiclesResultStateFlow
        .map { result -> result.userVehicles.map { it.toEntity() } }
}

/*
 * Deletes one user vehicle by id through getResult, with the Delete verb and that id as the only
 * parameter.
 */
package com.valrilor.autolist.mygarage.api

import com.valrilor.autolist.clean.adapter.web.HttpMethodType
import com.valrilor.autolist.core.analytics.Analytics

class DeleteUserVehicleUseCase(
    private val repository: UserVehicleRepository,
    analytics: Analytics
) : UserVehiclesUseCase(analytics) {

    /**
     * vehicleId serves both as the repository argument and as the user_vehicle_id parameter.
     */
    suspend fun execute(vehicleId: Int, sourcePage: String, feature: String): Unit = getResult(
        sourcePage,
        feature,
        HttpMethodType.Delete.verb,
        mapOf("user_vehicle_id" to vehicleId)
    ) {
        repository.deleteVehicle(vehicleId)
    }
}

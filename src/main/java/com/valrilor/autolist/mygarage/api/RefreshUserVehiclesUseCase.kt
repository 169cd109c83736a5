/*
 * Fetches vehicles through getResult with the Get verb and no params argument, returning them as
 * entities.
 */
package com.valrilor.autolist.mygarage.api

import com.valrilor.autolist.clean.adapter.web.HttpMethodType
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.mygarage.UserVehicle

class RefreshUserVehiclesUseCase(
    private val repository: UserVehicleRepository,
    analytics: Analytics
) : UserVehiclesUseCase(analytics) {

    suspend fun execute(sourcePage: String, feature: String): List<UserVehicle> = getResult(
        sourcePage,
        feature,
        HttpMethodType.Get.verb
    ) {
        // The result comes from this fetch response, unlike GetUserVehiclesUseCase, which reads
        // the state flow.
        repository.getUserVehicles()
    }.userVehicles.map { it.toEntity() }
}

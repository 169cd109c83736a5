/*
 * Sends captured form values to the repository's add call through the inherited getResult helper,
 * passing the source page, feature, Post verb and plate, state and VIN params, then maps the
 * single returned vehicle to its entity.
 */
package com.valrilor.autolist.mygarage.api

import com.valrilor.autolist.clean.adapter.web.HttpMethodType
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.mygarage.UserVehicle
import com.valrilor.autolist.vehiclevaluation.VehicleCaptureFormValues

class AddUserVehiclesUseCase(
    private val repository: UserVehicleRepository,
    analytics: Analytics
) : UserVehiclesUseCase(analytics) {
    suspend fun execute(formValues: VehicleCaptureFormValues, sourcePage: String, feature: String): UserVehicle {
        // Only these three fields go to getResult as params; the whole form still goes into the
        // request below.
        val params = mapOf(
            "license_plate" to formValues.licensePlate,
            "state" to formValues.stateCode,
            "vin" to formValues.vin
        )

        return getResult(
            sourcePage,
            feature,
            HttpMethodType.Post.verb,
            params
        ) {
            // The response is unwrapped to userVehicle before toEntity, so one vehicle is
            // returned.
            repository.addUserVehicles(AddUserVehiclesRequest(formValues))
        }.userVehicle.toEntity()
    }

    companion object
}

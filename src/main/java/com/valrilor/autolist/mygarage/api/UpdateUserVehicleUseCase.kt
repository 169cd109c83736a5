/*
 * Updates one user vehicle by building a request from the form values and passing it to the
 * repository. The call runs inside the inherited getResult, which also gets the source page,
 * feature, PUT verb and a small parameter map. The response vehicle is then mapped to a domain
 * UserVehicle.
 */
package com.valrilor.autolist.mygarage.api

import com.valrilor.autolist.clean.adapter.web.HttpMethodType
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.mygarage.UserVehicle
import com.valrilor.autolist.vehiclevaluation.VehicleCaptureFormValues

class UpdateUserVehicleUseCase(
    private val repository: UserVehicleRepository,
    analytics: Analytics
) : UserVehiclesUseCase(analytics) {

    companion object {}

    suspend fun execute(
        vehicleId: Int,
        formValues: VehicleCaptureFormValues,
        sourcePage: String,
        feature: String
    ): UserVehicle {
        // Only plate, state and VIN go into this map, and null values stay as map entries.
        val params = mapOf(
            "license_plate" to formValues.licensePlate,
            "state" to formValues.stateCode,
            "vin" to formValues.vin
        )

        val result: UpdateUserVehiclesResult = getResult(
            sourcePage, feature, HttpMethodType.Put.verb, params
        ) {
            // The id goes to the repository separately because the request body has no id field.
            repository.updateUserVehicle(
                UpdateUserVehicleRequest(formValues),
                vehicleId
            )
        }

        return result.userVehicle.toEntity()
    }
}

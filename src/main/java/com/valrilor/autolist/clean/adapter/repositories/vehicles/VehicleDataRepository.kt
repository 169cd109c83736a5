/*
 * Implements VehicleRepository by calling VehiclesApi through safeApiCall on the injected
 * dispatcher, so each call returns a ResultType rather than a raw response.
 */
package com.valrilor.autolist.clean.adapter.repositories.vehicles

import com.valrilor.autolist.api.VehiclesApi
import com.valrilor.autolist.clean.adapter.web.safeApiCall
import kotlinx.coroutines.CoroutineDispatcher
import java.util.Locale

class VehicleDataRepository(
    private val vehiclesApi: VehiclesApi,
    private val dispatcher: CoroutineDispatcher,
) : VehicleRepository {
    override suspend fun getVehicle(vin: String) =
        safeApiCall(dispatcher) {
            // Sends the device default locale's language code, such as "en", along with the VIN.
            vehiclesApi.getVehicle(vin, Locale.getDefault().language).toEntity()
        }

    override suspend fun getVehicleSimilarListings(
        vin: String,
        useAtaReco: Boolean,
    ) = safeApiCall(dispatcher) {
        vehiclesApi.getVehicleSimilarListings(vin, useAtaReco).vehicles
    }
}

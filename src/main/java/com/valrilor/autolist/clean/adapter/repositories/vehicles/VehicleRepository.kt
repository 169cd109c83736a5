/*
 * Contract for fetching one vehicle by VIN and its similar listings, each wrapped in ResultType to
 * carry success or failure.
 */
package com.valrilor.autolist.clean.adapter.repositories.vehicles

import com.valrilor.autolist.clean.adapter.web.ResultType
import com.valrilor.autolist.clean.domain.entities.Vehicle

interface VehicleRepository {
    suspend fun getVehicle(vin: String): ResultType<Vehicle>

    suspend fun getVehicleSimilarListings(
        vin: String,
        useAtaReco: Boolean,
    ): ResultType<List<Vehicle>>
}

/*
 * Pairs a vehicle's VIN with its tracking parameters; the secondary constructor reads both from a
 * Vehicle.
 */
package com.valrilor.autolist.clean.domain.entities

data class VehicleFavoriteData(
    val vin: String,
    val trackingParams: Map<String, Any>,
) {
    constructor(vehicle: Vehicle) : this(
        vin = vehicle.vin,
        trackingParams = vehicle.trackingParams,
    )
}

package com.valrilor.autolist.utils

import com.valrilor.autolist.clean.domain.entities.Vehicle

object VehicleParcelizationUtils {
    // Only lists of at most 40 vehicles are parcelized
    fun shouldParcelVehicles(vehicles: List<Vehicle>): Boolean {
        // Size under 41 means at most 40; an empty list qualifies.
        return vehicles.size < 41
    }
}

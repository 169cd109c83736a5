/*
 * Chooses a vehicle's location label; the when takes the first true branch, so nationwide
 * availability overrides every other case.
 */
package com.valrilor.autolist.clean.domain.common

import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.clean.domain.entities.VehicleExperience

class LocationTextGenerator(private val regionalCalculator: RegionalCalculator) {

    fun getLocationText(vehicle: Vehicle): LocationText {
        return when {
            vehicle.isAvailableNationwide -> LocationText.AvailableNationwide
            // LOCAL vehicles, and any vehicle the regional check rejects, show city and state, and
            // either of those may be null.
            vehicle.experience == VehicleExperience.LOCAL || !regionalCalculator.shouldShowRegional(vehicle) -> LocationText.CityState(vehicle.city, vehicle.state)
            vehicle.isCarmax -> LocationText.TransferAvailable
            else -> LocationText.OnlineOnly
        }
    }
}

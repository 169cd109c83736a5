/*
 * Orders vehicles by their distance in miles from the user's last known location, nearest first.
 * LocationUtils supplies both that location and the mile figure on every comparison.
 */
package com.valrilor.autolist.utils.comparators

import android.location.Location
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.utils.location.LocationUtils

class VehicleDistanceComparator(private val locationUtils: LocationUtils) : Comparator<Vehicle> {

    private fun milesBetween(userLocation: Location,
                             comparableLat: Double,
                             comparableLon: Double): Float {
        return locationUtils.milesBetween(userLocation.latitude,
            userLocation.longitude, comparableLat, comparableLon)
    }

    override fun compare(lhs: Vehicle, rhs: Vehicle): Int {
        // Vehicles missing either coordinate sort after ones that have both, and two such vehicles
        // tie.
        if ((lhs.lat == null || lhs.lon == null) && (rhs.lat == null || rhs.lon == null)) return 0
        if (lhs.lat == null || lhs.lon == null) return 1
        if (rhs.lat == null || rhs.lon == null) return -1

        // With no known user location, every pair of located vehicles compares equal.
        val userLocation = locationUtils.lastKnownUserLocation() ?: return 0

        val lhsMilesFromUser = milesBetween(userLocation, lhs.lat!!, lhs.lon!!)
        val rhsMilesFromUser = milesBetween(userLocation, rhs.lat!!, rhs.lon!!)
        // Example: 3.5 versus 12.0 miles gives a negative result, so lhs comes first.
        return lhsMilesFromUser.compareTo(rhsMilesFromUser)
    }
}

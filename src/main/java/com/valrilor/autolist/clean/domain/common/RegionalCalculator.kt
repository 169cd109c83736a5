/*
 * Decides whether LocationTextGenerator should replace a vehicle's city/state text with a regional
 * label. Every experience other than LOCAL_IF_NEARBY returns true at once. A LOCAL_IF_NEARBY
 * vehicle is compared with the most recent search: lat, lon and radius are read from the search
 * query as text, the injected calculator measures the distance, and the vehicle counts as regional
 * only when it lies outside the radius.
 */
package com.valrilor.autolist.clean.domain.common

import com.valrilor.autolist.api.SearchParams
import com.valrilor.autolist.clean.domain.entities.RecentSearch
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.clean.domain.entities.VehicleExperience

class RegionalCalculator(
    private val recentSearchRepository: RecentSearchRepository,
    private val locationDistanceCalculator: LocationDistanceCalculator
) {

    fun shouldShowRegional(vehicle: Vehicle): Boolean {
        return when (vehicle.experience) {
            VehicleExperience.LOCAL_IF_NEARBY -> {
                val vehicleLat = vehicle.lat
                val vehicleLon = vehicle.lon
                val recentSearch = recentSearchRepository.getRecentSearch()

                // A missing search or missing vehicle coordinates give false, which keeps
                // city/state. Example: a vehicle 80 away from a search with radius 50 is outside,
                // so the result is true.
                recentSearch != null &&
                    vehicleLat != null &&
                    vehicleLon != null &&
                    !isVehicleWithinRecentSearchDistance(vehicleLat, vehicleLon, recentSearch)
            }
            else -> true
        }
    }

    private fun isVehicleWithinRecentSearchDistance(
        vehicleLat: Double,
        vehicleLon: Double,
        recentSearch: RecentSearch
    ): Boolean {
        val searchRadius = extractRadius(recentSearch)
        val vehicleCoords = Pair(vehicleLat, vehicleLon)
        // Without search coordinates the vehicle is treated as nearby.
        val searchCoords = getRecentSearchCoordinates(recentSearch) ?: return true

        val distance = locationDistanceCalculator.calculateDistanceInMiles(vehicleCoords, searchCoords)
        // The check is inclusive: a distance of exactly 50.0 against radius 50 counts as nearby.
        return distance <= searchRadius
    }

    private fun getRecentSearchCoordinates(recentSearch: RecentSearch): Pair<Double, Double>? {
        val lat = recentSearch.searchQuery.fetchValue("lat")
        val lon = recentSearch.searchQuery.fetchValue("lon")

        return if (lat != null && lon != null) {
            Pair(lat.toDouble(), lon.toDouble())
        } else {
            null
        }
    }

    private fun extractRadius(recentSearch: RecentSearch): Int {
        // "any" maps to Int.MAX_VALUE, so every distance falls inside. Other text goes through
        // toInt, which throws on non-integers such as "25.5".
        return when (val radius = recentSearch.searchQuery.fetchValue("radius")) {
            "any" -> Int.MAX_VALUE
            // Falls back to 50 only when SearchParams.RADIUS has no default value.
            null -> SearchParams.RADIUS.defaultValue?.toInt() ?: 50
            else -> radius.toInt()
        }
    }
}

/*
 * Measures straight-line distance between two (latitude, longitude) pairs.
 * Location.distanceBetween writes meters into result[0], which are then scaled to miles; for
 * example, 1609.34 meters gives about 1.0 mile.
 */
package com.valrilor.autolist.clean.adapter.common

import android.location.Location
import com.valrilor.autolist.clean.domain.common.LocationDistanceCalculator

class AndroidLocationDistanceCalculator : LocationDistanceCalculator {
    override fun calculateDistanceInMiles(coord1: Pair<Double, Double>, coord2: Pair<Double, Double>): Float {
        val result = FloatArray(1)
        Location.distanceBetween(coord1.first, coord1.second, coord2.first, coord2.second, result)
        // Meters to miles
        return result[0] * 0.000621371f
    }

    companion object
}

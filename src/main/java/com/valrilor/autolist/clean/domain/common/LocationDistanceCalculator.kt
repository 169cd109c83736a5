/*
 * Contract for the distance between two (lat, lon) pairs, which RegionalCalculator compares
 * against a search radius.
 */
package com.valrilor.autolist.clean.domain.common

interface LocationDistanceCalculator {
    fun calculateDistanceInMiles(coord1: Pair<Double, Double>, coord2: Pair<Double, Double>): Float
}

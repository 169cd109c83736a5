/*
 * Shortens "City, State Name" to "City, XX" using LocationData.STATE_CODES. Text without ", " or
 * with an unknown state name comes back unchanged, and any parts after the state are dropped.
 */
package com.valrilor.autolist.utils

import com.valrilor.autolist.utils.location.LocationData

object FilterTextUtils {
    fun getLocationText(locationText: String): String {
        val locationParts = locationText.split(", ")
        if (locationParts.size < 2) {
            return locationText
        }
        val city = locationParts[0]
        val fullState = locationParts[1]
        val stateCode = LocationData.STATE_CODES[fullState]
        if (stateCode == null) {
            return locationText
        }
        val locationArr = listOf(city, stateCode)
        return locationArr.joinToString(", ")
    }
}

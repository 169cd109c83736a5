/*
 * Pairs a vehicle with whether the user favorited it and its location text.
 */
package com.valrilor.autolist.clean.domain.entities

import com.valrilor.autolist.clean.domain.common.LocationText

data class UserVehicle(
    val vehicle: Vehicle,
    val isFavorited: Boolean,
    val locationText: LocationText,
)

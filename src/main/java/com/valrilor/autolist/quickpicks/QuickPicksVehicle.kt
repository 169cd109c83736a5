package com.valrilor.autolist.quickpicks

import com.valrilor.autolist.clean.domain.common.LocationText
import com.valrilor.autolist.clean.domain.entities.Vehicle

/**
 * A quick picks vehicle with the user's favorite state and its location text, as one card shows it.
 */
data class QuickPicksVehicle(
    val vehicle: Vehicle,
    val isFavorited: Boolean,
    val locationText: LocationText?,
)

/*
 * Wraps a UserVehicle for a quick-picks card, copying its favorite flag and vehicle into fields
 * once at construction, while equality, hashing and the text form depend only on the wrapped
 * userVehicle.
 */
package com.valrilor.autolist.clean.adapter.presentation.models

import com.valrilor.autolist.clean.domain.entities.UserVehicle
import com.valrilor.autolist.clean.domain.entities.Vehicle

class QuickPicksCardModel(val userVehicle: UserVehicle) {

    val isFavorited = userVehicle.isFavorited
    val vehicle = userVehicle.vehicle

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is QuickPicksCardModel && userVehicle == other.userVehicle
    }

    override fun hashCode(): Int {
        return userVehicle.hashCode()
    }

    override fun toString(): String {
        return "QuickPicksCardModel(userVehicle=$userVehicle)"
    }
}

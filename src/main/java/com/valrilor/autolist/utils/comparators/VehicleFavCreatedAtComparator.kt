package com.valrilor.autolist.utils.comparators

import com.valrilor.autolist.clean.domain.entities.Vehicle

// Compare based on fav created at date.
// Vehicles with no fav date compare as lower than vehicles with one.
class VehicleFavCreatedAtComparator : Comparator<Vehicle> {
    /**
     * A null vehicle counts as having no fav date.
     */
    override fun compare(lhs: Vehicle?, rhs: Vehicle?): Int {
        return if (lhs?.favCreatedAt == null && rhs?.favCreatedAt == null) {
            0
        } else if (lhs?.favCreatedAt == null) {
            -1
        } else if (rhs?.favCreatedAt == null) {
            1
        } else {
            // These non-null assertions cannot throw, since every null case returned above.
            compareValues(lhs!!.favCreatedAt!!, rhs!!.favCreatedAt!!)
        }
    }
}

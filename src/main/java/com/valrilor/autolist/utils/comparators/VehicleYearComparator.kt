package com.valrilor.autolist.utils.comparators

import com.valrilor.autolist.clean.domain.entities.Vehicle

/**
 * Orders by year, with any null handling left to compareValues.
 */
class VehicleYearComparator : Comparator<Vehicle> {
    override fun compare(lhs: Vehicle, rhs: Vehicle): Int {
        return compareValues(lhs.year, rhs.year)
    }
}

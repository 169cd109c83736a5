package com.valrilor.autolist.utils.comparators

import com.valrilor.autolist.clean.domain.entities.Vehicle
import unnamed.DateComparator

/**
 * Orders by year, with any null handling left to DateComparator.compare.
 */
class VehicleYearComparator : Comparator<Vehicle> {
    override fun compare(lhs: Vehicle, rhs: Vehicle): Int {
        return DateComparator.compare(lhs.year, rhs.year)
    }
}

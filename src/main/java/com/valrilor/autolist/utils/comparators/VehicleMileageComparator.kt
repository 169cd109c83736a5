package com.valrilor.autolist.utils.comparators

import com.valrilor.autolist.clean.domain.entities.Vehicle
import unnamed.DateComparator

/**
 * Orders by mileage, with any null handling left to DateComparator.compare.
 */
class VehicleMileageComparator : Comparator<Vehicle> {
    override fun compare(lhs: Vehicle, rhs: Vehicle): Int {
        return DateComparator.compare(lhs.mileage, rhs.mileage)
    }
}

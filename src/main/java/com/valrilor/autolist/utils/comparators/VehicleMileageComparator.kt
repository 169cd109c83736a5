package com.valrilor.autolist.utils.comparators

import com.valrilor.autolist.clean.domain.entities.Vehicle

/**
 * Orders by mileage, with any null handling left to compareValues.
 */
class VehicleMileageComparator : Comparator<Vehicle> {
    override fun compare(lhs: Vehicle, rhs: Vehicle): Int {
        return compareValues(lhs.mileage, rhs.mileage)
    }
}

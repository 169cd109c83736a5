package com.valrilor.autolist.utils.comparators

import com.valrilor.autolist.clean.domain.entities.Vehicle

/**
 * Orders by price, with any null handling left to compareValues.
 */
class VehiclePriceComparator : Comparator<Vehicle> {
    override fun compare(lhs: Vehicle, rhs: Vehicle): Int {
        return compareValues(lhs.price, rhs.price)
    }
}

package com.valrilor.autolist.utils.comparators

import com.valrilor.autolist.clean.domain.entities.Vehicle
import unnamed.DateComparator

/**
 * Orders by price, with any null handling left to DateComparator.compare.
 */
class VehiclePriceComparator : Comparator<Vehicle> {
    override fun compare(lhs: Vehicle, rhs: Vehicle): Int {
        return DateComparator.compare(lhs.price, rhs.price)
    }
}

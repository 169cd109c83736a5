/*
 * Wraps a nullable vehicle count with value equality; hashCode maps null to 0, so null and 0 share
 * a hash but are not equal.
 */
package com.valrilor.autolist.core.analytics

class UicOption(
    val vehicleCount: Int?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UicOption) return false

        if (vehicleCount != other.vehicleCount) return false

        return true
    }

    override fun hashCode(): Int {
        return vehicleCount ?: 0
    }

    override fun toString(): String {
        return "UicOption(vehicleCount=$vehicleCount)"
    }
}

/*
 * Ways a vehicle's location can be displayed, with hand-written equality because CityState is not
 * a data class.
 */
package com.valrilor.autolist.clean.domain.common

sealed class LocationText {
    class CityState(val city: String?, val state: String?) : LocationText()
    object AvailableNationwide : LocationText()
    object TransferAvailable : LocationText()
    object OnlineOnly : LocationText()

    /**
     * Two CityStates are equal when city and state match; any other case equals any object of the
     * same class. hashCode uses only the class, so equal values always hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this is CityState && other is CityState) {
            return this.city == other.city && this.state == other.state
        }
        return other != null && other::class.java == this::class.java
    }

    override fun hashCode(): Int {
        return this::class.java.hashCode()
    }
}

/*
 * Checks whether a nullable provider name exactly matches one of three lowercase names; null
 * matches none.
 */
package com.valrilor.autolist.clean.adapter.common

class VehicleCalculationHelper(providerName: String?) {
    private val providerName = providerName

    internal fun isCarmax() = providerName == "carmax"
    internal fun isCarvana() = providerName == "carvana"
    internal fun isVroom() = providerName == "vroom"
}

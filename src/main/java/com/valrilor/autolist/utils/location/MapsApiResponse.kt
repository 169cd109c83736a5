/*
 * Wraps geocoding results with a status string. getAddresses converts the results for "OK",
 * returns an empty list for "ZERO_RESULTS", and returns null for any other status, including null.
 */
package com.valrilor.autolist.utils.location

import android.location.Address

data class MapsApiResponse(
    val results: List<LocationResult>,
    val status: String?
) {

    fun getAddresses(): List<Address>? {
        return if (status == "OK") {
            results.map { locationResult ->
                locationResult.toAddress()
            }
        } else if (status == "ZERO_RESULTS") {
            emptyList()
        } else null
    }

}

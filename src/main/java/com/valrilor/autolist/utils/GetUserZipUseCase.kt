/*
 * Finds the user's ZIP code. A stored non-empty zip is returned directly. Otherwise an address is
 * reverse-geocoded from the last search location, or else from the device's last known or freshly
 * requested location, and its postal code is returned. Geocoding failures surface as
 * CouldNotGeocodeException.
 */
package com.valrilor.autolist.utils

import android.location.Address

import com.valrilor.autolist.utils.location.GeocodeHelper
import com.valrilor.autolist.utils.location.LocationUtils
import com.valrilor.autolist.utils.location.exception.CouldNotGeocodeException

class GetUserZipUseCase(
    private val localStorage: LocalStorage,
    private val locationUtils: LocationUtils,
    private val geocodeHelper: GeocodeHelper
) {
    @Throws(CouldNotGeocodeException::class)
    private suspend fun geolocateUser(): Address? {
        // When neither location source yields a fix, the lookup returns null without geocoding.
        val location = locationUtils.lastKnownUserLocation()
            ?: locationUtils.suspendRequestCurrentLocation()
            ?: return null
        return geocodeHelper.geocodeLatLon(lat = location.latitude, lon = location.longitude)
    }

    @Throws(CouldNotGeocodeException::class)
    suspend fun execute(): String? {
        val userZipCode = localStorage.user.zip
        if (!userZipCode.isNullOrEmpty()) {
            return userZipCode
        }

        val lastSearchLocation = locationUtils.lastSearchLocation()
        // A past search location takes precedence over the device's own position.
        val address: Address? = if (lastSearchLocation != null) {
            geocodeHelper.geocodeLatLon(lat = lastSearchLocation.latitude, lon = lastSearchLocation.longitude)
        } else {
            geolocateUser()
        }

        return address?.postalCode
    }
}

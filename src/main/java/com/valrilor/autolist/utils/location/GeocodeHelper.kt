/*
 * Finds an Address by trying each configured IGeocoder in list order and returning the first
 * address any of them yields. A CouldNotGeocodeException is raised only when every geocoder threw
 * a GeoException. The suspend methods geocodeLatLon and geocodeName do the lookups. The async
 * methods start coroutines on the main dispatcher and pass the outcome to the listener. A helper
 * made by withListener carries that listener and LocationUtils; otherwise asyncGeolocateUser does
 * nothing.
 */
package com.valrilor.autolist.utils.location

import android.location.Address
import android.location.Location
import com.valrilor.autolist.utils.location.exception.CouldNotGeocodeException
import com.valrilor.autolist.utils.location.exception.GeoException
import java.util.function.Consumer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.LoggerHolder

class GeocodeHelper
    constructor(
        private val geocoders: List<IGeocoder>,
    ) {
        // Stops at the first non-null address. A geocoder that returns null or an empty list is
        // skipped without being counted as an error.
        private suspend fun geocode(fn: suspend (IGeocoder) -> List<Address>?): Address? {
            val errors = mutableListOf<GeoException>()
            for (geocoder in geocoders) {
                try {
                    // Only the first result is used, matching the maximum of 1 that both callers
                    // request.
                    val address = fn(geocoder)?.firstOrNull()
                    if (address != null) {
                        LoggerHolder.debug(geocoder::class.simpleName)
                        return address
                    }
                } catch (e: GeoException) {
                    LoggerHolder.warn(geocoder::class.simpleName)
                    errors.add(e)
                }
            }
            // With three geocoders, two throwing and one returning empty gives 2 != 3, so the
            // result is null; all three throwing raises the exception. An empty geocoder list also
            // throws, because 0 == 0.
            if (errors.size == geocoders.size) {
                throw CouldNotGeocodeException(errors)
            }
            return null
        }

        /** Receives the results of asyncGeocode and asyncGeolocateUser on the main thread. */
        interface GeoListener {
            fun onGeocodedAddress(address: Address?)

            fun onGeocodeError(e: GeoException, location: Location?)
        }

        // Read at delivery time, so if it is null the result is dropped.
        @JvmField var listener: GeoListener? = null
        private var locationUtils: LocationUtils? = null

        /** A helper over the same geocoders that reports to the given listener. */
        fun withListener(listener: GeoListener, locationUtils: LocationUtils): GeocodeHelper =
            GeocodeHelper(geocoders).also {
                it.listener = listener
                it.locationUtils = locationUtils
            }

        fun asyncGeocode(location: Location) {
            // Only GeoException is routed to onGeocodeError; any other exception escapes the
            // coroutine.
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    listener?.onGeocodedAddress(geocodeLatLon(location.latitude, location.longitude))
                } catch (e: GeoException) {
                    listener?.onGeocodeError(e, location)
                }
            }
        }

        fun asyncGeolocateUser() {
            // locationUtils is set only through withListener, so on other instances this returns
            // silently.
            val utils = locationUtils ?: return
            geolocateUserJava(
                CoroutineScope(Dispatchers.Main),
                utils,
                { address -> listener?.onGeocodedAddress(address) },
                { e -> listener?.onGeocodeError(e as GeoException, null) },
            )
        }

        suspend fun geocodeLatLon(
            lat: Double,
            lon: Double,
        ): Address? {
            return geocode { it.suspendGetFromLocation(lat, lon, 1) }
        }

        suspend fun geocodeName(name: String): Address? {
            return geocode { it.suspendGetFromLocationName(name, 1) }
        }

        // Runs in the caller's scope. Both callbacks are switched to the main dispatcher.
        fun geolocateUserJava(
            scope: CoroutineScope,
            locationUtils: LocationUtils,
            onSuccess: Consumer<Address?>,
            onFailure: Consumer<Exception>,
        ) {
            scope.launch {
                try {
                    // Try to get this location quickly.
                    val loc = locationUtils.lastKnownUserLocation()

                    // If we cannot, force a refresh and wait for this to come in.
                    val currentLoc = loc ?: locationUtils.suspendRequestCurrentLocation()

                    // A missing location gives a null address, which goes to onSuccess rather than
                    // onFailure.
                    val address = currentLoc?.let { geocodeLatLon(it.latitude, it.longitude) }

                    // Callbacks are delivered on the main thread.
                    withContext(Dispatchers.Main) {
                        onSuccess.accept(address)
                    }
                } catch (e: GeoException) {
                    withContext(Dispatchers.Main) {
                        onFailure.accept(e)
                    }
                }
            }
        }
    }

/*
 * Reverse and forward geocoding through the platform Geocoder, behind the IGeocoder suspend
 * interface. Each lookup first returns null when no geocoder backend is present, then branches on
 * API level. On Tiramisu and newer, the listener callback is bridged into a cancellable
 * suspension. On older levels, the blocking call runs on Dispatchers.IO.
 */
package com.valrilor.autolist.utils.location

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Build
import com.valrilor.autolist.utils.location.exception.CouldNotGeolocateException
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class SystemGeocoder(private val geocoder: Geocoder) : IGeocoder {
    /**
     * Lets callers pass only a Context, building the platform Geocoder with its default locale.
     */
    constructor(context: Context) : this(Geocoder(context))

    override suspend fun suspendGetFromLocation(lat: Double, lon: Double, maxResults: Int): List<Address>? {
        // A null result here means no geocoding backend exists, which is distinct from an empty
        // address list returned by a working backend.
        if (!Geocoder.isPresent()) {
            return null
        }

        // Before Tiramisu, the blocking Geocoder#getFromLocation is run on Dispatchers.IO.
        // Starting with Tiramisu, the listener-based Geocoder API is used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Suspends until the listener resumes the continuation, with either the address list
            // or an exception.
            return suspendCancellableCoroutine { continuation ->
                val geocodeListener = object : Geocoder.GeocodeListener {
                    override fun onGeocode(addresses: MutableList<Address>) {
                        continuation.resume(addresses)
                    }

                    override fun onError(errorMessage: String?) {
                        // The platform error message may be null and is passed through unchanged.
                        continuation.resumeWithException(CouldNotGeolocateException(errorMessage))
                    }
                }

                geocoder.getFromLocation(lat, lon, maxResults, geocodeListener)
            }
        } else {
            // Only IOException and IllegalArgumentException are converted; any other exception
            // propagates as thrown.
            return try {
                withContext(Dispatchers.IO) {
                    @Suppress("DEPRECATION")
                    geocoder.getFromLocation(lat, lon, maxResults)
                }
            } catch (e: IOException) {
                throw CouldNotGeolocateException(e.message)
            } catch (e: IllegalArgumentException) {
                // The platform throws this for out-of-range coordinates, for example a latitude of
                // 91.0 outside -90..90, so bad input surfaces as CouldNotGeolocateException.
                throw CouldNotGeolocateException(e.message)
            }
        }
    }

    override suspend fun suspendGetFromLocationName(name: String, maxResults: Int): List<Address>? {
        if (!Geocoder.isPresent()) {
            return null
        }

        // Before Tiramisu, the blocking Geocoder#getFromLocationName is run on Dispatchers.IO.
        // Starting with Tiramisu, the listener-based Geocoder API is used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return suspendCancellableCoroutine { continuation ->
                val geocodeListener = object : Geocoder.GeocodeListener {
                    override fun onGeocode(addresses: MutableList<Address>) {
                        continuation.resume(addresses)
                    }

                    override fun onError(errorMessage: String?) {
                        // Unlike the coordinate lookup, a null message is replaced with fixed
                        // text.
                        continuation.resumeWithException(CouldNotGeolocateException(errorMessage ?: "geocode name failed"))
                    }
                }

                geocoder.getFromLocationName(name, maxResults, geocodeListener)
            }
        } else {
            // this throws; errors are not wrapped here
            return withContext(Dispatchers.IO) {
                @Suppress("DEPRECATION")
                geocoder.getFromLocationName(name, maxResults)
            }
        }
    }
}

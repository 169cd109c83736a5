/*
 * Geocoding through a web maps API, authenticated with a key read from string resources. Both
 * lookups delegate to callMapsApi. It runs the request through safeApiCall on the injected
 * coroutine context, which is Dispatchers.IO unless overridden. It then turns success into the
 * response's address list and every failure variant into CouldNotGeolocateException.
 */
package com.valrilor.autolist.utils.location

import android.content.Context
import android.location.Address
import com.valrilor.autolist.R
import com.valrilor.autolist.clean.adapter.web.ResultType
import com.valrilor.autolist.clean.adapter.web.safeApiCall
import com.valrilor.autolist.utils.location.exception.CouldNotGeolocateException
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

class WebGeocoder(
    context: Context,
    private val mapsApi: GoogleMapsApi,
    private val coroutineContext: CoroutineContext = Dispatchers.IO,
) : IGeocoder {
    /**
     * Read once at construction and reused for every request.
     */
    private val apiKey = context.getString(R.string.ggeoak)

    private suspend fun callMapsApi(apiCall: suspend () -> MapsApiResponse): List<Address>? {
        // Each outcome branch either returns addresses or throws, so callers see only a list or
        // CouldNotGeolocateException.
        return when (val result = safeApiCall(coroutineContext, apiCall)) {
            is ResultType.Success -> {
                result.value.getAddresses()
            }
            ResultType.NetworkError -> {
                throw CouldNotGeolocateException("Unable to connect to network")
            }
            is ResultType.ResponseError -> {
                // With code 404 and no error text, the message becomes "404: Maps response error".
                throw CouldNotGeolocateException("${result.code}: ${result.error ?: "Maps response error"}")
            }
            is ResultType.UnknownError -> {
                throw CouldNotGeolocateException(result.error ?: "unknown failure")
            }
        }
    }

    override suspend fun suspendGetFromLocation(lat: Double, lon: Double, maxResults: Int): List<Address>? {
        // Coordinates are joined as "lat,lon" using Double's string form; for example, 52.5 and
        // 13.4 give "52.5,13.4".
        return callMapsApi { mapsApi.geoCodeByLatLon("$lat,$lon", apiKey) }
    }
    override suspend fun suspendGetFromLocationName(name: String, maxResults: Int): List<Address>? {
        return callMapsApi { mapsApi.geoCodeByName(name, apiKey) }
    }
}

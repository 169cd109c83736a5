/*
 * Runs each SavedSearchApi call inside safeApiCall on the injected dispatcher, so network failures
 * come back as a ResultType rather than being thrown. Create and update first build a request by
 * resolving the query to a location and reverse-geocoding it into city, state and zip. Fetch and
 * destroy pass straight through to the API.
 */
package com.valrilor.autolist.searchalerts.api

import com.valrilor.autolist.clean.adapter.web.ResultType
import com.valrilor.autolist.clean.adapter.web.safeApiCall
import com.valrilor.autolist.models.SavedSearch
import com.valrilor.autolist.models.SavedSearches
import com.valrilor.autolist.utils.Query
import com.valrilor.autolist.utils.location.GeocodeHelper
import com.valrilor.autolist.utils.location.LocationUtils
import com.valrilor.autolist.utils.location.exception.GeoException
import kotlinx.coroutines.CoroutineDispatcher

class SavedSearchRepository(
    private val api: SavedSearchApi,
    private val locationUtils: LocationUtils,
    private val dispatcher: CoroutineDispatcher,
    private val geocodeHelper: GeocodeHelper,
) {
    suspend fun fetchSavedSearches(): ResultType<SavedSearches> {
        // No arguments are passed, so the API defaults apply to every fetch.
        return safeApiCall(dispatcher) { api.fetchSavedSearches() }
    }

    suspend fun createSavedSearch(searchQuery: Query): ResultType<SavedSearch> {
        // Built before safeApiCall, so errors raised while building the request reach the caller
        // instead of a ResultType.
        val request = buildGeocodedRequest(searchQuery)
        return safeApiCall(dispatcher) {
            api.createSavedSearch(request)
        }
    }

    suspend fun updateSavedSearch(id: Int, searchQuery: Query): ResultType<SavedSearch> {
        val request = buildGeocodedRequest(searchQuery)
        return safeApiCall(dispatcher) {
            api.updateSavedSearch(id, request)
        }
    }

    suspend fun destroySavedSearch(id: Int): ResultType<SavedSearch> {
        return safeApiCall(dispatcher) {
            api.destroySavedSearch(id)
        }
    }

    private suspend fun buildGeocodedRequest(searchQuery: Query): SavedSearchRequest {
        // A query with no location stops the request here, and the GeocodeException propagates out
        // of createSavedSearch and updateSavedSearch.
        val location = locationUtils.getLocationFromQuery(searchQuery) ?: throw GeocodeException()
        return try {
            // Only the reverse geocoding is guarded, and a GeoException from it falls back to a
            // request with no city, state or zip.
            val address = geocodeHelper.geocodeLatLon(location.latitude, location.longitude)
            // A null address leaves city, state and zip null while still sending the query.
            SavedSearchRequest(
                city = address?.let { locationUtils.getCity(it) },
                state = address?.let { locationUtils.getState(it) },
                zip = address?.postalCode,
                query = searchQuery,
            )
        } catch (ex: GeoException) {
            SavedSearchRequest(
                city = null,
                state = null,
                zip = null,
                query = searchQuery,
            )
        }
    }
}

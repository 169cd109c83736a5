/*
 * Builds the home screen's starting search query after login by locating the user, fetching saved
 * searches and publishing a Query through LiveData. onLoginSuccessful runs the location and
 * saved-search lookups concurrently. It stores their results in userAddress and recentSearch, logs
 * analytics outcomes, and then calls updateQuery, which rebuilds query from the smart alert's URI
 * and overlays the user's location. The nested Factory hands the five dependencies to the view
 * model by reflection.
 */
package com.valrilor.autolist.homescreen

import android.location.Address
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.valrilor.autolist.api.SearchParams
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.AppEvent
import com.valrilor.autolist.models.SavedSearch
import com.valrilor.autolist.searchalerts.SavedSearchesManager
import com.valrilor.autolist.utils.LocalStorage
import com.valrilor.autolist.utils.Query
import com.valrilor.autolist.utils.location.GeocodeHelper
import com.valrilor.autolist.utils.location.LocationUtils
import com.valrilor.autolist.utils.location.exception.CouldNotGeocodeException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class HomeFragmentViewModel @JvmOverloads constructor(
    private val geocodeHelper: GeocodeHelper,
    val savedSearchesManager: SavedSearchesManager,
    private val locationUtils: LocationUtils,
    private val analytics: Analytics,
    val localStorage: LocalStorage,
    private val coroutineContext: CoroutineContext = Dispatchers.Main
) : ViewModel() {

    private companion object {
        private const val FEATURE_NAME = "recent_search_fetch"
        private const val EVENT_TYPE_SUCCESS = "success"
        private const val SAVED_SEARCH_FETCH_FAILURE = "saved_search_fetch_failure"
        private const val GEOLOCATION_FAILURE = "geolocation_failure"
        private const val NO_SMART_ALERT_FAILURE = "no_smart_alert"
        private const val FAILURE_REASON_KEY = "failure_reason"
    }

    val mutableQueryResult = MutableLiveData<Query>()
    /**
     * Read-only view of the same object as mutableQueryResult, so observers see every value set
     * there.
     */
    val queryResultLiveData: LiveData<Query> = mutableQueryResult
    var query = Query()

    var userAddress: Address? = null
    var recentSearch: SavedSearch? = null

    /**
     * Uses the cached location first and requests a fresh one only if none is cached. It returns
     * null when neither yields coordinates, and geocodeLatLon may throw CouldNotGeocodeException,
     * which callers catch.
     */
    private suspend fun geolocateUser(): Address? {
        val latLon = locationUtils.lastKnownUserLocation()
            ?: locationUtils.suspendRequestCurrentLocation()

        val myLatLng = latLon ?: return null

        return geocodeHelper.geocodeLatLon(myLatLng.latitude, myLatLng.longitude)
    }

    fun logResultAppEvent(eventType: String, errorMessage: String? = null) {
        // For example, errorMessage "no_smart_alert" gives {failure_reason=no_smart_alert}, while
        // null gives an empty map.
        val errorProperty = errorMessage?.let { mapOf(FAILURE_REASON_KEY to it) } ?: mapOf()
        analytics.trackEvent(AppEvent("home_page", FEATURE_NAME, eventType, errorProperty))
    }

    /**
     * Without a search_uri the previous query is kept. The address block then mutates that same
     * Query in place, overwriting latitude, longitude and location name and resetting radius to
     * its default.
     */
    fun updateQuery() {
        recentSearch?.search_uri?.let {
            query = Query(it)
        }

        userAddress?.let {
            val now = query
            now.setParam(SearchParams.LATITUDE, it.latitude.toString())
            now.setParam(SearchParams.LONGITUDE, it.longitude.toString())
            now.setParam(SearchParams.LOCATION, locationUtils.addressLocationName(it))
            now.setParam(SearchParams.RADIUS, SearchParams.RADIUS.defaultValue)
        }
    }

    fun onLoginSuccessful(hasLocationPermission: Boolean, sourcePage: String) {
        viewModelScope.launch(coroutineContext) {
            val geocodeUserDeferred = if (hasLocationPermission) {
                // Geocoding failures become null here, so a missing address never cancels the
                // scope.
                async { try { geolocateUser() } catch (ex: CouldNotGeocodeException) { null } }
            } else {
                null
            }

            // Both deferreds start before either is awaited, so the two lookups overlap.
            val fetchSavedSearchDeferred = async { savedSearchesManager.fetchSavedSearches(sourcePage) }

            userAddress = try {
                geocodeUserDeferred?.await()
            } catch (ex: CouldNotGeocodeException) {
                null
            }

            val savedSearches = fetchSavedSearchDeferred.await()
            // Only the smart alert is used. When it is absent, recentSearch keeps whatever value
            // it already had.
            if (savedSearches?.smartAlert != null) {
                recentSearch = savedSearches.smartAlert
                logResultAppEvent(EVENT_TYPE_SUCCESS)
            } else {
                logResultAppEvent(SAVED_SEARCH_FETCH_FAILURE, NO_SMART_ALERT_FAILURE)
            }
            // Checked only with permission, because without it no lookup ran and a null address is
            // expected.
            if (userAddress == null && hasLocationPermission) {
                logResultAppEvent(GEOLOCATION_FAILURE)
            }

            localStorage.markOnboardingSkipped()

            // With no recent search, the last-search slot is overwritten with a Uri parsed from an
            // empty string.
            if (recentSearch == null) {
                val uri = Uri.parse("")
                localStorage.putLastSearch(uri)
            }

            updateQuery()
            // Set with value rather than postValue, which requires the main thread that
            // coroutineContext provides by default.
            mutableQueryResult.value = query
        }
    }

    class Factory @JvmOverloads constructor(
        private val geocodeHelper: GeocodeHelper,
        private val savedSearchesManager: SavedSearchesManager,
        private val locationUtils: LocationUtils,
        private val analytics: Analytics,
        private val localStorage: LocalStorage
    ) : ViewModelProvider.Factory {
        /**
         * Passes the five dependencies when modelClass has a matching public constructor and falls
         * back to a no-argument constructor otherwise. If neither exists, the second
         * NoSuchMethodException propagates to the caller.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            try {
                val extrasConstructor = modelClass.getConstructor(
                    GeocodeHelper::class.java,
                    SavedSearchesManager::class.java,
                    LocationUtils::class.java,
                    Analytics::class.java,
                    LocalStorage::class.java,
                )
                return extrasConstructor.newInstance(
                    geocodeHelper, savedSearchesManager, locationUtils, analytics, localStorage
                )
            } catch (e: NoSuchMethodException) {
                return modelClass.getConstructor().newInstance()
            }
        }
    }
}

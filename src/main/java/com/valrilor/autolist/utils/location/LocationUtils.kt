/*
 * Location helpers that turn Places autocomplete picks, saved search queries and device fixes into
 * Address or Location values, and format or measure them. Dependencies are injected from the
 * application component in init, so the lateinit fields are filled before any method runs. Saved
 * searches from LocalStorage are parsed as Query objects, and their latitude, longitude, location
 * and radius params rebuild an Address or Location. Device location comes either from a cached
 * fix, scanning providers in a fixed order, or from one network-provider update that suspends
 * until a fix arrives, the provider turns off, or 12 seconds pass.
 */
package com.valrilor.autolist.utils.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.api.SearchParams
import com.valrilor.autolist.utils.LocalStorage
import com.valrilor.autolist.utils.Query
import com.google.android.libraries.places.api.model.AddressComponent
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import java.util.Locale
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import com.google.firebase.crashlytics.FirebaseCrashlytics
import unnamed.LoggerHolder
import com.google.android.libraries.places.api.net.PlacesClient

class LocationUtils {

    init {
        // The injected fields below stay uninitialized until this call fills them; touching one
        // earlier throws UninitializedPropertyAccessException.
        AutoList.getApp().component.inject(this)
    }

    @Inject
    lateinit var crashlytics: FirebaseCrashlytics
    @Inject
    lateinit var placesClient: PlacesClient
    @Inject
    lateinit var storage: LocalStorage
    @Inject
    lateinit var geocodeHelper: GeocodeHelper

    /**
     * Passes this instance, along with the listener, to the injected helper.
     */
    fun makeGeocodeHelper(listener: GeocodeHelper.GeoListener): GeocodeHelper =
        geocodeHelper.withListener(listener, this)

    /** The autocomplete screen for a search location, asking for the fields getAddressFromPlace reads. */
    fun getDefaultAutocompleteIntentBuilder(): Autocomplete.IntentBuilder =
        Autocomplete.IntentBuilder(
            AutocompleteActivityMode.OVERLAY,
            listOf(Place.Field.LOCATION, Place.Field.FORMATTED_ADDRESS, Place.Field.ADDRESS_COMPONENTS),
        ).setTypeFilter(TypeFilter.REGIONS)

    /**
     * Reads the Place that the autocomplete screen put in its result intent; the result is null
     * when that Place has no latLng.
     */
    fun getAddressFromPlacesIntent(intent: Intent): Address? =
        getAddressFromPlace(Autocomplete.getPlaceFromIntent(intent))

    /** Gets the device location that a location request fetched; null when none could be had. */
    fun interface LocationFetchCallback {
        // Called on the main thread from a MainScope coroutine. Null covers missing permission, a
        // disabled network provider, a provider turned off mid-wait, and the 12 s timeout.
        fun onLocationFetched(location: Location?)
    }

    /**
     * Asks the user to turn location on (the location settings screen) when the network provider is
     * off, then attempts one fetch of the current location for [callback].
     */
    fun showLocationRequestDialogAndAttemptLocationFetch(callback: LocationFetchCallback) {
        // The settings screen is opened but not awaited. The fetch below starts at once, so while
        // the provider is still off it resolves to null straight away.
        if (!getLocationManager().isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            // NEW_TASK is required because the activity is started from the application context
            // rather than from an Activity.
            AutoList.getApp().startActivity(getLocationSettingsIntent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
        // Each call creates its own MainScope, and nothing here cancels it; the coroutine ends
        // once the fetch resolves.
        MainScope().launch { callback.onLocationFetched(suspendRequestCurrentLocation()) }
    }

    /**
     * Provider order for lastKnownUserLocation. The first enabled provider with a cached fix wins,
     * so a passive fix is returned even when a GPS fix would be newer.
     */
    private val orderedProvidersForLastKnownLocation = arrayOf(
        LocationManager.PASSIVE_PROVIDER,
        LocationManager.NETWORK_PROVIDER,
        LocationManager.GPS_PROVIDER
    )

    /**
     * Builds "city, state" from subLocality or else locality, then adminArea or else subAdminArea,
     * dropping missing parts. For example, locality "Austin" with adminArea "TX" gives "Austin,
     * TX", and adminArea alone gives "TX". With neither part it falls back to featureName, or to
     * the empty string if that is null too.
     */
    fun addressLocationName(address: Address): String {
        val parts = mutableListOf<String?>()
        parts.add(address.subLocality ?: address.locality)
        parts.add(address.adminArea ?: address.subAdminArea)
        val result = parts.filterNotNull().joinToString(", ")

        return if (result.isEmpty()) {
            address.featureName ?: result
        } else {
            result
        }
    }

    /**
     * A component tagged with both types counts as street_number, since when stops at the first
     * match, and a later component of the same type overwrites an earlier one. trim drops the
     * space left by a missing part, so "" plus "Main St" gives "Main St", and neither part gives
     * "".
     */
    private fun buildStreetAddressFrom(componentsList: List<AddressComponent>): String {
        var streetNumber = ""
        var route = ""
        componentsList.forEach { component ->
            when {
                component.types.contains("street_number") -> streetNumber = component.name
                component.types.contains("route") -> route = component.shortName
                    ?: component.name
            }
        }
        return "$streetNumber $route".trim()
    }

    fun getAddressFromPlace(place: Place): Address? {
        // The formatted address is passed to the logger even when the method then returns null.
        LoggerHolder.multiDelegate.broadcastF(place.formattedAddress)

        val latLng = place.latLng

        // Coordinates are required: a Place without latLng yields null even if it carries address
        // text.
        if (latLng != null) {
            val address = Address(Locale.getDefault())
            address.longitude = latLng.longitude
            address.latitude = latLng.latitude
            // Every ", USA" occurrence is removed, so "Austin, TX, USA" becomes "Austin, TX".
            address.featureName = place.formattedAddress?.replace(", USA", "")

            place.addressComponents?.let {
                buildStreetAddressFrom(it.asList()).let { streetAddress ->
                    address.setAddressLine(0, streetAddress)
                }
                // Only locality, the state's short name and the postal code are copied.
                // subLocality, subAdminArea and countryName stay null, so getCity and getState
                // fall back to locality and adminArea.
                it.asList().forEach { component ->
                    when {
                        component.types.contains("locality") -> address.locality = component.name

                        component.types
                            .contains("administrative_area_level_1") -> address.adminArea =
                            component.shortName

                        component.types.contains("postal_code") -> address.postalCode =
                            component.name
                    }
                }
            }
            return address
        }

        return null
    }

    /**
     * Rebuilds an Address from saved search params. Both coordinates must be present and parse as
     * doubles, otherwise the result is null; for example, latitude "30.27" with longitude "abc"
     * throws NumberFormatException and returns null. featureName becomes the saved location label,
     * which may be null.
     */
    fun getAddressFromQuery(searchQuery: Query): Address? {
        val lat = searchQuery.getParamValue(SearchParams.LATITUDE)
        val lng = searchQuery.getParamValue(SearchParams.LONGITUDE)

        if (lat == null || lng == null) {
            return null
        }

        return try {
            val address = Address(Locale.getDefault())
            address.latitude = lat.toDouble()
            address.longitude = lng.toDouble()
            address.featureName =
                searchQuery.getParamValue(SearchParams.LOCATION)
            address
        } catch (e: NumberFormatException) {
            null
        } catch (e: NullPointerException) {
            null
        }
    }

    /**
     * Only the coordinates are carried over; accuracy, time and extras stay unset.
     */
    private fun getLocationFromAddress(address: Address?): Location? {
        if (address == null) {
            return null
        }

        val location = Location("")
        location.latitude = address.latitude
        location.longitude = address.longitude
        return location
    }

    /**
     * The raw value passes through the param's default first. "any" maps to Int.MAX_VALUE and "50"
     * gives 50. A null value gives null, and unparsable text is recorded in Crashlytics and also
     * gives null.
     */
    private fun getRadiusFromQuery(searchQuery: Query): Int? {
        val rawRadius = searchQuery.getParamValue(SearchParams.RADIUS)
        val radius = SearchParams.RADIUS.getValueOrDefault(rawRadius)

        return if (radius == "any") {
            Int.MAX_VALUE
        } else {
            try {
                radius?.toInt()
            } catch (e: NumberFormatException) {
                crashlytics.recordException(e)
                null
            }
        }
    }

    /**
     * Uses the same precedence as addressLocationName: subLocality wins over locality.
     */
    fun getCity(address: Address): String? {
        return address.subLocality ?: address.locality
    }

    fun getState(address: Address): String? {
        return address.adminArea ?: address.subAdminArea
    }

    fun getLocationFromQuery(searchQuery: Query): Location? {
        val nullableAddress = getAddressFromQuery(searchQuery)
        return getLocationFromAddress(nullableAddress)
    }

    fun getCurrentLocationText(): String {
        return AutoList.getApp().getString(R.string.current_location)
    }

    @Suppress("DEPRECATION")
    fun getLocationManager(): LocationManager {
        return AutoList.getApp().getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    fun getLocationSettingsIntent(): Intent {
        return Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
    }

    fun getLastRadius(): String? {
        return Query(storage.getLastSearch())
            .getParamValue(SearchParams.RADIUS)
    }

    /**
     * Reads getLastSearchWithLocation rather than getLastSearch, unlike getLastRadius and
     * lastSearchLocation.
     */
    fun getLastSearchAddress(): Address? {
        return Query(storage.getLastSearchWithLocation())
            .let { getAddressFromQuery(it) }
    }

    fun haveLocationPermission(): Boolean {
        return AutoList.getApp()
            .checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    /**
     * True when the location lies within 1000 metres of the cached device fix, since distanceTo
     * returns metres: 800 m counts, 1200 m does not. The result is false whenever no fix is
     * available, including when permission is missing.
     */
    fun isCurrentUserLocation(location: Location): Boolean {
        val currentLocation = lastKnownUserLocation()
        if (currentLocation != null) {
            return location.distanceTo(currentLocation) < 1000
        } else {
            return false
        }
    }

    /**
     * Simple function to check for user's last known location.
     */
    @Suppress("DEPRECATION")
    fun lastKnownUserLocation(): Location? {
        // Permission is checked here and again before each provider call. A SecurityException that
        // still escapes is recorded and treated as having no fix for that provider.
        if (!haveLocationPermission()) {
            return null
        }

        val locationManager = getLocationManager()

        for (provider in orderedProvidersForLastKnownLocation) {
            if (locationManager.isProviderEnabled(provider)) {
                val location = try {
                    if (haveLocationPermission()) {
                        locationManager.getLastKnownLocation(provider)
                    } else null
                } catch (e: SecurityException) {
                    crashlytics.recordException(e)
                    null
                }
                if (location != null) {
                    return location
                }
            }
        }

        return null
    }

    /**
     * Location of the last search, or null when that search lacks coordinates. With enrichment, an
     * extras Bundle is ensured and the radius is stored under the RADIUS param's name, so "any"
     * stores Int.MAX_VALUE. An unparsable radius leaves the extras present but without that key.
     */
    fun lastSearchLocation(shouldEnrichWithRadius: Boolean = false): Location? {
        val lastSearch = Query(storage.getLastSearch())
        var nullableLocation = getLocationFromQuery(lastSearch)
        if (shouldEnrichWithRadius && nullableLocation != null) {
            val extractedRadius = getRadiusFromQuery(lastSearch)
            if (nullableLocation.extras == null) {
                nullableLocation.extras = Bundle()
            }
            if (extractedRadius != null) {
                nullableLocation.extras?.putInt(SearchParams.RADIUS.name, extractedRadius)
            }
        }
        return nullableLocation
    }

    fun milesBetween(startLat: Double, startLon: Double, endLat: Double, endLon: Double): Float {
        val results = FloatArray(1)
        // distanceBetween writes metres into results[0], and the factor converts them to miles, so
        // 1609.34 m gives about 1.0.
        Location.distanceBetween(startLat, startLon, endLat, endLon, results)
        return results[0] * 0.000621371f
    }

    /**
     * Returns null without waiting when permission is missing or the network provider is off.
     * Otherwise it requests one network update and resumes with the first of three events: a fix,
     * the provider being disabled, or the timeout.
     */
    @Suppress("DEPRECATION")
    @SuppressLint("MissingPermission")
    suspend fun suspendRequestCurrentLocation(): Location? {
        if (!haveLocationPermission()) {
            return null
        }

        val locationManager = getLocationManager()

        if (!locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            return null
        }

        if (!haveLocationPermission()) {
            return null
        }

        val result = suspendCancellableCoroutine<Location?> { cont ->
            val singleListener = object : LocationListener {
                override fun onLocationChanged(location: Location) {
                    // The isActive check prevents a second resume, which would throw, when the
                    // timeout or a cancellation has already resumed the continuation.
                    if (cont.isActive) cont.resume(location)
                }

                override fun onProviderDisabled(provider: String) {
                    // A disabled provider ends the wait with null instead of holding it until the
                    // timeout.
                    if (cont.isActive) cont.resume(null)
                }
            }

            // Callbacks run on the main looper, the same thread as the timeout handler, so the
            // isActive checks and resumes cannot interleave.
            locationManager.requestSingleUpdate(
                LocationManager.NETWORK_PROVIDER, singleListener,
                Looper.getMainLooper()
            )

            // If the caller's coroutine is cancelled, the listener is unregistered so that no
            // later update reaches it.
            cont.invokeOnCancellation {
                if (haveLocationPermission()) {
                    locationManager.removeUpdates(singleListener)
                }
            }

            // Give up and resume with null if no location arrives in time
            Handler(Looper.getMainLooper()).postDelayed({
                // The posted timer is never removed after an earlier resume; it still fires after
                // 12 s, finds the continuation inactive and does nothing.
                if (cont.isActive) {
                    if (haveLocationPermission()) {
                        locationManager.removeUpdates(singleListener)
                    }
                    cont.resume(null)
                }
            }, 12000L)
        }
        return result
    }
}

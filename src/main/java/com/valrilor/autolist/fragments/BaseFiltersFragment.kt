/*
 * Shared base for filter screens that holds a search Query and fills its location from the
 * location entry widget's geocoding results. The geocode callbacks write latitude, longitude and
 * location name into the query, or report errors through a dialog, a snackbar or analytics. Each
 * callback then passes the result once to a pending one-shot listener. runAfterGeocode uses that
 * listener to hold back a search until a needed or running geocode finishes. getQueryWithRadius
 * and getUri build a copy of the query with the radius filled in; the query itself is set in
 * onCreate and must not be read before then.
 */
package com.valrilor.autolist.fragments

import android.content.Intent
import android.location.Address
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ScrollView

import com.valrilor.autolist.R
import com.valrilor.autolist.api.SearchParams
import com.valrilor.autolist.fragments.dialogs.LocationServicesDialogFragment
import com.valrilor.autolist.utils.Query
import com.valrilor.autolist.searchalerts.SavedSearchesManager
import com.valrilor.autolist.utils.location.GeocodeHelper
import com.valrilor.autolist.utils.location.GeocodeHelper.GeoListener
import com.valrilor.autolist.utils.location.LocationUtils
import com.valrilor.autolist.utils.location.exception.CouldNotGeolocateException
import com.valrilor.autolist.utils.location.exception.GeoException
import com.valrilor.autolist.utils.location.exception.LocationAutocompleteException
import com.valrilor.autolist.utils.location.exception.LocationPermissionDeniedException
import com.valrilor.autolist.views.LocationEntryView
import com.google.android.libraries.places.widget.Autocomplete
import javax.inject.Inject
import timber.log.Timber

abstract class BaseFiltersFragment :
    BaseFragment(),
    GeocodeHelper.GeoListener,
    LocationEntryView.LocationEntryGeoListener {

    @JvmField
    var locationEntryView: LocationEntryView? = null

    @Inject
    lateinit var locationUtils: LocationUtils

    @Inject
    lateinit var savedSearchesManager: SavedSearchesManager

    /**
     * Set in onCreate from the "query" argument, or to an empty Query when there is none; reading
     * it earlier throws.
     */
    lateinit var query: Query

    /**
     * Set by asyncGeocode; each geocode callback invokes it at most once and then clears it, so it
     * hears only the next result.
     */
    private var singleUseGeoListener: GeoListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        query = arguments?.getParcelable("query") ?: Query()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        locationEntryView = view.findViewById(R.id.location_entry_widget)
    }

    override fun onDestroyView() {
        locationEntryView?.onDestroy()
        super.onDestroyView()
    }

    override fun onGeocodeError(error: GeoException, location: Location?) {
        // A fallback location still fills the query's coordinates, and no error UI is shown in
        // that case.
        if (location != null) {
            query.setLatLon(location)
        } else {
            if (error is CouldNotGeolocateException) {
                // show dialog where user can go to Location Services settings
                // 'location services are off' in the indirect case means we can't read the GPS
                if (error.isGeolocateDirect) {
                    launchLocationServicesDialog()
                } else {
                    analytics.trackEvent(
                        "location_services_off",
                        "indirect",
                        null,
                        null,
                    )
                }
            } else if (error !is LocationPermissionDeniedException) {
                renderConnectionErrorSnackbar()
            }
        }

        // The pending listener is notified on errors too, so a search deferred by runAfterGeocode
        // still runs.
        singleUseGeoListener?.onGeocodeError(error, location)
        singleUseGeoListener = null
    }

    override fun onGeocodedAddress(address: Address?) {
        // A null address leaves the query's previous location values untouched.
        if (address != null) {
            query.setParam(SearchParams.LATITUDE, address.latitude.toString())
            query.setParam(SearchParams.LONGITUDE, address.longitude.toString())
            query.setParam(SearchParams.LOCATION, locationUtils.addressLocationName(address))
        }

        singleUseGeoListener?.onGeocodedAddress(address)
        singleUseGeoListener = null
    }

    // asyncGeocode will asynchronously geocode the location entry view's address using the provided geoListener
    private fun asyncGeocode(geoListener: GeoListener) {
        // Replaces any earlier pending listener, so only the latest caller hears the next result;
        // if a geocode is already running, no new one starts and the listener waits for it.
        singleUseGeoListener = geoListener
        // The entry geocodes itself once it has nothing in flight; the result comes back through geoListener.
        locationEntryView?.let { if (!it.isGeocodeInFlight()) it.resolveLocation(null, null, null) }
    }

    // if gps is turned off, launch the dialog onto the foreground
    private fun launchLocationServicesDialog() {
        if (isAdded) {
            val packageManager = activity?.packageManager
            // With no package manager the dialog is shown anyway; otherwise it is shown only when
            // some activity can handle the location settings intent.
            val willResolveLocationSettingsIntent = packageManager == null ||
                locationUtils.getLocationSettingsIntent().resolveActivity(packageManager) != null
            if (willResolveLocationSettingsIntent) {
                launchDialog(LocationServicesDialogFragment(), "LocationServicesDialogFragment")
            } else {
                renderRedSnackbar(getString(R.string.turn_on_gps), 0)
                analytics.trackEvent(
                    "location_services_off",
                    "toast",
                    null,
                    null,
                )
            }
        }
    }

    // To reduce the number of invalid SRP requests,
    // wait for geocoding a location or reverse geocoding lat/lon before firing a search
    private fun needToWaitForGeocode(): Boolean {
        // Waits when the entry still needs geocoding, a direct geolocation is running, or a
        // geocode is running while the query has no coordinates yet; && binds tighter than ||, so
        // the last case needs both conditions.
        locationEntryView?.let { locationView ->
            return locationView.shouldGeocode() ||
                locationView.isDirectGeolocateInFlight ||
                locationView.isGeocodeInFlight() && query.hasLatLonParams().not()
        }

        // With no entry view there is nothing to wait for.
        return false
    }

    // update any hidden values of the query before sending it to onSearch
    fun getQueryWithRadius(): Query {
        // Works on a copy so the fragment's own query keeps its stored radius unchanged.
        val queryWithRadius = Query(query)
        val curRadiusValue = queryWithRadius.getParamValue(SearchParams.RADIUS)
        // Writes back whatever getValueOrDefault yields for the current value, so a query with no
        // radius still gets one.
        queryWithRadius.setParam(
            SearchParams.RADIUS,
            SearchParams.RADIUS.getValueOrDefault(curRadiusValue),
        )
        return queryWithRadius
    }

    // runAfterGeocode calls a function once any LocationEntryView geocode calls have finished
    // it takes a Boolean, which, if true, will always call run() even if no address is available
    fun runAfterGeocode(runWithNullAddress: Boolean, run: () -> Unit) {
        // For example, if the entry holds typed text not yet geocoded, run waits for the callback:
        // an error still runs it, but a null address runs it only when runWithNullAddress is true.
        if (needToWaitForGeocode()) {
            asyncGeocode(
                object : GeoListener {
                    override fun onGeocodeError(error: GeoException, location: Location?) {
                        run()
                    }

                    override fun onGeocodedAddress(address: Address?) {
                        if (address != null || runWithNullAddress) {
                            run()
                        }
                    }
                },
            )
        } else {
            run()
        }
    }

    fun getUri(): Uri = getQueryWithRadius().toUri()

    fun handleSuccessfulLocationAutocompletion(data: Intent) {
        val address = locationUtils.getAddressFromPlacesIntent(data)
        // Hands the address from the autocomplete result straight to the entry view.
        locationEntryView?.onGeocodedAddress(address)
    }

    fun handleFailedLocationAutocompletion(data: Intent?) {
        // The entry view gets a null address even when no Intent came back; the status is recorded
        // only when data is present.
        locationEntryView?.onGeocodedAddress(null)
        data?.let {
            val status = Autocomplete.getStatusFromIntent(it)
            crashlytics.recordException(LocationAutocompleteException(status))

            Timber.d("LocationAutocompleteException")
        }
    }

    fun setScrollViewOnTouchListener(scrollView: ScrollView?) {
        if (scrollView == null) return

        // Returning false leaves the touch unconsumed, so scrolling still works while the location
        // entry loses focus.
        scrollView.setOnTouchListener { _, _ ->
            locationEntryView?.clearFocus()
            false
        }
    }
}

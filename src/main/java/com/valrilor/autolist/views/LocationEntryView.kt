package com.valrilor.autolist.views

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.location.Address
import android.location.Location
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnAttach
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.AppEvent
import com.valrilor.autolist.databinding.WidgetLocationSurveyBinding
import com.valrilor.autolist.fragments.dialogs.AutolistAlertDialog
import com.valrilor.autolist.fragments.dialogs.SelectedAlertButton
import com.valrilor.autolist.utils.ViewUtils
import com.valrilor.autolist.utils.location.GeocodeHelper
import com.valrilor.autolist.utils.location.LocationUtils
import com.valrilor.autolist.utils.location.exception.CouldNotGeolocateException
import com.valrilor.autolist.utils.location.exception.GeoException
import com.valrilor.autolist.utils.location.exception.LocationPermissionDeniedException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class LocationEntryView : ConstraintLayout {
    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var geocodeHelper: GeocodeHelper

    @Inject
    lateinit var locationUtils: LocationUtils
    private val locationTextView: TextView
    private val locationProgressBar: View
    private val binding: WidgetLocationSurveyBinding

    interface ViewHost {
        fun showLocationServicesDialog(
            dialog: AutolistAlertDialog?,
            fragmentRequestKey: String?,
            fragmentTag: String?,
        )

        fun promptForLocationPermission()

        fun launchLocationSettingsActivity(intent: Intent?)

        fun launchPlacesAutocomplete()
    }

    interface LocationEntryGeoListener {
        fun onGeocodeError(e: GeoException, location: Location?)

        fun onGeocodedAddress(address: Address?)
    }

    fun interface LocationSetListener {
        fun onLocationSetSuccess()
    }

    var viewHost: ViewHost? = null
    var geoListener: LocationEntryGeoListener? = null
    private var locationSetListener: LocationSetListener? = null

    fun setLocationSetListener(listener: LocationSetListener?) {
        locationSetListener = listener
    }
    private var fallbackScope: CoroutineScope? = null

    private fun getCoroutineScope(): CoroutineScope {
        // A lifecycle-bound scope is preferred so that geocoding is cancelled with the owner.
        findViewTreeLifecycleOwner()?.let { return it.lifecycle.coroutineScope }

        // Without a view-tree lifecycle owner, one MainScope is created lazily and reused, so that
        // the single cancel in onDetachedFromWindow stops every coroutine launched through it.
        return fallbackScope ?: MainScope().also { fallbackScope = it }
    }

    /**
     * If true, skip geolocation and launch the location dialog on the next root click.
     */
    private var shouldSkipGeolocation = false

    /**
     * Indicates whether a geolocation request is currently in progress.
     * This value may be read from multiple threads.
     */
    @Volatile
    private var geocodeInFlight = false

    /**
     * `true` if [geocodeInFlight] was set by a direct geolocation.
     * This value may be read from multiple threads.
     */
    @Volatile
    private var wasLastGeolocateDirect = false

    /** `true` if a direct geolocation request is currently in progress. */
    val isDirectGeolocateInFlight: Boolean
        get() = geocodeInFlight && wasLastGeolocateDirect

    fun isGeocodeInFlight(): Boolean = geocodeInFlight

    /** `true` while the field is empty and the next resume will geolocate (as the resume block does). */
    fun shouldGeocode(): Boolean =
        binding.searchLocationText.text.isNullOrEmpty() && !shouldSkipGeolocation && locationUtils.haveLocationPermission()

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0,
    ) : super(context, attrs, defStyle) {
        binding = WidgetLocationSurveyBinding.inflate(LayoutInflater.from(getContext()), this)
        locationTextView = binding.searchLocationText
        locationProgressBar = binding.smallProgressBar
        // Injection is skipped in the layout editor preview, where the lateinit fields stay unset.
        if (!isInEditMode) {
            AutoList.getApp().component.inject(this)
        }
        binding.root.setOnClickListener(this::handleRootClick)

        doOnAttach { view ->
            view.findViewTreeLifecycleOwner()?.let { lifecycleOwner ->
                lifecycleOwner.lifecycle.coroutineScope.launch {
                    // Geolocate automatically whenever the host resumes with an empty field.
                    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                        // repeatOnLifecycle runs this block on every resume. It is skipped once
                        // the field has text, or once a root click has set shouldSkipGeolocation.
                        if (binding.searchLocationText.text.isNullOrEmpty() && !shouldSkipGeolocation) {
                            triggerIndirectGeolocation()
                        }
                    }
                }
            }
        }
    }

    /** Drops the host's listeners and cancels any lookup still running in the fallback scope. */
    fun onDestroy() {
        viewHost = null
        geoListener = null
        locationSetListener = null
        fallbackScope?.cancel()
        fallbackScope = null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        fallbackScope?.let { it.cancel() }
        fallbackScope = null
    }

    fun onLocationServicesPromptCompleted(result: Bundle) {
        when (AutolistAlertDialog.getSelectedButton(result)) {
            // A dismissed dialog is neither tracked nor acted on.
            SelectedAlertButton.Cancelled -> return
            SelectedAlertButton.Negative -> {
                analytics.trackEvent("location_services_off", "cancel", null, null)
                launchLocationDialog()
            }
            SelectedAlertButton.Positive -> {
                analytics.trackEvent("location_services_off", "turn_on", null, null)
                viewHost?.launchLocationSettingsActivity(locationUtils.getLocationSettingsIntent())
            }
        }
    }

    /**
     * Call when the user grants or denies location permission. If granted, geolocate.
     * Otherwise, launch the location dialog.
     */
    fun onLocationPermissionGrantResult(wasGranted: Boolean) {
        if (wasGranted) {
            analytics.trackEvent(
                AppEvent("", "android.permission.ACCESS_COARSE_LOCATION", "permission_granted"),
            )
            // triggerDirectGeolocation checks the permission again itself and returns early if it
            // is missing.
            triggerDirectGeolocation()
        } else {
            analytics.trackEvent(
                AppEvent("", "android.permission.ACCESS_COARSE_LOCATION", "permission_denied"),
            )
            launchLocationDialog()
        }
    }

    /**
     * Resolve a location from the given coordinates and/or name, geocoding if necessary.
     *
     * If both a name and coordinates are supplied, the name is shown as is. If only
     * coordinates are supplied, they are reverse-geocoded; if only a name is supplied, it is
     * geocoded. With neither, the user's current location is used when location permission
     * is granted.
     */
    fun resolveLocation(
        lat: Double?,
        lon: Double?,
        location: String?,
    ) {
        // Branch order matters: name plus coordinates wins. A latitude without a longitude, or the
        // reverse, falls through to the name branch or the current-location branch.
        if (!location.isNullOrEmpty() && lat != null && lon != null) {
            // Both a name and coordinates are known; show the name as is.
            updateWithGivenLocation(location)
        } else if (lat != null && lon != null) {
            // Reverse-geocode to obtain the location name.
            geocodeInFlight = true
            getCoroutineScope().launch {
                try {
                    val address = geocodeHelper.geocodeLatLon(lat, lon)
                    onGeocodedAddress(address)
                } catch (e: GeoException) {
                    // Fall back to the given coordinates; `onGeocodeError` will choose the
                    //  correct text based on `location`.
                    val loc = Location("").apply {
                        latitude = lat
                        longitude = lon
                    }
                    // A non-null location makes onGeocodeError show text for the coordinates
                    // instead of an error, but the listener still receives the exception.
                    onGeocodeError(e, loc)
                }
            }
        } else if (!location.isNullOrEmpty()) {
            // If we have a name, attempt to use the geocoding service to obtain additional
            //  metadata about it (e.g. lat/lon).
            geocodeInFlight = true
            getCoroutineScope().launch {
                try {
                    val address = geocodeHelper.geocodeName(location)
                    onGeocodedAddress(address)
                } catch (e: GeoException) {
                    // If geocoding by the name failed, we have no location data.
                    // We can't do anything here to recover without user input. Emit an
                    //  error so that the listener can handle it appropriately.
                    onGeocodeError(e, location = null)
                }
            }
        } else {
            // We have no name or location data; use lat/lon for the current user's
            //  location.
            if (locationUtils.haveLocationPermission()) {
                // Without permission nothing happens here; no spinner is shown and geocodeInFlight
                // stays unchanged.
                geocodeInFlight = true
                getCoroutineScope().launch { geolocateUser() }
            }
        }
    }

    /** Invoked when the user taps on the root to search for their location. */
    private fun handleRootClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // Any text, including a previously resolved location, sends the tap to the autocomplete
        // branch.
        val hasLocationText = !locationTextView.text.isNullOrEmpty()

        when {
            // Happy path: try to geolocate the current user.
            !hasLocationText &&
                locationUtils.haveLocationPermission() &&
                !shouldSkipGeolocation -> {
                // Set before geolocating so that a second tap on an still-empty field opens
                // autocomplete instead of retrying.
                shouldSkipGeolocation = true
                triggerDirectGeolocation()
            }

            // No location permission yet: ask for it.
            !hasLocationText && !shouldSkipGeolocation -> {
                // Same rule as above: the permission prompt is offered once, and later taps go to
                // autocomplete.
                shouldSkipGeolocation = true
                viewHost?.promptForLocationPermission()
            }
            else -> {
                launchLocationDialog()
            }
        }
    }

    /** Directly request a geolocation for the current user. */
    private fun triggerDirectGeolocation() {
        // Only a direct request already in flight blocks this one. A running indirect request is
        // taken over: the flag below becomes true, so its failure then shows the location services
        // dialog.
        if (isDirectGeolocateInFlight || !locationUtils.haveLocationPermission()) return
        showLoadingSpinner()
        geocodeInFlight = true
        wasLastGeolocateDirect = true
        getCoroutineScope().launch { geolocateUser() }
        analytics.trackEvent("geo", "current_location_click", null, null)
    }

    /** Indirectly request a geolocation for the current user. */
    private fun triggerIndirectGeolocation() {
        // An indirect request never preempts a direct one, but another indirect request may start
        // while an earlier indirect one is still running.
        if (isDirectGeolocateInFlight || !locationUtils.haveLocationPermission()) return
        showLoadingSpinner()
        geocodeInFlight = true
        wasLastGeolocateDirect = false
        getCoroutineScope().launch { geolocateUser() }
        analytics.trackEvent("geo", "current_location_auto_locate", null, null)
    }

    /** Open the Places autocomplete activity. */
    private fun launchLocationDialog() {
        viewHost?.launchPlacesAutocomplete()
    }

    /**
     * Show the given location name without geocoding. Unlike [onGeocodedAddress], this
     * method does not notify [geoListener].
     */
    private fun updateWithGivenLocation(locationName: String) {
        locationTextView.text = locationName
        locationSetListener?.onLocationSetSuccess()
        setError(null)
        hideLoadingSpinner()
    }

    /**
     * Invoked on geolocate errors.
     */
    fun onGeocodeError(
        exception: GeoException?,
        location: Location?,
    ) {
        if (location != null) {
            setError(null)

            val isCurrentUserLocation = locationUtils.isCurrentUserLocation(location)
            // For 37.7749, -122.4194 the fallback text reads "37.77, -122.42".
            if (isCurrentUserLocation) {
                // We have a valid user location; display it
                locationTextView.text = locationUtils.getCurrentLocationText()
            } else {
                // Show the raw coordinates.
                locationTextView.text =
                    String.format("%.2f, %.2f", location.latitude, location.longitude)
            }
        } else {
            if (exception is CouldNotGeolocateException) {
                exception.isGeolocateDirect = wasLastGeolocateDirect
                // Only a user-initiated locate shows the location services dialog; failures of the
                // automatic locate on resume stay silent.
                if (wasLastGeolocateDirect) {
                    viewHost?.showLocationServicesDialog(
                        createLocationServicesDialog(),
                        "location services warning",
                        "location services dialog",
                    )
                }
            } else if (exception is LocationPermissionDeniedException) {
                setError(resources.getString(R.string.location_access_denied))
            }
        }

        // The listener is notified only when there is an exception, both for the coordinate
        // fallback and for the error branch.
        exception?.let { geoListener?.onGeocodeError(it, location) }
        onGeocodeResult()
    }

    fun onGeocodedAddress(address: Address?) {
        if (address != null) {
            setError(null) // If we have an address, the location text field should be valid.

            locationTextView.text = locationUtils.addressLocationName(address)

            locationSetListener?.onLocationSetSuccess()
        } else {
            // No address was found for the location.
            setError(resources.getString(R.string.invalid_location))

            // Clearing the text lets the next resume auto-locate again, unless a click has already
            // set shouldSkipGeolocation.
            locationTextView.text = null
        }

        // The listener also receives a null address, after the error state is set.
        geoListener?.onGeocodedAddress(address)
        // The flags are reset only after the listener callback, so the callback still sees the
        // request as in flight.
        onGeocodeResult()
    }

    /** To be called whenever a geocode has resolved. */
    private fun onGeocodeResult() {
        // Both flags are cleared together, so the next direct request is no longer blocked by
        // isDirectGeolocateInFlight.
        geocodeInFlight = false
        wasLastGeolocateDirect = false
        hideLoadingSpinner()
    }

    private fun setError(errorMessage: String?) {
        var errorDrawable: Drawable? = null
        // An error gives a red stroke and an error icon, while null restores the grey stroke with
        // no icon. The stroke is 1dp either way.
        val color: Int = if (errorMessage != null) {
            errorDrawable = context.getDrawable(R.drawable.ic_loading_error)
            context.getColor(R.color.ALRED2)
        } else {
            context.getColor(R.color.grey3)
        }

        binding.errorText.text = errorMessage
        locationTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, errorDrawable, null)
        (binding.border.background as? GradientDrawable)?.setStroke(
            ViewUtils.dipsToPixels(1f),
            color,
        )
    }

    private fun showLoadingSpinner() {
        // INVISIBLE keeps the text view's space in the layout while the spinner shows, so the row
        // does not collapse.
        locationTextView.visibility = INVISIBLE
        locationProgressBar.visibility = VISIBLE
    }

    private fun hideLoadingSpinner() {
        locationProgressBar.visibility = GONE
        locationTextView.visibility = VISIBLE
    }

    /**
     * Creates a dialog to let a user know they have location services turned off, and give an
     * opportunity for them to turn it on from the app if they'd like.
     */
    private fun createLocationServicesDialog(): AutolistAlertDialog {
        // The request key matches the one passed to showLocationServicesDialog in onGeocodeError.
        val dialog = AutolistAlertDialog.Builder()
            .setTitle(R.string.location_services_dialog_title)
            .setBody(R.string.location_services_dialog_message)
            .setPositiveButtonText(R.string.turn_on)
            .setNegativeButtonText(R.string.input_location)
            .alignButtonsVertically()
            .setRequestKey("location services warning")

        return dialog.build()
    }

    /**
     * Acquires the user's last-known (or else current) location and geocodes it, emitting a
     * callback to [geoListener].
     */
    private suspend fun geolocateUser() {
        try {
            // The last known location is preferred, and a fresh fix is requested only when there
            // is none. A null result skips geocoding and ends as the invalid_location error.
            val location = locationUtils.lastKnownUserLocation()
                ?: locationUtils.suspendRequestCurrentLocation()

            val address = location?.run { geocodeHelper.geocodeLatLon(latitude, longitude) }
            onGeocodedAddress(address)
        } catch (e: GeoException) {
            onGeocodeError(e, location = null)
        }
    }

    companion object
}

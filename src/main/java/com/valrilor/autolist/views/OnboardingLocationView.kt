/*
 * Collects the user's location for onboarding, either from the device's location or from a places
 * autocomplete dialog, and passes the resulting Address to a listener while logging survey and
 * analytics events. Dependencies are injected in init, but the host must call
 * initializeOnboardingLocationView before any tap, because the click handlers read fields that
 * method sets. The location button requests coarse permission, geolocates directly, or opens the
 * places dialog, depending on permission and an earlier tap. handleLocationPermissionResult takes
 * the permission outcome. Geolocation runs in a coroutine, and two volatile flags keep direct
 * requests from overlapping.
 */
package com.valrilor.autolist.views

import android.Manifest
import android.content.Context
import android.location.Address
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.coroutineScope
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.clean.domain.events.SurveyEventEmitter
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.AppEvent
import com.valrilor.autolist.databinding.ViewOnboardingLocationBinding
import com.valrilor.autolist.utils.location.GeocodeHelper
import com.valrilor.autolist.utils.location.LocationUtils
import com.valrilor.autolist.utils.location.PlacesAutocompleteContainerFragment
import javax.inject.Inject
import androidx.activity.result.ActivityResultLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import androidx.lifecycle.findViewTreeLifecycleOwner
import kotlinx.coroutines.launch

class OnboardingLocationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    @Inject
    lateinit var locationUtils: LocationUtils

    @Inject
    lateinit var geocodeHelper: GeocodeHelper

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var surveyEventEmitter: SurveyEventEmitter

    /**
     * These lateinit fields are set only by initializeOnboardingLocationView, so a tap before that
     * call throws UninitializedPropertyAccessException.
     */
    private lateinit var locationPermissionResultLauncher: ActivityResultLauncher<String>
    private lateinit var onboardingLocationViewListener: OnboardingLocationViewListener
    /**
     * While this is null, launchPlacesLocator does nothing.
     */
    private var fragmentManager: FragmentManager? = null
    private lateinit var sourcePage: String

    /**
     * Set together with wasLastGeolocateDirect in triggerDirectGeolocation and cleared in its
     * finally block; volatile because the coroutine clears it.
     */
    @Volatile
    private var geocodeInFlight: Boolean = false

    @Volatile
    private var wasLastGeolocateDirect: Boolean = false

    /**
     * Set by the first location tap, so every later tap opens the places dialog instead.
     */
    private var shouldSkipGeolocation: Boolean = false

    private var fallbackScope: CoroutineScope? = null

    // Prefers the view tree's lifecycle scope; otherwise uses a scope that is cancelled on detach.
    private fun getCoroutineScope(): CoroutineScope {
        val lifecycleOwner = this.findViewTreeLifecycleOwner()
        if (lifecycleOwner != null) {
            return lifecycleOwner.lifecycle.coroutineScope
        }
        // Created lazily and reused until onDetachedFromWindow cancels and clears it.
        var scope = fallbackScope
        if (scope == null) {
            scope = MainScope()
            fallbackScope = scope
        }
        return scope
    }

    init {
        // Injection runs before the listeners are set, so the injected fields are ready for any
        // click.
        AutoList.getApp().component.inject(this)

        // Passing this as the root attaches the inflated layout as children of this view.
        val binding = ViewOnboardingLocationBinding.inflate(LayoutInflater.from(context), this)
        binding.ctaUseZip.setOnClickListener {
            launchPlacesLocator()
            surveyEventEmitter.logOnboardingBottomSheetEngagementEvent(
                sourcePage,
                "zip_tap",
            )
        }
        binding.ctaUseLocation.setOnClickListener {
            // First tap without permission requests it; first tap with permission geolocates
            // directly; any tap after the flag is set opens the places dialog.
            if (!locationUtils.haveLocationPermission() || shouldSkipGeolocation) {
                if (shouldSkipGeolocation) {
                    launchPlacesLocator()
                } else {
                    shouldSkipGeolocation = true
                    locationPermissionResultLauncher.launch(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                    )
                }
            } else {
                shouldSkipGeolocation = true
                triggerDirectGeolocation()
            }
            // Logged for every location tap, whichever branch ran.
            surveyEventEmitter.logOnboardingBottomSheetEngagementEvent(
                sourcePage,
                "location_tap",
            )
        }
    }

    fun initializeOnboardingLocationView(
        sourcePage: String,
        subtitleStringRes: Int,
        locationPermissionResultLauncher: ActivityResultLauncher<String>,
        onboardingLocationViewListener: OnboardingLocationViewListener,
        fragmentManager: FragmentManager,
        registerPlaceAutocompleteResultListener: (((address: Address?) -> Unit) -> Unit),
    ) {
        this.sourcePage = sourcePage
        this.locationPermissionResultLauncher = locationPermissionResultLauncher
        this.onboardingLocationViewListener = onboardingLocationViewListener
        this.fragmentManager = fragmentManager

        // The caller gets a callback so places autocomplete results arrive in
        // onPlaceAddressSelected.
        registerPlaceAutocompleteResultListener(::onPlaceAddressSelected)

        // bind reuses the children that init already inflated rather than inflating them again.
        ViewOnboardingLocationBinding.bind(this).locationSlideSubtitle.setText(subtitleStringRes)

        surveyEventEmitter.logBottomSheetOnboardingPageViewEvent(sourcePage)
    }

    fun onPlaceAddressSelected(address: Address?) {
        // A null address does not reach the listener; it is only logged as a reject.
        if (address != null) {
            onboardingLocationViewListener.onAddressUpdated(address)
            trackAppEvent(label = "", selection = "zip_location_accept")
        } else {
            trackAppEvent(label = "", selection = "zip_location_reject")
        }
    }

    private fun isDirectGeolocateInFlight(): Boolean {
        return geocodeInFlight && wasLastGeolocateDirect
    }

    private fun launchPlacesLocator() {
        // The dialog is shown under the tag "location_dialog".
        fragmentManager?.let { fragmentManager ->
            val locationSearchFragment = PlacesAutocompleteContainerFragment()
            locationSearchFragment.show(fragmentManager, "location_dialog")
        }
    }

    /**
     * The label is empty for places results and "geofence_auth_status_change" for direct
     * geolocation.
     */
    private fun trackAppEvent(label: String, selection: String) {
        val previousScreenName = sourcePage
        analytics.trackEvent(AppEvent(
            previousScreenName,
            "in_app_onboarding",
            label,
            mapOf(
                "category" to "onboarding",
                "action" to "complete",
                "label" to label,
                "value" to mapOf(
                    "source_page" to previousScreenName,
                    "feature" to "in_app_onboarding",
                    "selection" to selection,
                ),
                "owner" to "autolist-mobile",
            ),
        ))
    }

    private fun triggerDirectGeolocation() {
        // Returns if a direct request is running or permission is missing, so repeated taps start
        // at most one request.
        if (isDirectGeolocateInFlight() || !locationUtils.haveLocationPermission()) return
        geocodeInFlight = true
        wasLastGeolocateDirect = true

        getCoroutineScope().launch {
            try {
                // The last known location is tried first, and only if it is null is a fresh
                // location requested. If both are null, the listener receives a null address and
                // the event is still logged as location_accept.
                val location = locationUtils.lastKnownUserLocation()
                    ?: locationUtils.suspendRequestCurrentLocation()
                val address = location?.let {
                    geocodeHelper.geocodeLatLon(it.latitude, it.longitude)
                }
                onboardingLocationViewListener.onAddressUpdated(address)
                trackAppEvent(label = "geofence_auth_status_change", selection = "location_accept")
            } catch (e: Exception) {
                launchPlacesLocator()
                trackAppEvent(label = "geofence_auth_status_change", selection = "location_reject")
            } finally {
                // Runs on success, failure or cancellation, so a later call can start a new
                // request.
                geocodeInFlight = false
                wasLastGeolocateDirect = false
            }
        }
    }

    fun handleLocationPermissionResult(isGranted: Boolean) {
        // Granted starts geolocation; denied goes straight to the places dialog.
        if (isGranted) {
            triggerDirectGeolocation()
        } else {
            launchPlacesLocator()
        }
    }

    /**
     * A fun interface, so callers can pass a lambda.
     */
    fun interface OnboardingLocationViewListener {
        fun onAddressUpdated(address: Address?)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only the fallback scope is cancelled here. Clearing it lets getCoroutineScope create a
        // new one if the view is attached again.
        fallbackScope?.cancel(null)
        fallbackScope = null
    }
}

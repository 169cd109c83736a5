/*
 * Survey slide where the user sets a location through a LocationEntryView. The chosen address is
 * kept in userAddress, which is set both by setAddress and by the geocode listener. getSurveyData
 * turns it into location name, latitude and longitude entries. onLocationSetSuccess enables the
 * submit button, and submitting logs the location name before the base submit runs. Permission
 * results either re-resolve the stored coordinates or report a permission-denied error to the
 * entry view.
 */
package com.valrilor.autolist.views.surveyviews.welcome

import android.content.Context
import android.location.Address
import android.location.Location
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import com.valrilor.autolist.api.SearchParams
import com.valrilor.autolist.databinding.WelcomeSurveyLocationLayoutBinding
import com.valrilor.autolist.fragments.dialogs.LocationServicesDialogFragment
import com.valrilor.autolist.onboarding.SurveyCoordinatorActivity
import com.valrilor.autolist.utils.location.GeocodeHelper
import com.valrilor.autolist.utils.location.LocationUtils
import com.valrilor.autolist.utils.location.exception.CouldNotGeolocateException
import com.valrilor.autolist.utils.location.exception.GeoException
import com.valrilor.autolist.utils.location.exception.LocationPermissionDeniedException
import com.valrilor.autolist.views.LocationEntryView
import com.valrilor.autolist.views.surveyviews.BaseSurveyContentView
import com.valrilor.autolist.views.surveyviews.LocationEntrySlide
import com.valrilor.autolist.views.surveyviews.SlideAddressProvider

class SurveyLocationContentView constructor(
    ctx: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0,
    locationUtils: LocationUtils? = null,
) : BaseSurveyContentView(
    ctx,
    attr,
    defStyle,
),
    LocationEntrySlide,
    LocationEntryView.LocationSetListener {

    private var userAddress: Address? = null
    private val submitButton: Button
    /**
     * May be null. Location names then fall back to an empty string.
     */
    private val locationUtils = locationUtils

    private fun getLocationName(address: Address): String {
        return locationUtils?.addressLocationName(address) ?: ""
    }

    override var slideType: String = "location_view"
    /**
     * Returns an empty map while no address is known. For example, an address at 42.36, -71.06
     * yields LATITUDE "42.36" and LONGITUDE "-71.06", keyed by the enum names.
     */
    override fun getSurveyData(): Map<String, String> {
            return HashMap<String, String>().apply {
                userAddress?.also {
                    put(SearchParams.LOCATION.name, getLocationName(it))
                    put(SearchParams.LATITUDE.name, it.latitude.toString())
                    put(SearchParams.LONGITUDE.name, it.longitude.toString())
                }
            }
        }

    override fun onLocationPermissionResult(isGranted: Boolean) {
        // Re-resolves using the last stored address. All three arguments are null if none was set.
        if (isGranted) {
            locationEntryView.resolveLocation(
                userAddress?.latitude,
                userAddress?.longitude,
                userAddress?.featureName,
            )
        } else {
            locationEntryView.onGeocodeError(LocationPermissionDeniedException(), null)
        }
    }

    override fun setAddress(address: Address?) {
        userAddress = address
        // Logs the raw featureName here, whereas onSlideSubmit logs the formatted location name.
        saveUserAction("location_change", address?.featureName)
        locationEntryView.resolveLocation(
            address?.latitude,
            address?.longitude,
            address?.featureName,
        )
    }

    override var onViewEventListener: () -> Unit = {
        super.onViewEventListener.invoke()
        surveyEventEmitter.logPageViewEvent("onboarding_location", "onboarding_survey")
    }

    val locationEntryView: LocationEntryView

    init {
        val binding = WelcomeSurveyLocationLayoutBinding.inflate(LayoutInflater.from(context), this)
        submitButton = binding.submitLocationButton
        locationEntryView = binding.locationEntryWidget
        (context as? SlideAddressProvider)?.registerLocationSlide(this)
        locationEntryView.setLocationSetListener(this)
        submitButton.setOnClickListener {
            surveyInteractionListener?.submitSlide()
        }
        locationEntryView.geoListener = object : LocationEntryView.LocationEntryGeoListener {
            override fun onGeocodeError(ex: GeoException, location: Location?) {
                // Only a direct geolocation failure inside a SurveyCoordinatorActivity opens the
                // location services dialog. Other errors are ignored here.
                if (ex is CouldNotGeolocateException && ex.isGeolocateDirect) {
                    (context as? SurveyCoordinatorActivity)?.launchDialog(
                        LocationServicesDialogFragment(),
                        "geocode_error_dialog",
                    )
                }
            }

            override fun onGeocodedAddress(address: Address?) {
                // A null result clears the stored address, so getSurveyData then returns no
                // location.
                userAddress = address
            }
        }
    }

    override fun destroyView() {
        super.destroyView()
        // Releases the entry view after the base teardown has run.
        locationEntryView.onDestroy()
    }

    override fun onLocationSetSuccess() {
        submitButton.isEnabled = true
    }

    override fun onSlideSubmit() {
        userAddress?.also {
            saveUserAction("location_change", getLocationName(it))
        }
        super.onSlideSubmit()
    }
}

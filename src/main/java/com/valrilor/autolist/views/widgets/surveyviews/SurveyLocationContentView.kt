/*
 * Location slide wrapping a LocationEntryView: on creation it either starts a location search or
 * shows a permission-denied error. It keeps the latest address, either geocoded through the view's
 * callback or passed to setAddress. On submit, a known address adds its location name to
 * loggingData before the slide data is logged, and the returned parameter list is always empty.
 * destroyView passes teardown on to the entry view.
 */
package com.valrilor.autolist.views.widgets.surveyviews

import android.content.Context
import android.location.Address
import android.location.Location

import butterknife.BindView
import butterknife.ButterKnife

import com.valrilor.autolist.R
import com.valrilor.autolist.utils.EventsLogger
import com.valrilor.autolist.utils.location.LocationUtils
import com.valrilor.autolist.views.widgets.LocationEntryView

class SurveyLocationContentView(ctx: Context) : BaseSurveyContentView(ctx) {

    @BindView(R.id.locationEntryView)
    lateinit var locationEntryView: LocationEntryView
    private var userAddress: Address? = null

    init {
        init(ctx)
    }

    fun init(context: Context) {
        inflate(context, R.layout.survey_location_layout, this)

        // Must follow inflate, because it looks up locationEntryView among the inflated children;
        // until then the field is uninitialized.
        ButterKnife.bind(this)

        analytics.trackEvent("survey", "location_view", null, null)

        locationEntryView.setGeoListener(object : LocationUtils.GeoListener {
            override fun onGeocodedAddress(address: Address?) {
                userAddress = address
            }

            // Errors leave userAddress at its last value.
            override fun onGeocodeError(e: LocationUtils.GeoException?, location: Location?) {
            }
        })

        setLocationEntryViewState(LocationUtils.isLocationPermissionGranted())
    }

    fun setAddress(address: Address?) {
        userAddress = address
        analytics.trackEvent("survey", "location_change", null, null)
        // Pushes the address into the entry view as if it had been geocoded there.
        locationEntryView.onGeocodedAddress(address)

    }

    fun setLocationEntryViewState(permissionGranted: Boolean) {
        if (permissionGranted) {
            locationEntryView.onSearchLocationButtonClick()
        } else {
            locationEntryView.onGeocodeError(LocationUtils.LocationPermissionDeniedException(), null)
        }
    }

    override fun getSearchParamsOnSubmit(): ArrayList<Pair<String, String>>? {
        val params: ArrayList<Pair<String, String>> = ArrayList()

        userAddress?.let {
            loggingData.add(Pair("location_change", LocationUtils.addressLocationName(userAddress)))
            params.addAll(arrayListOf())
        }

        EventsLogger.logSurveySlideData(loggingData, "welcome", slideType)

        return params
    }

    override fun destroyView() {
        super.destroyView()
        locationEntryView.onDestroy()
    }
}

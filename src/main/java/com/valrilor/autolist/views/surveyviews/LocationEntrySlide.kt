/*
 * Lets a slide receive an address and the result of a location permission request.
 */
package com.valrilor.autolist.views.surveyviews

import android.location.Address

interface LocationEntrySlide {
    fun setAddress(address: Address?)
    fun onLocationPermissionResult(wasGranted: Boolean)
}

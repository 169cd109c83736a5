/*
 * Lets a survey view expose its location entry, place autocomplete and permission requests.
 */
package com.valrilor.autolist.views.surveyviews

import com.valrilor.autolist.views.LocationEntryView

interface HasLocationEntryView {
    fun getLocationView(): LocationEntryView?

    fun startPlaceAutoCompleteActivity(): Boolean

    fun requestLocationPermission()
}

/*
 * Declares access to a LocationEntryView and a Boolean-returning request to start place
 * autocomplete.
 */
package com.valrilor.autolist.views.widgets.surveyviews

import com.valrilor.autolist.views.widgets.LocationEntryView

interface HasLocationEntryView {
    fun getLocationView(): LocationEntryView
    fun startPlaceAutoCompleteActivity(): Boolean
}

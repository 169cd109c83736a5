/*
 * Lets a location-entry slide register with whatever supplies its address.
 */
package com.valrilor.autolist.views.surveyviews

interface SlideAddressProvider {
    fun registerLocationSlide(slide: LocationEntrySlide)
}

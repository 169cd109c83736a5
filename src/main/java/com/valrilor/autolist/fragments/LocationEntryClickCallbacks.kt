package com.valrilor.autolist.fragments

import com.valrilor.autolist.api.SearchParams
import com.valrilor.autolist.views.LocationEntryView

/**
 * Click handlers for the location entry. Each click logs a tap and resets the radius to the
 * default.
 */
class LocationEntryClickCallbacks(
    private val fragment: SearchFiltersFragment,
) : LocationEntryView.LocationViewClickListener {
    private fun setDefaultRadius() {
        // Value and label both come from "50", so the stored param and the shown text match.
        fragment.query.setParam(SearchParams.RADIUS, SearchParams.RADIUS.getValueOrDefault("50"))
        fragment.distanceValueView.text = SearchParams.RADIUS.getLabelFromValue("50")
    }

    override fun onLocateButtonClick() {
        fragment.searchFiltersEventEmitter.logFilterTap(
            eventName = "srp_filter",
            section = "location",
            option = "current_location",
            query = fragment.query,
        )
        setDefaultRadius()
    }

    override fun onTextBoxClick() {
        fragment.searchFiltersEventEmitter.logFilterTap(
            eventName = "srp_filter",
            section = "location",
            option = "location_search",
            query = fragment.query,
        )
        // For typed searches, the radius is reset only once a location is set, not on the tap
        // itself.
        fragment.locationEntryView?.setLocationSetListener(::setDefaultRadius)
        fragment.locationEntryActivityResultLauncher.launch(
            fragment.locationUtils
                .defaultAutocompleteIntentBuilder
                .build(fragment.requireContext()),
        )
    }
}

/*
 * Implements the location entry view's host callbacks for a SearchFiltersFragment, using that
 * fragment's query, radius label, event emitter, activity-result launcher and fragment manager.
 * Both tap paths log a filter tap and reset the radius. The permission path resets it at once,
 * while the autocomplete path registers the reset to run once a location is set.
 */
package com.valrilor.autolist.fragments

import android.content.Intent
import com.valrilor.autolist.api.SearchParams
import com.valrilor.autolist.fragments.dialogs.AutolistAlertDialog
import com.valrilor.autolist.views.LocationEntryView
import com.valrilor.autolist.views.surveyviews.HasLocationEntryView

class LocationEntryClickCallbacks(
    private val fragment: SearchFiltersFragment,
) : LocationEntryView.ViewHost {
    /**
     * Sets the query's radius to the parameter default for "50" and shows the matching label, so
     * the stored value and visible text stay in step.
     */
    private fun setDefaultRadius() {
        fragment.query.setParam(SearchParams.RADIUS, SearchParams.RADIUS.getValueOrDefault("50"))
        fragment.distanceValueView.text = SearchParams.RADIUS.getLabelFromValue("50")
    }

    // Without location permission a tap on the entry asks for it (the locate tap of the older view).
    override fun promptForLocationPermission() {
        fragment.searchFiltersEventEmitter.logFilterTap(
            sourcePage = "srp_filter",
            feature = "location",
            paramName = "current_location",
            searchQuery = fragment.query,
        )
        setDefaultRadius()
        (fragment.activity as? HasLocationEntryView)?.requestLocationPermission()
    }

    override fun launchPlacesAutocomplete() {
        fragment.searchFiltersEventEmitter.logFilterTap(
            sourcePage = "srp_filter",
            feature = "location",
            paramName = "location_search",
            searchQuery = fragment.query,
        )
        fragment.locationEntryView?.setLocationSetListener(::setDefaultRadius)
        fragment.locationEntryActivityResultLauncher.launch(
            fragment.locationUtils
                .getDefaultAutocompleteIntentBuilder()
                .build(fragment.requireContext()),
        )
    }

    override fun showLocationServicesDialog(dialog: AutolistAlertDialog?, fragmentRequestKey: String?, fragmentTag: String?) {
        // The listener is bound to the view lifecycle and passes the dialog's result bundle back
        // to the entry view; the request key must be non-null or this throws.
        fragment.parentFragmentManager.setFragmentResultListener(fragmentRequestKey!!, fragment.viewLifecycleOwner) { _, bundle ->
            fragment.locationEntryView?.onLocationServicesPromptCompleted(bundle)
        }
        dialog?.show(fragment.parentFragmentManager, fragmentTag)
    }

    override fun launchLocationSettingsActivity(intent: Intent?) {
        // A null intent starts nothing.
        intent?.let { fragment.startActivity(it) }
    }
}

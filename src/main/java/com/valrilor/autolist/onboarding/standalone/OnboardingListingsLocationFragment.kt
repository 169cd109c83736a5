/*
 * Shows a full-screen location picker during onboarding and turns the chosen address into search
 * parameters. The view is given a permission launcher, an address callback and a way to register
 * for place autocomplete results, and it calls back into this fragment through them. When a
 * non-null address arrives, latitude, longitude, default radius and a location name are written
 * into the query held by the activity-scoped survey view model. The survey is then signalled as
 * exited.
 */
package com.valrilor.autolist.onboarding.standalone

import android.location.Address
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.api.SearchParams
import com.valrilor.autolist.fragments.BaseFragment
import com.valrilor.autolist.onboarding.SurveyViewModel
import com.valrilor.autolist.onboarding.SurveyViewModelFactory
import com.valrilor.autolist.utils.ViewUtils
import com.valrilor.autolist.utils.location.LocationUtils
import com.valrilor.autolist.views.OnboardingLocationView
import javax.inject.Inject
import androidx.activity.result.contract.ActivityResultContracts

class OnboardingListingsLocationFragment : BaseFragment() {
    @Inject
    lateinit var locationUtils: LocationUtils

    @Inject
    lateinit var surveyViewModelFactory: SurveyViewModelFactory

    /**
     * Scoped to the activity, so the query changed here is the same instance the other survey
     * screens read.
     */
    private val surveyViewModel: SurveyViewModel by activityViewModels {
        surveyViewModelFactory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before surveyViewModel is first read, because the delegate's factory lambda
        // reads the lateinit factory and would throw if it were still unset.
        AutoList.getApp().component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val locationView = OnboardingLocationView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Converts 36 dp to pixels for equal top and bottom padding.
            val buffer = ViewUtils.dipsToPixels(36f)
            setPadding(0, buffer, 0, buffer)
        }

        // Sends the outcome of the system permission dialog back to the view that asked for it.
        val requestPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            permissionGranted ->
            handlePermissionResult(locationView, permissionGranted)
        }

        // Hands the view an exit event name, a subtitle, the permission launcher, the address
        // callback, the fragment manager and a way to register for autocomplete results.
        locationView.initializeOnboardingLocationView(
            "onboarding_exit_location",
            R.string.onboarding_listings_location_slide_subtitle,
            requestPermissionLauncher,
            { onAddressSelected(it) },
            parentFragmentManager,
            { callback -> registerAutocompleteListener(callback) },
        )
        return locationView
    }

    // Forwards place autocomplete results to the callback supplied by the location view.
    private fun registerAutocompleteListener(callback: (Address?) -> Unit) {
        registerPlaceAutocompleteResultListener { callback(it) }
    }

    private fun handlePermissionResult(
        view: OnboardingLocationView,
        permissionGranted: Boolean,
    ) {
        view.handleLocationPermissionResult(permissionGranted)
    }

    private fun onAddressSelected(address: Address?) {
        updateQueryAndExitSurvey(address)
    }

    private fun updateQueryAndExitSurvey(address: Address?) {
        // A null address does nothing: the query stays unchanged and the survey is not exited.
        address?.let {
            val query = surveyViewModel.query
            query.setParam(SearchParams.LATITUDE, it.latitude.toString())
            query.setParam(SearchParams.LONGITUDE, it.longitude.toString())
            // Any earlier radius is replaced by its default whenever a new location is picked.
            query.setParam(SearchParams.RADIUS, SearchParams.RADIUS.defaultValue)
            query.setParam(SearchParams.LOCATION, locationUtils.addressLocationName(it))
            // Sent only after all four parameters are set, so observers of the exit see a complete
            // query.
            surveyViewModel.notifySurveyExited(false)
        }
    }

    companion object
}

/*
 * Runs the location step of the standalone onboarding flow: it sets up the location view and, once
 * the user picks an address, writes that address into the search query of the activity-scoped
 * survey view model. The view gets a permission launcher, a callback for a chosen address, the
 * parent fragment manager and a way to register for place autocomplete results. Choosing an
 * address sets the query's coordinates, default radius and location name, then refreshes the
 * result count and moves to the next slide.
 */
package com.valrilor.autolist.onboarding.standalone

import android.location.Address
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.api.SearchParams
import com.valrilor.autolist.databinding.FragmentOnboardingLocationBinding
import com.valrilor.autolist.fragments.BaseFragment
import com.valrilor.autolist.onboarding.SurveyViewModel
import com.valrilor.autolist.onboarding.SurveyViewModelFactory
import com.valrilor.autolist.utils.location.LocationUtils
import javax.inject.Inject

class OnboardingSrpLocationFragment : BaseFragment() {

    @Inject
    lateinit var surveyViewModelFactory: SurveyViewModelFactory

    private val surveyViewModel: SurveyViewModel by activityViewModels { surveyViewModelFactory }

    @Inject
    lateinit var locationUtils: LocationUtils

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model delegate reads surveyViewModelFactory lazily, so injection has to happen
        // here, before any code touches surveyViewModel.
        AutoList.getApp().component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentOnboardingLocationBinding.inflate(inflater)
        binding.onboardingLocationView.initializeOnboardingLocationView(
            "onboarding_location",
            R.string.onboarding_location_slide_subtitle,
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { result ->
                binding.onboardingLocationView.handleLocationPermissionResult(result)
            },
            { address -> updateQueryAndShowNextSlide(address) },
            parentFragmentManager,
        ) { callback -> this.registerPlaceAutocompleteResultListener { address -> callback(address) } }

        return binding.root
    }

    private fun updateQueryAndShowNextSlide(address: Address?) {
        // A null address leaves the query unchanged and does not navigate.
        address?.let {
            surveyViewModel.query.apply {
                setParam(SearchParams.LATITUDE, address.latitude.toString())
                setParam(SearchParams.LONGITUDE, address.longitude.toString())
                // The radius is reset to its default every time a new address is applied, whatever
                // was set before.
                setParam(SearchParams.RADIUS, SearchParams.RADIUS.defaultValue)
                setParam(SearchParams.LOCATION, locationUtils.addressLocationName(address))
            }

            // The count refresh and navigation run after the current UI work has finished, so the
            // fragment can detach in between; the guard below skips the step in that case.
            view?.post {
                if (!isAdded || view == null) return@post
                try {
                    surveyViewModel.updateSearchResultCount("onboarding_location", "in_app_onboarding")
                    findNavController().navigate(R.id.action_next)
                } catch (e: IllegalStateException) {
                    // do nothing
                }
            }
        }
    }

    companion object
}

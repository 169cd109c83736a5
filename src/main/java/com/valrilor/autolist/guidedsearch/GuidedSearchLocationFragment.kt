/*
 * Survey page that collects the user's search location, stores it in the shared survey query, and
 * then moves to the next page. When the view is created, an address already in the query is shown
 * in the location entry view. New addresses come either from geocoding inside that view or from
 * the Places Autocomplete dialog. Each new address writes latitude, longitude, default radius and
 * location name to the query and enables the submit button. The location entry view calls back
 * through a host object to ask for the coarse location permission, show the location services
 * dialog or open settings.
 */
package com.valrilor.autolist.guidedsearch

import android.Manifest
import android.content.Intent
import android.location.Address
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.api.SearchParams
import com.valrilor.autolist.clean.domain.events.SurveyEventEmitter
import com.valrilor.autolist.core.analytics.events.AppEvent
import com.valrilor.autolist.databinding.FragmentGuidedSearchLocationBinding
import com.valrilor.autolist.fragments.BaseFragment
import com.valrilor.autolist.fragments.dialogs.AutolistAlertDialog
import com.valrilor.autolist.onboarding.SurveyViewModel
import com.valrilor.autolist.onboarding.SurveyViewModelFactory
import com.valrilor.autolist.utils.location.LocationUtils
import com.valrilor.autolist.utils.location.PlacesAutocompleteContainerFragment
import com.valrilor.autolist.utils.location.exception.GeoException
import com.valrilor.autolist.views.LocationEntryView
import javax.inject.Inject

/**
 * The registry is only used to build the permission launcher below, which must be registered as a
 * property initializer because registration has to happen before the fragment is created.
 */
class GuidedSearchLocationFragment(
    activityResultRegistry: ActivityResultRegistry? = null,
) : BaseFragment() {
    /**
     * Scoped to the activity, so every survey page reads and writes the same query; the factory is
     * only read on first access, after injection in onCreate.
     */
    private val surveyViewModel: SurveyViewModel by activityViewModels { viewModelFactory }
    /**
     * Stays empty if the only address is the prefilled one, becomes "manual" after an autocomplete
     * pick and "auto" after a geocoded result; it is sent with the next_tap event.
     */
    private var locationSet: String = ""

    @Inject
    lateinit var surveyEventEmitter: SurveyEventEmitter

    @Inject
    lateinit var viewModelFactory: SurveyViewModelFactory

    @Inject
    lateinit var locationUtils: LocationUtils

    private val locationPermissionResultLauncher =
        when (activityResultRegistry) {
            // Without a given registry, the fragment's own one is used
            null -> registerForActivityResult(
                ActivityResultContracts.RequestPermission(),
            ) { isGranted ->
                val binding = FragmentGuidedSearchLocationBinding.bind(requireView())

                binding.locationEntryView.onLocationPermissionGrantResult(isGranted)
            }
            else -> registerForActivityResult(
                ActivityResultContracts.RequestPermission(),
                activityResultRegistry,
            ) { isGranted ->
                val binding = FragmentGuidedSearchLocationBinding.bind(requireView())

                binding.locationEntryView.onLocationPermissionGrantResult(isGranted)
            }
        }

    // Prefills the location entry view from the current query, if it holds an address
    private fun updatePageWithAddress() {
        // A null result means the query holds no usable address, so the view is left unfilled and
        // the button is not enabled here.
        val addr = locationUtils.getAddressFromQuery(surveyViewModel.query)

        if (addr != null) {
            updateLocationEntryViewWithAddress(addr)
            enableSubmitButton()
        }
    }

    // Updates the location entry view with a user-supplied address
    private fun updateLocationEntryViewWithAddress(userAddress: Address?) {
        val binding = FragmentGuidedSearchLocationBinding.bind(requireView())

        // With a null address, all three values passed are null.
        binding.locationEntryView.resolveLocation(
            userAddress?.latitude,
            userAddress?.longitude,
            userAddress?.featureName,
        )
    }

    // Updates the query with the address fields
    private fun updateQueryWithAddressAndEnableSubmitButton(address: Address?) {
        if (address != null) {
            val query = surveyViewModel.query
            query.setParam(SearchParams.LATITUDE, address.latitude.toString())
            query.setParam(SearchParams.LONGITUDE, address.longitude.toString())
            // Picking a new address resets the radius to its default, discarding any radius set
            // before.
            query.setParam(SearchParams.RADIUS, SearchParams.RADIUS.defaultValue)
            query.setParam(SearchParams.LOCATION, locationUtils.addressLocationName(address))

            enableSubmitButton()
        }
    }

    /**
     * Nothing in this class disables the button again, so once any address arrives it stays
     * enabled.
     */
    private fun enableSubmitButton() {
        val binding = FragmentGuidedSearchLocationBinding.bind(requireView())

        binding.surveySubmitButton.apply {
            isEnabled = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before onStart and onViewCreated, which read the lateinit fields and the view
        // model factory.
        AutoList.getApp().component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_guided_search_location, container, false)
    }

    override fun onStart() {
        super.onStart()

        // onStart runs each time the page becomes visible, so returning to it logs another page
        // view.
        surveyEventEmitter.logPageViewEvent(
            "guided_search_location",
            "guided_search_survey",
        )

        // Passes the fragment itself along with the page name.
        surveyViewModel.onGuidedSearchSlideShown(this, "guided_search_location")
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Watch for addresses picked in the Places Autocomplete flow.
        registerPlaceAutocompleteResultListener { address ->
            updateLocationEntryViewWithAddress(address)
            updateQueryWithAddressAndEnableSubmitButton(address)
            locationSet = "manual"
        }

        // Hook the location entry view up to geocoding results and to this fragment for
        // the prompts it needs.
        val binding = FragmentGuidedSearchLocationBinding.bind(view)

        binding.apply {
            locationEntryView.geoListener = object : LocationEntryView.LocationEntryGeoListener {
                override fun onGeocodedAddress(address: Address?) {
                    updateQueryWithAddressAndEnableSubmitButton(address)

                    locationSet = "auto"
                }

                // Geocoding errors are ignored, so the query, the button and locationSet keep
                // their previous state.
                override fun onGeocodeError(
                    error: GeoException,
                    sourceLocation: Location?,
                ) {}
            }
            locationEntryView.viewHost = object : LocationEntryView.ViewHost {
                override fun launchPlacesAutocomplete() {
                    PlacesAutocompleteContainerFragment()
                        .show(parentFragmentManager, "location_dialog")
                }

                override fun promptForLocationPermission() {
                    // The request is tracked before the launcher runs, so it is counted even if
                    // the user dismisses the system prompt.
                    locationEntryView.analytics.trackEvent(
                        AppEvent(
                            "",
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            "permission_requested",
                        ),
                    )
                    // The result is delivered to the launcher callback, which forwards the grant
                    // flag to the location entry view.
                    locationPermissionResultLauncher.launch(Manifest.permission.ACCESS_COARSE_LOCATION)
                }

                override fun showLocationServicesDialog(
                    dialog: AutolistAlertDialog?,
                    fragmentRequestKey: String?,
                    fragmentTag: String?,
                ) {
                    // The listener is set before the dialog is shown so its result is not missed,
                    // and it is tied to the view lifecycle so it goes away with the view; a null
                    // request key throws here.
                    parentFragmentManager.setFragmentResultListener(
                        fragmentRequestKey!!,
                        viewLifecycleOwner,
                    ) { resultKey: String, bundle: Bundle ->
                        locationEntryView.onLocationServicesPromptCompleted(bundle)
                    }
                    dialog?.show(parentFragmentManager, fragmentTag)
                }

                override fun launchLocationSettingsActivity(intent: Intent?) {
                    // A null intent means nothing is launched.
                    intent?.let { startActivity(it) }
                }
            }

            // Logs the chosen location name and how it was set, asks the view model to update the
            // result count, then navigates to the next page.
            surveySubmitButton.setOnClickListener {
                surveyEventEmitter.logEngagementEvent(
                    "guided_search_location",
                    "guided_search_survey",
                    "next_tap",
                    mapOf(
                        "location" to surveyViewModel.query.locationName,
                        "location_set" to locationSet,
                    ),
                )

                surveyViewModel.updateSearchResultCount(
                    "guided_search_location",
                    "guided_search_survey",
                )

                findNavController().navigate(R.id.action_next)
            }
        }

        // Runs after every listener is wired, so the prefilled address also goes through the
        // location entry view.
        updatePageWithAddress()
    }
}

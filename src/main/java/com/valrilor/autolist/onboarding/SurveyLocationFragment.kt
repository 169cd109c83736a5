/*
 * Shows the onboarding slide that asks for the user's location and copies the chosen address into
 * the shared survey query. An address arrives in one of two ways: from the places autocomplete
 * dialog, where locationSet becomes "manual", or from geocoding by the LocationEntryView, where it
 * becomes "auto". Either way it is stored in userAddress. On submit, the address's name,
 * coordinates and the default radius are written to the query, an engagement event is logged, and
 * the fragment navigates on. The entry view reference exists only between onViewCreated and
 * onDestroyView, so every callback reaches it through a null check.
 */
package com.valrilor.autolist.onboarding

import android.content.Intent
import android.location.Address
import android.location.Location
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
import com.valrilor.autolist.clean.domain.events.SurveyEventEmitter
import com.valrilor.autolist.core.analytics.events.AppEvent
import com.valrilor.autolist.databinding.FragmentSurveyLocationBinding
import com.valrilor.autolist.fragments.BaseFragment
import com.valrilor.autolist.fragments.dialogs.AutolistAlertDialog
import com.valrilor.autolist.utils.location.LocationUtils
import com.valrilor.autolist.utils.location.PlacesAutocompleteContainerFragment
import com.valrilor.autolist.utils.location.exception.GeoException
import com.valrilor.autolist.views.LocationEntryView
import javax.inject.Inject

class SurveyLocationFragment : BaseFragment() {
    companion object

    /**
     * Starts as "" and records how the latest address was obtained; it is sent as "location_set"
     * with the submit event.
     */
    private var locationSet: String = ""

    @Inject
    lateinit var surveyViewModelFactory: SurveyViewModelFactory

    @Inject
    lateinit var locationUtils: LocationUtils

    @Inject
    lateinit var surveyEventEmitter: SurveyEventEmitter

    private val surveyViewModel: SurveyViewModel by activityViewModels { surveyViewModelFactory }

    /**
     * While this is null, submit does nothing.
     */
    private var userAddress: Address? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val app = AutoList.getApp()
        app.component.inject(this)

        // Registered in onCreate, so a result can arrive while no view exists; in that case the
        // entry view is skipped but the address is still kept. A null address clears userAddress
        // yet still marks the source as "manual".
        registerPlaceAutocompleteResultListener { address ->
            userAddress = address
            address?.let {
                locationEntryView?.resolveLocation(
                    it.latitude,
                    it.longitude,
                    locationUtils.addressLocationName(it)
                )
            }
            locationSet = "manual"
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentSurveyLocationBinding.inflate(inflater)

        return binding.root
    }

    override fun onDestroyView() {
        // Cleared before super so that late permission, dialog or autocomplete callbacks skip the
        // destroyed view.
        locationEntryView = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        surveyEventEmitter.logPageViewEvent("onboarding_location", "onboarding_survey")
        surveyViewModel.onSlideShown(this, "onboarding_location")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentSurveyLocationBinding.bind(view)

        binding.surveySubmitButton.setOnClickListener { onSubmit() }

        val locationEntryView = binding.locationEntryView
        // This listener only ever enables the button; nothing in this class disables it again.
        locationEntryView.setLocationSetListener {
            binding.surveySubmitButton.isEnabled = true
        }
        locationEntryView.geoListener = createGeoListener()
        locationEntryView.viewHost = createViewHost()

        val query = surveyViewModel.query
        locationEntryView.resolveLocation(
            query.getParamValue(SearchParams.LATITUDE)?.toDoubleOrNull(),
            query.getParamValue(SearchParams.LONGITUDE)?.toDoubleOrNull(),
            query.getParamValue(SearchParams.LOCATION)
        )

        // Stored only after the view is fully configured, so fragment-level callbacks reach a
        // ready view.
        this.locationEntryView = locationEntryView
    }

    private fun createGeoListener(): LocationEntryView.LocationEntryGeoListener {
        return object : LocationEntryView.LocationEntryGeoListener {
            override fun onGeocodedAddress(address: Address?) {
                userAddress = address
                locationSet = "auto"
            }

            override fun onGeocodeError(ex: GeoException, location: Location?) {
                // Geocoding errors are ignored.
            }
        }
    }

    private fun createViewHost(): LocationEntryView.ViewHost {
        return object : LocationEntryView.ViewHost {
            override fun launchLocationSettingsActivity(intent: Intent?) {
                // A null intent is ignored.
                intent?.let { startActivity(it) }
            }

            override fun launchPlacesAutocomplete() {
                // The selection made in this dialog comes back through the listener registered in
                // onCreate.
                val dialog = PlacesAutocompleteContainerFragment()
                dialog.show(parentFragmentManager, "location_dialog")
            }

            override fun promptForLocationPermission() {
                // Logs the request before the system prompt appears; the grant result is handled
                // by locationPermissionResultLauncher.
                analytics.trackEvent(
                    AppEvent(
                        "",
                        "android.permission.ACCESS_COARSE_LOCATION",
                        "permission_requested"
                    )
                )
                locationPermissionResultLauncher.launch(
                    "android.permission.ACCESS_COARSE_LOCATION"
                )
            }

            override fun showLocationServicesDialog(dialog: AutolistAlertDialog?, fragmentRequestKey: String?, fragmentTag: String?) {
                // The !! throws if no key is given. The listener is bound to the view lifecycle
                // and passes the dialog's result bundle to the entry view.
                parentFragmentManager.setFragmentResultListener(fragmentRequestKey!!, viewLifecycleOwner) { _, bundle ->
                    locationEntryView?.onLocationServicesPromptCompleted(bundle)
                }

                dialog?.show(parentFragmentManager, fragmentTag)
            }
        }
    }

    /**
     * Initialized as a property so registration happens during fragment construction, as the
     * Activity Result API requires; the boolean grant result goes to the entry view if one exists.
     */
    private val locationPermissionResultLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { result ->
            locationEntryView?.onLocationPermissionGrantResult(result)
        }

    private fun logSubmitEventAndNavigate(address: Address) {
        // For example, a geocoded address yields "location" set to its display name and
        // "location_set" set to "auto".
        val extras: Map<String, String?> = mapOf(
            Pair("location", locationUtils.addressLocationName(address)),
            Pair("location_set", locationSet),
        )
        surveyEventEmitter.logEngagementEvent(
            "onboarding_location",
            "onboarding_survey",
            "next_tap",
            extras,
        )
        findNavController().navigate(R.id.action_fragmentSurveyLocation_next)
    }

    /**
     * Called when the submit button is pressed.
     */
    private fun onSubmit() {
        // Overwrites the location, latitude and longitude in the shared query and resets the
        // radius to its default, so later slides see the new area. Coordinates are stored with
        // Double.toString, for example 40.7 becomes "40.7".
        userAddress?.let { address ->
            val query = surveyViewModel.query
            query.setParam(SearchParams.LOCATION, locationUtils.addressLocationName(address))
            query.setParam(SearchParams.LATITUDE, address.latitude.toString())
            query.setParam(SearchParams.LONGITUDE, address.longitude.toString())
            query.setParam(SearchParams.RADIUS, SearchParams.RADIUS.defaultValue)
            logSubmitEventAndNavigate(address)
        }
    }

    // Set in onViewCreated and cleared in onDestroyView.
    internal var locationEntryView: LocationEntryView? = null
}

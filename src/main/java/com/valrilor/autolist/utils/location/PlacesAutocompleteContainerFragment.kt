/*
 * Shows a full-screen bottom sheet where the typed text is sent to the Places client as a US-only
 * autocomplete query once the user has paused for 300 ms. The returned predictions fill the list.
 * Each edit cancels the pending search job and bumps a generation counter, so replies to older
 * queries are ignored. Picking a prediction fetches that place with the same session token and
 * turns it into an address and a location name. That result is posted as a fragment result under
 * the request key, and then the sheet is dismissed. Injection happens in onCreate, before any view
 * callback reads placesClient or locationUtils.
 */
package com.valrilor.autolist.utils.location

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.databinding.FragmentPlacesAutocompleteContainerBinding
import com.valrilor.autolist.utils.BottomSheetDialogUtil
import com.valrilor.autolist.views.FormTextInputView
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PlacesAutocompleteContainerFragment :
  BottomSheetDialogFragment() {
  @Inject lateinit var placesClient: PlacesClient
  @Inject lateinit var locationUtils: LocationUtils
  /**
   * Falls back to the default key when the fragment has no arguments, for example when it is
   * constructed directly rather than through newInstance.
   */
  private val resultRequestKey
    get() = arguments?.getString("request_key") ?: "place_autocomplete_result"
  /**
   * One token per fragment instance is shared by every prediction request and the final place
   * fetch, so they form a single session.
   */
  private val sessionToken = AutocompleteSessionToken.newInstance()
  private lateinit var adapter: PlacesPredictionAdapter
  private var searchJob: Job? = null
  /**
   * Raised on every text change; each request keeps the value it was started with and drops its
   * reply if the counter has moved on.
   */
  private var searchGeneration = 0

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    AutoList.getApp().component.inject(this)
  }

  override fun onStart() {
    super.onStart()
    // Stretches the dialog window to fill the screen in both directions each time the fragment
    // starts.
    dialog?.window?.setLayout(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.MATCH_PARENT,
    )
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? = inflater.inflate(R.layout.fragment_places_autocomplete_container, container, false)

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)
    val fragmentPlacesAutocompleteContainerBinding = FragmentPlacesAutocompleteContainerBinding.bind(view)
    setUpRecyclerView(fragmentPlacesAutocompleteContainerBinding.predictionsRecyclerView)
    setUpSearchField(
      fragmentPlacesAutocompleteContainerBinding.searchEditText,
      fragmentPlacesAutocompleteContainerBinding.searchProgressBar,
    )
    fragmentPlacesAutocompleteContainerBinding.closeButton.setOnClickListener { dismiss() }
    // this expands the dialog and stretches it to the full height when it is shown
    dialog?.setOnShowListener(
      BottomSheetDialogUtil.expandDialogOnShow { bottomSheetDialog ->
        BottomSheetDialogUtil.setHeightToMatchParent(
          bottomSheetDialog as BottomSheetDialog,
        )
      },
    )
  }

  private fun setUpRecyclerView(predictionsRecyclerView: RecyclerView) {
    // The adapter calls back into onPredictionSelected when a row is tapped.
    adapter = PlacesPredictionAdapter(this::onPredictionSelected)
    predictionsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
    predictionsRecyclerView.adapter = adapter
  }

  private fun setUpSearchField(
    searchEditText: FormTextInputView,
    progressBar: ProgressBar,
  ) {
    searchEditText.editText?.addTextChangedListener(
      object : TextWatcher {
        override fun beforeTextChanged(
          s: CharSequence?,
          start: Int,
          count: Int,
          after: Int,
        ) {
        }

        override fun onTextChanged(
          s: CharSequence?,
          start: Int,
          before: Int,
          count: Int,
        ) {
        }

        override fun afterTextChanged(s: Editable?) {
          // Cancelling the pending job debounces typing: quickly typing "Aus" launches three jobs,
          // but only the last one outlives its 300 ms delay.
          searchJob?.cancel()
          searchGeneration++
          searchJob =
            viewLifecycleOwner.lifecycleScope.launch {
              delay(300)
              searchPredictions(s?.toString() ?: "", progressBar)
            }
        }
      },
    )
  }

  private fun searchPredictions(
    query: String,
    progressBar: ProgressBar,
  ) {
    // Empty or whitespace-only input clears the list and hides the progress bar without calling
    // the Places client.
    if (query.isBlank()) {
      progressBar.visibility = View.GONE
      adapter.update(emptyList())
      return
    }

    progressBar.visibility = View.VISIBLE

    // query, countries, type filter and session token of the request
    val request =
      FindAutocompletePredictionsRequest
        .builder()
        .apply {
          setQuery(query)
          // Results are limited to the US and to cities, postal codes, states and sublocalities.
          setCountries(listOf("US"))
          setTypesFilter(listOf("locality", "postal_code", "administrative_area_level_1", "sublocality"))
          setSessionToken(sessionToken)
        }.build()

    // Snapshot of the counter for this request. If it is 3 here and the user then types again, the
    // counter becomes 4 and the reply for 3 is discarded, leaving the progress bar to the newer
    // search.
    val generation = searchGeneration
    val predictionTask = placesClient.findAutocompletePredictions(request)

    predictionTask
      .addOnSuccessListener { result ->
        if (generation != searchGeneration) {
          return@addOnSuccessListener
        }
        progressBar.visibility = View.GONE
        val predictions = result.autocompletePredictions
        adapter.update(predictions)
      }
      .addOnFailureListener { _ ->
        if (generation != searchGeneration) {
          return@addOnFailureListener
        }
        // On failure the list is cleared rather than left showing predictions for an older query.
        progressBar.visibility = View.GONE
        adapter.update(emptyList())
      }
  }

  private fun onPredictionSelected(prediction: AutocompletePrediction) {
    val request =
      FetchPlaceRequest
        .builder(prediction.placeId, placeFields)
        .apply { setSessionToken(sessionToken) }
        .build()

    placesClient
      .fetchPlace(request)
      .addOnSuccessListener { result ->
        if (!isAdded) {
          return@addOnSuccessListener
        }
        val place = result.place
        val address = locationUtils.getAddressFromPlace(place)
        // Stays null when no address could be built from the place.
        val locationName = address?.let { locationUtils.addressLocationName(it) }
        val bundle =
          PlaceAutocompleteResult.putAddressInBundle(address, locationName)
        parentFragmentManager.setFragmentResult(resultRequestKey, bundle)
        dismiss()
      }
      .addOnFailureListener { _ ->
        if (!isAdded) {
          return@addOnFailureListener
        }
        // An empty bundle under the same key signals to the listener that the place could not be
        // fetched.
        parentFragmentManager.setFragmentResult(resultRequestKey, Bundle())
        dismiss()
      }
  }

  companion object {
    /**
     * The caller must listen on the parent fragment manager with this same key to receive the
     * result.
     */
    fun newInstance(requestKey: String) =
      PlacesAutocompleteContainerFragment().apply {
        arguments =
          Bundle().apply {
            putString("request_key", requestKey)
          }
      }
  }

  /**
   * Only these fields are requested for the chosen place, so other Place fields read from the
   * result would be missing.
   */
  private val placeFields =
    listOf(
      Place.Field.DISPLAY_NAME,
      Place.Field.LOCATION,
      Place.Field.FORMATTED_ADDRESS,
      Place.Field.ADDRESS_COMPONENTS,
    )
}

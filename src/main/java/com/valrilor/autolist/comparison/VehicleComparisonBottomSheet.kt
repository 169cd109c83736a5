/*
 * Shows two vehicles side by side from a view model shared with the host activity, plus an AI
 * verdict card that appears only when a feature flag and a device-compatibility flag are both set.
 * onCreate injects the dependencies before anything reads them. onViewCreated then restores any
 * saved vehicle list, wires the close button, the lead-form result listener and the LiveData
 * observers, and starts the verdict request. Card taps open the detail screen, pricing details or
 * a lead form, and most interactions are reported to analytics with a context map from
 * buildEventContext. A submitted lead refreshes the request-info buttons and passes the result
 * bundle up to the activity.
 */
package com.valrilor.autolist.comparison

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.comparison.views.AiVerdictCardView
import com.valrilor.autolist.comparison.views.VehicleComparisonCardView
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.core.analytics.events.PageViewEvent
import com.valrilor.autolist.databinding.FragmentVehicleComparisonBinding
import com.valrilor.autolist.leadform.LeadFormBottomSheet
import com.valrilor.autolist.onboarding.PricingDetailsFragment
import com.valrilor.autolist.utils.AnimationUtils
import com.valrilor.autolist.utils.BottomSheetDialogUtil
import com.valrilor.autolist.utils.FeatureFlagsManager
import com.valrilor.autolist.utils.LocalStorage
import com.valrilor.autolist.vdp.VdpActivity
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/***
 * Fragment showing comparison between two vehicles.
 */
class VehicleComparisonBottomSheet : BottomSheetDialogFragment() {
  @Inject
  lateinit var compareVehiclesViewModelFactory: CompareVehiclesViewModelFactory
  /**
   * Scoped to the activity, so the vehicle list and verdict state are shared with the host. The
   * factory is read lazily on first access, so injection in onCreate must come before that.
   */
  private val viewModel: CompareVehiclesViewModel by activityViewModels { compareVehiclesViewModelFactory }

  @Inject
  lateinit var storage: LocalStorage

  @Inject
  lateinit var featureFlagsManager: FeatureFlagsManager

  @Inject
  lateinit var analytics: Analytics

  @Inject
  lateinit var animationUtils: AnimationUtils

  /**
   * Recomputed on every read, so each analytics event and check sees the current flag and storage
   * values. It is true only when both are true.
   */
  private val showAiVerdict: Boolean
    get() = if (featureFlagsManager.showAiVerdict && storage.aiDeviceCompatible) {
      true
    } else {
      false
    }

  /**
   * The getter builds a new listener object on each access. Each callback reads showAiVerdict when
   * the event fires, not when the listener was created.
   */
  private val createAIVerdictCardListener: AiVerdictCardView.AiVerdictCardViewListener
    get() = object : AiVerdictCardView.AiVerdictCardViewListener {
      override fun onTryAgainClicked() {
        analytics.trackEvent(
          EngagementEvent(
            "comparisons",
            "",
            "try_again_tap",
            mapOf(
              "category" to "modal",
              "action" to "tap",
              "label" to "try_again_tap",
              "owner" to "autolist-mobile",
              "value" to mapOf(
                "is_ai_enabled" to showAiVerdict
              ),
            )
          )
        )
        // Retries through the same path as the first request. It does nothing when showAiVerdict
        // is false.
        getAiVerdict()
      }

      override fun onFeedbackClicked(thumbs: String) {
        // A GUID exists only once the final content state is reached. A tap during loading,
        // partial content or error sends null.
        val responseGuid = when (val currentState = viewModel.aiVerdictViewStateLiveData.value) {
          is CompareVehiclesViewModel.AiVerdictViewState.ContentFinal -> currentState.responseGuid
          else -> null
        }

        analytics.trackEvent(
          EngagementEvent(
            "comparisons",
            "ai_verdict",
            "give_feedback_tap",
            mapOf(
              "category" to "modal",
              "action" to "tap",
              "label" to "give_feedback_tap",
              "owner" to "autolist-mobile",
              "value" to mapOf(
                "response_guid" to responseGuid,
                "thumbs" to thumbs
              )
            )
          )
        )
      }

      override fun onShowMoreLessTapped(isExpanded: Boolean) {
        // For example, isExpanded = true gives "show_more_tap" with action "expand", and false
        // gives "show_less_tap" with "collapse".
        val engaementType = if (isExpanded) {
          "show_more_tap"
        } else {
          "show_less_tap"
        }
        val actionLabel = if (isExpanded) {
          "expand"
        } else {
          "collapse"
        }
        analytics.trackEvent(
          EngagementEvent(
            "comparisons",
            "ai_verdict",
            engaementType,
            mapOf(
              "category" to "modal",
              "action" to actionLabel,
              "label" to engaementType,
              "owner" to "autolist-mobile",
              "value" to mapOf(
                "is_ai_enabled" to showAiVerdict
              )
            )
          )
        )
      }

      override fun onCardExpandCollapse(isCollapsed: Boolean) {
        // For example, isCollapsed = true yields label "collapse_tap" with action "collapse".
        val actionLabel =
          if (isCollapsed) "collapse" else "expand"
        val labelTitle = "${actionLabel}_tap"
        analytics.trackEvent(
          EngagementEvent(
            "comparisons",
            "ai_verdict",
            labelTitle,
            mapOf(
              "category" to "modal",
              "action" to actionLabel,
              "label" to labelTitle,
              "owner" to "autolist-mobile",
              "value" to mapOf(
                "is_ai_enabled" to showAiVerdict
              )
            )
          )
        )
      }
    }

  /**
   * Returns a fresh listener on each call. The index the card passes in is logged as slot_index.
   */
  private fun getCompareVehicleInteractionListener() =
    object : CompareVehicleInteractionListener {
      override fun onDetailsClick(vehicle: Vehicle, index: Int) {
        // Vehicle is passed whole as a parcelable extra, alongside its VIN.
        val intent = Intent(requireContext(), VdpActivity::class.java).apply {
          putExtra("vin_key", vehicle.vin)
          putExtra("search_vehicle_key", vehicle)
        }
        startActivity(intent)

        val eventName = "details_tap"
        val eventContext = buildEventContext(
          eventName = eventName,
          vin = vehicle.vin,
          slotIndex = index,
        )
        logEngagementEvent(
          engagementType = eventName,
          eventContext = eventContext,
        )
      }

      override fun onFeeButtonClick(vehicle: Vehicle) {
        // Shown on the child fragment manager. This tap logs no analytics event.
        PricingDetailsFragment.newInstance(vehicle).show(childFragmentManager, "pricing_details")
      }

      override fun onLeadClick(vehicle: Vehicle, index: Int) {
        // Shown on childFragmentManager so the result listener registered in onViewCreated
        // receives its result.
        LeadFormBottomSheet.newInstance(vehicle, "comparisons")
          .show(childFragmentManager, "compare_lead_form")

        val eventName = "cta_tap"
        val eventContext = buildEventContext(
          eventName = eventName,
          vin = vehicle.vin,
          slotIndex = index,
        )
        logEngagementEvent(
          engagementType = eventName,
          eventContext = eventContext,
        )
      }
    }

  /**
   * The loading state is set on the calling thread before the coroutine starts, so the card shows
   * loading at once. The work runs on IO and waits for the full vehicle data before asking for the
   * verdict. It is tied to the view lifecycle, so it is cancelled when the view is destroyed.
   */
  private fun getAiVerdict() {
    if (showAiVerdict) {
      viewModel.setAiVerdictLoading()
      viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
        viewModel.awaitFullVehicleLoad()
        viewModel.loadAiVerdict("comparisons", "ai_verdict")
      }
    }
  }

  override fun getTheme(): Int {
    return R.style.Theme_Autolist_ComparisonBottomSheet
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Must run before the viewModel delegate or any lateinit field is touched.
    AutoList.getApp().component.inject(this)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    // Only the root view is kept. Later code rebuilds the binding with bind(requireView()).
    return FragmentVehicleComparisonBinding.inflate(inflater, container, false).root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The list is restored before the observer is attached, so the first emission the observer
    // sees is the restored list.
    if (savedInstanceState != null) {
      savedInstanceState.getParcelableArrayList<Vehicle>(COMPARE_VEHICLES_KEY)?.let {
        viewModel.resetCompareVehicleList(it)
      }
    }
    val binding = FragmentVehicleComparisonBinding.bind(requireView())

    binding.closeButton.setOnClickListener {
      // cancel, rather than dismiss, routes through onCancel, which logs close_tap.
      dialog?.cancel()
    }

    // Bound to the view lifecycle, so the listener is removed with the view and added again when
    // the view is recreated.
    childFragmentManager.setFragmentResultListener(
      "lead_form_bottom_sheet_result",
      viewLifecycleOwner,
      { _, bundle -> onLeadSubmitted(bundle, binding.comparisonCard) },
    )

    viewModel.compareVehicles.observe(viewLifecycleOwner) {
      // Only a list of exactly two vehicles is rendered. Null or other sizes leave the card as it
      // was.
      if (it != null && it.size == 2) {
        binding.comparisonCard.setup(
          it,
          getCompareVehicleInteractionListener(),
          submittedVinsForVehicles(it),
        )
      }
    }
    // The listener is attached even when the verdict card is hidden.
    binding.aiVerdictCard.aiVerdictCardViewListener = createAIVerdictCardListener
    if (showAiVerdict) {
      binding.aiVerdictCard.visibility = View.VISIBLE
      // The state observer is registered only when the verdict is enabled, so state changes are
      // ignored otherwise.
      viewModel.aiVerdictViewStateLiveData.observe(viewLifecycleOwner) { aiVerdictResult ->
        handleAiVerdictViewState(aiVerdictResult)
      }
      getAiVerdict()
    } else {
      binding.aiVerdictCard.visibility = View.GONE
    }

    // buildEventContext maps "page_view" to action "display".
    analytics.trackEvent(
      PageViewEvent(
        "comparisons",
        "page_view",
        buildEventContext(eventName = "page_view"),
        ""
      )
    )

    // Expands the sheet on show and stretches it to the full parent height
    dialog?.setOnShowListener(
      BottomSheetDialogUtil.expandDialogOnShowSetNonDraggable { shownDialog ->
        BottomSheetDialogUtil.setHeightToMatchParent(shownDialog as BottomSheetDialog)
      }
    )
  }

  /**
   * Worked example: ("details_tap", vin "V", slotIndex 1) gives category "modal", action "tap",
   * label "details_tap", and value {is_ai_enabled, vin "V", slot_index 1}. A null vin or slotIndex
   * is left out of the map rather than stored as null.
   */
  private fun buildEventContext(
    eventName: String,
    vin: String? = null,
    slotIndex: Int? = null,
  ): Map<String, Any?> {
    val value = buildMap {
      put("is_ai_enabled", showAiVerdict)
      vin?.let { put("vin", it) }
      slotIndex?.let { put("slot_index", it) }
    }
    val action = when (eventName) {
      "page_view" -> "display"
      "close_tap" -> "close"
      else -> "tap"
    }
    return mapOf(
      "category" to "modal",
      "action" to action,
      "label" to eventName,
      "owner" to "autolist-mobile",
      "value" to value,
    )
  }

  /**
   * feature defaults to "side_by_side". The close event passes an empty string instead.
   */
  private fun logEngagementEvent(
    engagementType: String,
    eventContext: Map<String, Any?>,
    feature: String = "side_by_side",
  ) {
    analytics.trackEvent(
      EngagementEvent(
        "comparisons",
        feature,
        engagementType,
        eventContext,
      )
    )
  }
  /**
   * Runs when the sheet is cancelled, for example by the close button, back or an outside touch.
   * It does not run on a programmatic dismiss.
   */
  override fun onCancel(dialog: DialogInterface) {
    super.onCancel(dialog)
    val eventName = "close_tap"
    val eventContext = buildEventContext(eventName = eventName)
    logEngagementEvent(
      engagementType = eventName,
      eventContext = eventContext,
      feature = "",
    )
  }

  private fun handleAiVerdictViewState(
    aiVerdictViewState: CompareVehiclesViewModel.AiVerdictViewState,
  ) {
    val binding = FragmentVehicleComparisonBinding.bind(requireView())
    // ContentReceived replaces the card text with the latest content. ContentFinal also reveals
    // the feedback controls. Error switches the card to its error state, from which try again can
    // start a new request.
    when (aiVerdictViewState) {
      CompareVehiclesViewModel.AiVerdictViewState.Loading -> {
        binding.aiVerdictCard.setLoadingState()
      }
      is CompareVehiclesViewModel.AiVerdictViewState.ContentReceived -> {
        binding.aiVerdictCard.setVerdictText(aiVerdictViewState.text)
      }
      is CompareVehiclesViewModel.AiVerdictViewState.ContentFinal -> {
        binding.aiVerdictCard.setVerdictText(aiVerdictViewState.text)
        binding.aiVerdictCard.revealFeedback()
      }
      CompareVehiclesViewModel.AiVerdictViewState.Error -> {
        binding.aiVerdictCard.setErrorState()
      }
    }
  }

  private fun onLeadSubmitted(
    bundle: Bundle,
    comparisonCard: VehicleComparisonCardView,
  ) {
    // A missing key counts as false, so nothing is refreshed or forwarded.
    if (bundle.getBoolean("lead_submitted", false)) {
      viewModel.compareVehicles.value?.let { vehicles ->
        if (vehicles.size == 2) {
          comparisonCard.updateRequestInfoButtons(
            vehicles,
            getCompareVehicleInteractionListener(),
            submittedVinsForVehicles(vehicles),
          )
        }
      }
      // The same bundle is re-emitted on the activity's fragment manager, so listeners outside
      // this sheet learn of the submission.
      activity?.supportFragmentManager?.setFragmentResult(
        "lead_form_bottom_sheet_result",
        bundle,
      )
    }
  }

  /**
   * Keeps only the VINs that storage reports as submitted. Duplicate VINs collapse into one entry
   * in the set.
   */
  private fun submittedVinsForVehicles(vehicles: List<Vehicle>): Set<String> {
    return vehicles.map(Vehicle::vin)
      .filter(storage::hasVinBeenSubmitted)
      .toSet()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // A null list is saved as empty. On restore, the empty list is still non-null, so
    // resetCompareVehicleList receives it.
    outState.putParcelableArrayList(
      COMPARE_VEHICLES_KEY,
      ArrayList(viewModel.compareVehicles.value.orEmpty()),
    )
  }

  companion object {
    const val COMPARE_VEHICLES_KEY = "compare_vehicles"
  }

  /**
   * index is the vehicle's slot in the comparison, which is logged as slot_index.
   */
  interface CompareVehicleInteractionListener {
    fun onDetailsClick(vehicle: Vehicle, index: Int)
    fun onFeeButtonClick(vehicle: Vehicle)
    fun onLeadClick(vehicle: Vehicle, index: Int)
  }
}

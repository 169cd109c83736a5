/*
 * Runs a bottom sheet flow that asks the user about a potential vehicle purchase identified by a
 * VIN. onCreate injects dependencies, observes two LiveData streams from the view model and only
 * then hands the view model the VIN from the arguments. Changes in the vehicle state either add
 * the feedback form or report a duplicate or error to the parent fragment manager and dismiss.
 * Child screens report back through fragment results on the child manager; these lead to claiming
 * the vehicle, opening search results, loading inactive vehicles or showing the VOC screen. Each
 * screen is added to feedbackContainer on the child back stack, and the back key pops them one at
 * a time.
 */
package com.valrilor.autolist.vehiclevaluation.postpurchase

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup

import androidx.fragment.app.commit
import androidx.fragment.app.viewModels

import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.core.analytics.events.PageViewEvent
import com.valrilor.autolist.databinding.FragmentPostPurchaseBinding
import com.valrilor.autolist.searchresults.SrpActivity
import com.valrilor.autolist.services.workers.WorkerManager
import com.valrilor.autolist.utils.AnimationUtils
import com.valrilor.autolist.utils.BottomSheetDialogUtil
import com.valrilor.autolist.vehiclevaluation.postpurchase.PostPurchaseDialogViewModel.InactiveVehiclesViewState
import com.valrilor.autolist.vehiclevaluation.postpurchase.PostPurchaseDialogViewModel.PotentialPurchaseVehicleViewState
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import javax.inject.Inject

class PostPurchaseDialog : BottomSheetDialogFragment() {

    @Inject lateinit var analytics: Analytics

    @Inject lateinit var viewModelFactory: PostPurchaseDialogViewModel.Factory

    @Inject lateinit var workerManager: WorkerManager

    @Inject lateinit var animationUtils: AnimationUtils

    /**
     * Created lazily on first access, so injection at the start of onCreate must come before the
     * observers below touch it.
     */
    private val viewModel: PostPurchaseDialogViewModel by viewModels { viewModelFactory }
    /**
     * Set in onViewCreated. The observers use the fragment itself as owner and only deliver once
     * it is started, which comes after onViewCreated.
     */
    private lateinit var loadingLayout: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AutoList.getApp().component.inject(this)

        // A missing argument becomes an empty string rather than null.
        val potentialVehicleVin = arguments?.getString("potential_vin").orEmpty()
        viewModel.potentialPurchaseVehicleViewStateLiveData.observe(this, ::onVehicleViewStateUpdate)
        viewModel.inactiveVehiclesViewState.observe(this, ::onInactiveVehicleViewStateUpdate)
        viewModel.vin = potentialVehicleVin
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is not kept; onViewCreated binds the same root again to reach the loading
        // layout.
        val binding = FragmentPostPurchaseBinding.inflate(
            inflater,
            container,
            false
        )

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()

        // Runs whenever the fragment is destroyed, including after each dismiss() call below.
        viewModel.onDismissed()
    }

    /** sets the back key listener on the dialog each time it resumes */
    override fun onResume() {
        // Set again on every resume, before the superclass call.
        dialog?.setOnKeyListener(createBackKeyListener())
        super.onResume()
    }

    /** tracks the page view of the feedback form */
    override fun onStart() {
        super.onStart()

        analytics.trackEvent(
            PageViewEvent(
                "post_purchase_feedback_form",
                "page_view",
                emptyMap(),
                "feedback_form"
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        loadingLayout = FragmentPostPurchaseBinding
                .bind(view)
                .loadingLayout
        // When shown, the sheet is expanded and resized to match its parent; the cast assumes the
        // dialog is a BottomSheetDialog.
        dialog?.setOnShowListener(
            BottomSheetDialogUtil.expandDialogOnShow {
                BottomSheetDialogUtil.setHeightToMatchParent(it as BottomSheetDialog)
            }
        )
        // The listeners are tied to viewLifecycleOwner, so they are registered again each time the
        // view is created.
        setChildFragmentResultListeners()
    }

    private fun createBackKeyListener(): DialogInterface.OnKeyListener =
        DialogInterface.OnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                // The feedback form is the first back stack entry. With form plus VOC (2 entries),
                // back pops the VOC, logs the top fragment's tag and the tag below it, and returns
                // true to consume the key. With one entry, close_tap is logged and false lets the
                // dialog close.
                return@OnKeyListener if (childFragmentManager.backStackEntryCount > 1) {
                    analytics.trackEvent(
                        EngagementEvent(
                            childFragmentManager.fragments.last().tag ?: "unknown",
                            "feedback_form",
                            "back_tap",
                            mapOf(
                                "navigating_to" to
                                        (childFragmentManager.fragments[childFragmentManager.fragments.size - 2]
                                            .tag ?: "unknown")
                            )
                        )
                    )
                    childFragmentManager.popBackStack()
                    true
                } else {
                    analytics.trackEvent(
                        EngagementEvent(
                            "post_purchase_feedback_form",
                            "feedback_form",
                            "close_tap"
                        )
                    )
                    false
                }
            }
            // Any other key, and back key-up events, are left for default handling.
            false
        }

    private fun onVehicleViewStateUpdate(potentialPurchaseVehicleViewState: PostPurchaseDialogViewModel.PotentialPurchaseVehicleViewState) {
        when (potentialPurchaseVehicleViewState) {
            is PostPurchaseDialogViewModel.PotentialPurchaseVehicleViewState.Duplicate -> {
                val postPurchaseBundle = Bundle().apply {
                    putString("potential_vin", potentialPurchaseVehicleViewState.vin)
                }
                parentFragmentManager.setFragmentResult("PostPurchaseDuplicateKey", postPurchaseBundle)
                dismiss()
            }

            PostPurchaseDialogViewModel.PotentialPurchaseVehicleViewState.Loading ->
                loadingLayout.visibility = VISIBLE

            is PostPurchaseDialogViewModel.PotentialPurchaseVehicleViewState.Initialized -> {
                // An initialized state without a vehicle is reported to the parent the same way as
                // an error.
                potentialPurchaseVehicleViewState.vehicle?.let {
                    addFeedbackFormFragment(vehicle = it)
                } ?: run {
                    val postPurchaseBundle = Bundle()
                    parentFragmentManager.setFragmentResult("PostPurchaseErrorKey", postPurchaseBundle)
                    dismiss()
                }
            }

            PostPurchaseDialogViewModel.PotentialPurchaseVehicleViewState.Success -> {
                // Post-purchase notifications are cleared before closing; requireContext needs the
                // fragment to still be attached.
                workerManager.clearPostPurchaseNotifications(requireContext())
                dismiss()
            }

            else -> {
                val postPurchaseBundle = Bundle()
                parentFragmentManager.setFragmentResult("PostPurchaseErrorKey", postPurchaseBundle)
                dismiss()
            }
        }
    }

    /** sets the child fragment listeners for each of the 3 child fragments */
    private fun setChildFragmentResultListeners() {
        childFragmentManager.setFragmentResultListener(
            "feedback_form_fragment_result_key",
            viewLifecycleOwner,
            ::onFeedbackFormResult
        )
        childFragmentManager.setFragmentResultListener(
            "post_purchase_voc_result_key",
            viewLifecycleOwner,
            ::onVocResult
        )
        childFragmentManager.setFragmentResultListener(
            "inactive_vehicles_request",
            viewLifecycleOwner,
            ::onInactiveVehiclesRequest
        )
    }

    private fun onFeedbackFormResult(requestKey: String, result: Bundle) {
        // getParcelable returns null when the key is missing, and that case is ignored.
        when (result.getParcelable<FeedbackFormFragment.ButtonSelection>("button_selection")) {
            FeedbackFormFragment.ButtonSelection.ConfirmPurchase ->
                viewModel.claimUserVehicle("post_purchase_feedback_form", "feedback_form")

            FeedbackFormFragment.ButtonSelection.StillLooking -> startSrpShortcutActivity()

            // The first argument matches the tag used for the inactive vehicles list fragment.
            FeedbackFormFragment.ButtonSelection.OtherCarSameSeller ->
                viewModel.getInactiveVehicles(
                    "known_dealer_vehicles_list",
                    "feedback_form"
                )

            FeedbackFormFragment.ButtonSelection.OtherCarOtherSeller -> addVocFragment()

            null -> {
                // do nothing
            }
        }
    }

    private fun onVocResult(requestKey: String, result: Bundle) {
        // Only an explicit true closes the sheet; a missing key defaults to false and leaves the
        // VOC screen open.
        val isVehicleClaimed = result.getBoolean("is_vehicle_claimed", false)
        if (isVehicleClaimed) dismiss()
    }

    private fun onInactiveVehiclesRequest(requestKey: String, result: Bundle) {
        // The bundle is ignored; any request opens the VOC screen.
        addVocFragment()
    }

    private fun onInactiveVehicleViewStateUpdate(
        viewState: PostPurchaseDialogViewModel.InactiveVehiclesViewState
    ) {
        when (viewState) {
            is InactiveVehiclesViewState.Loading -> {
                loadingLayout.visibility = VISIBLE
            }

            is InactiveVehiclesViewState.Success -> {
                // Reads the latest vehicle state. If it is not Initialized, this gives null, and
                // shouldShowVehicleList then picks the VOC screen.
                val potentialVehicle = (viewModel.potentialPurchaseVehicleViewStateLiveData.value as? PotentialPurchaseVehicleViewState.Initialized)?.vehicle
                showInactiveVehiclesOrVOC(potentialVehicle, viewState)
                loadingLayout.visibility = GONE
            }
            // An empty list and an error both fall back to the VOC screen.
            PostPurchaseDialogViewModel.InactiveVehiclesViewState.Empty,
            PostPurchaseDialogViewModel.InactiveVehiclesViewState.Error -> {
                addVocFragment()

                loadingLayout.visibility = GONE
            }
        }
    }

    /** shows the inactive vehicles list when the vehicle has a specific dealer location,
     * otherwise shows the VOC screen */
    private fun showInactiveVehiclesOrVOC(
        potentialVehicle: PotentialPurchaseVehicle?,
        viewState: PostPurchaseDialogViewModel.InactiveVehiclesViewState.Success
    ) {
        if (shouldShowVehicleList(potentialVehicle)) {
            val inactiveVehiclesFragment = InactiveVehiclesFragment.newInstance(
                viewState.vehicles,
                potentialVehicle?.dealerName,
                potentialVehicle?.location
            )

            // The list is added over the form rather than replacing it, so back returns to the
            // form.
            childFragmentManager.commit {
                add(
                    R.id.feedbackContainer,
                    inactiveVehiclesFragment,
                    "known_dealer_vehicles_list"
                )
                addToBackStack("known_dealer_vehicles_list")
            }
        } else {
            addVocFragment()
        }
    }

    /** true when the vehicle has a location that is not nationwide or regional */
    private fun shouldShowVehicleList(vehicle: PotentialPurchaseVehicle?): Boolean =
        vehicle?.location != null && vehicle.location != getString(R.string.available_nationwide) &&
                vehicle.location != getString(R.string.vehicle_info_carmax_regional_location) &&
                vehicle.location != getString(R.string.vehicle_info_regional_location)

    /** adds the vehicle feedback form to the child manager */
    private fun addFeedbackFormFragment(vehicle: PotentialPurchaseVehicle) {
        // As the first back stack entry, the form leaves the count at 1, so back from here closes
        // the dialog.
        childFragmentManager.commit {
            add(
                R.id.feedbackContainer,
                FeedbackFormFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("potential_vehicle", vehicle)
                    }
                },
                "post_purchase_feedback_form"
            )
            addToBackStack("post_purchase_feedback_form")
        }
    }

    /** adds the VOC fragment to the child manager */
    private fun addVocFragment() {
        // Each call adds a new instance under the same tag and back stack name, on top of whatever
        // is showing.
        childFragmentManager.commit {
            add(
                R.id.feedbackContainer,
                PostPurchaseVocFragment(),
                "post_purchase_capture_vin"
            )
            addToBackStack("post_purchase_capture_vin")
        }
    }

    private fun startSrpShortcutActivity() {
        startActivity(
            Intent(requireContext(), SrpActivity::class.java).apply {
                // REORDER_TO_FRONT brings an existing SrpActivity in the task to the front instead
                // of creating another, and the sheet is then dismissed.
                flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            }
        )
        dismiss()
    }

    companion object {

        /**
         * Stores the VIN under the same potential_vin key that onCreate reads back.
         */
        fun newInstance(vin: String) = PostPurchaseDialog().apply {
            arguments = Bundle().apply {
                putString("potential_vin", vin)
            }
        }
    }
}

/*
 * Shows a post-lead confirmation bottom sheet that can change into a trade-in valuation flow.
 * onCreate injects the lateinit dependencies and reads the source page. onCreateView builds
 * VehicleValuation and wires the buttons. When vehicleValuationStatusManager.shouldShowVoFlow is
 * true, onViewCreated waits a configured delay, then swaps the confirmation for the VIN or plate
 * capture views and grows the sheet to full height. A capture swaps to the estimate group, and
 * "estimate another" swaps back. Swipe and back dismissals log events whose page and feature
 * depend on that flag and on which group is visible. onDestroyView always posts an empty
 * "PostLeadDismissalKey" result.
 */
package com.valrilor.autolist.fragments

import android.animation.LayoutTransition
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.core.analytics.events.PageViewEvent
import com.valrilor.autolist.databinding.FragmentPostLeadDismissalBinding
import com.valrilor.autolist.postlead.PostLeadAnimationConfig
import com.valrilor.autolist.utils.AnimationUtils
import com.valrilor.autolist.utils.BottomSheetDialogUtil
import com.valrilor.autolist.utils.ConfettiUtil
import com.valrilor.autolist.vehiclevaluation.ValuationListimateView
import com.valrilor.autolist.vehiclevaluation.VehicleValuation
import com.valrilor.autolist.vehiclevaluation.VehicleValuationStatusManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import androidx.activity.OnBackPressedCallback
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetDialog
class PostLeadDismissalFragment :
    BottomSheetDialogFragment(),
    VehicleValuation.VocListener,
    ValuationListimateView.ButtonClickListener {

    /**
     * These two groups are toggled against each other: one holds the capture form, the other the
     * estimate. They are assigned in onCreateView, so reading them earlier throws.
     */
    private lateinit var voCaptureViewGroup: Group
    private lateinit var listimateViewGroup: Group
    /**
     * This is an empty string when the fragment has no "source_page" argument.
     */
    private lateinit var leadSourcePage: String

    lateinit var vehicleValuation: VehicleValuation
        @VisibleForTesting set

    lateinit var animationUtils: AnimationUtils

    lateinit var vehicleValuationStatusManager: VehicleValuationStatusManager
        @VisibleForTesting set

    lateinit var postLeadAnimationConfig: PostLeadAnimationConfig
        @VisibleForTesting set

    lateinit var confettiUtil: ConfettiUtil
        @VisibleForTesting set

    lateinit var analytics: Analytics
        @VisibleForTesting set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection fills the lateinit fields, so it must run before onCreateView reads analytics
        // or vehicleValuationStatusManager.
        AutoList.getApp().component.inject(this)

        val sourcePageKey = "source_page"
        // This key must match the one written in newInstance.
        leadSourcePage = arguments?.getString(sourcePageKey, "") ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentPostLeadDismissalBinding.inflate(inflater, container, false)

        // When the dialog shows, it is expanded and confetti plays once.
        dialog?.setOnShowListener(BottomSheetDialogUtil.expandDialogOnShow { _ ->
            showConfetti(binding)
        })

        binding.keepShoppingButton.setOnClickListener {
            analytics.trackEvent(
                EngagementEvent(
                    "post_lead_trade_in_value",
                    "vo_trade_in_value",
                    "keep_shopping_tap",
                ),
            )
            dismiss()
        }

        voCaptureViewGroup = binding.postLeadTradeInViews
        listimateViewGroup = binding.listimateViews
        // A new VehicleValuation is built on every onCreateView, replacing the previous one. The
        // fragment is passed as its listener for capture, skip and button callbacks.
        vehicleValuation =
            VehicleValuation(
                requireNotNull(binding.vinLicensePlateFormView),
                this,
                requireNotNull(parentFragmentManager),
                this,
                "post_lead_trade_in_vin",
                "vo_trade_in_value",
                R.string.get_estimate_cta,
                this,
                R.string.post_lead_skip_text,
            )

        // This flag decides the whole valuation path. It is read again in onViewCreated,
        // onDestroyView and the dismissal helpers.
        if (vehicleValuationStatusManager.shouldShowVoFlow) {
            // Prevent the bottom sheet from being dismissed if the user clicks outside of the feature flow
            (dialog as BottomSheetDialog).setCanceledOnTouchOutside(false)
            // The estimate view reports button clicks, such as estimate another vehicle, back to
            // this fragment.
            binding.listimateView.registerViewHost(this,
                "post_lead_trade_in_vin",
                true,
                this)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The confirmation page view is tagged with the caller's source page, which may be empty.
        analytics.trackEvent(
            PageViewEvent(
                leadSourcePage,
                "modal_view",
                mapOf("modal_name" to "post_lead_confirmation"),
            ),
        )

        if (vehicleValuationStatusManager.shouldShowVoFlow) {
            val binding = FragmentPostLeadDismissalBinding.bind(view)
            // The confirmation stays on screen for delayDurationLongMs before the trade-in views
            // replace it. For example, with 3000 ms the user sees the confirmation for about three
            // seconds.
            view.postDelayed(
                { fadeInTradeInViews(binding) },
                postLeadAnimationConfig.delayDurationLongMs,
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The capture is marked dismissed only when the valuation flow was offered.
        if (vehicleValuationStatusManager.shouldShowVoFlow) {
            vehicleValuationStatusManager.markCaptureDismissed()
        }

        // Notify the result listener that this dialog has gone
        setFragmentResult("PostLeadDismissalKey", Bundle())
    }

    /**
     * Fades out the confirmation and sets the sheet's height to MATCH_PARENT under a CHANGING
     * LayoutTransition. The resize therefore animates over fadeDurationMs, the same length as the
     * fades.
     */
    private fun fadeInTradeInViews(binding: FragmentPostLeadDismissalBinding) {
        animationUtils.fadeViewsOut(
            postLeadAnimationConfig.fadeDurationMs,
            binding.postLeadDismissalView.root,
        )
        val bottomSheetDialog = dialog
        if (bottomSheetDialog != null) {
            val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val layoutTransition = LayoutTransition()
                layoutTransition.setDuration(postLeadAnimationConfig.fadeDurationMs)
                layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
                bottomSheet.layoutTransition = layoutTransition
                val layoutParams = bottomSheet.layoutParams
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                bottomSheet.layoutParams = layoutParams
            }
        }
        // The three trade-in views are set to alpha 0 before their group becomes visible, so they
        // fade in from transparent instead of appearing at full opacity first.
        binding.postLeadDismissalView.root.visibility = View.GONE
        binding.postLeadTradeInTitle.alpha = 0f
        binding.postLeadTradeInSubtitle.alpha = 0f
        binding.vinLicensePlateFormView.alpha = 0f
        binding.postLeadTradeInViews.visibility = View.VISIBLE
        binding.postLeadTradeInTitle.animate()
            .alpha(1f)
            .setDuration(postLeadAnimationConfig.fadeDurationMs)
            .start()
        binding.postLeadTradeInSubtitle.animate()
            .alpha(1f)
            .setDuration(postLeadAnimationConfig.fadeDurationMs)
            .start()
        binding.vinLicensePlateFormView.animate()
            .alpha(1f)
            .setDuration(postLeadAnimationConfig.fadeDurationMs)
            .start()
        // The capture screen's page view is logged once the fade starts.
        sendValuationPageViewEvent()
    }

    override fun onVehicleCapture() {
        val inputMethodManager =
            context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The soft keyboard left open by the capture form is hidden before the estimate shows.
        inputMethodManager.hideSoftInputFromWindow(view?.windowToken, 0)

        voCaptureViewGroup.visibility = View.GONE
        listimateViewGroup.visibility = View.VISIBLE

        analytics.trackEvent(
            PageViewEvent(
                "post_lead_trade_in_value",
                "page_view",
                mapOf(),
                "vo_trade_in_value",
            ),
        )

        // The view may already be gone when the capture callback arrives, so confetti plays only
        // while it exists.
        view?.let {
            val binding = FragmentPostLeadDismissalBinding.bind(it)
            showConfetti(binding)
        }
    }

    override fun onLoginRequired() {
        super.onLoginRequired()
    }

    /**
     * The capture form is reset and shown again, and its page view is logged once more.
     */
    override fun onEstimateAnotherVehicleClick() {
        vehicleValuation.reset()
        voCaptureViewGroup.visibility = View.VISIBLE
        listimateViewGroup.visibility = View.GONE

        sendValuationPageViewEvent()
    }

    override fun onSkip() {
        dismiss()
    }

    // Dismissal analytics
    private fun getSourcePageForDismiss(): String {
        // The flag is checked first, so while shouldShowVoFlow is true the result is always
        // "post_lead_trade_in_vin", even when the estimate group is visible. The estimate branch
        // applies only when the flag is false and that group is visible. Otherwise the caller's
        // source page is used.
        return if (vehicleValuationStatusManager.shouldShowVoFlow) {
            "post_lead_trade_in_vin"
        } else if (listimateViewGroup.visibility == View.VISIBLE) {
            "post_lead_trade_in_value"
        } else {
            leadSourcePage
        }
    }

    private fun getFeatureForDismiss(): String {
        // This follows the same order as getSourcePageForDismiss. Both valuation branches give
        // "vo_trade_in_value", so only the plain confirmation case reports
        // "post_lead_confirmation".
        return if (vehicleValuationStatusManager.shouldShowVoFlow) {
            "vo_trade_in_value"
        } else if (listimateViewGroup.visibility == View.VISIBLE) {
            "vo_trade_in_value"
        } else {
            "post_lead_confirmation"
        }
    }

    override fun onResume() {
        super.onResume()

        // A sheet that reaches STATE_HIDDEN was swiped away, so that transition is logged as a
        // swipe dismissal. Slides are ignored.
        val sheetListener = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    analytics.trackEvent(
                        EngagementEvent(getSourcePageForDismiss(), getFeatureForDismiss(), "swipe_dismiss"),
                    )
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        }

        val dialog: BottomSheetDialog? = dialog as? BottomSheetDialog

        if (dialog != null) {
            dialog.behavior.addBottomSheetCallback(sheetListener)
        }
    }

    // Back tap analytics
    override fun onStart() {
        super.onStart()
        val dialog: BottomSheetDialog? = dialog as? BottomSheetDialog
        if (dialog != null) {
            // The fragment is the lifecycle owner, so the dispatcher drops this callback when the
            // fragment is destroyed.
            dialog.onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    analytics.trackEvent(
                        EngagementEvent(getSourcePageForDismiss(), getFeatureForDismiss(), "back_tap"),
                    )

                    // Disable this callback so the dispatch below does not come back to it
                    isEnabled = false

                    // Delegate back press behavior to dialog
                    (this@PostLeadDismissalFragment.dialog as? BottomSheetDialog)?.onBackPressedDispatcher?.onBackPressed()
                }
            })
        }
    }

    /**
     * The confetti target is the binding root's grandparent, which is expected to be a
     * CoordinatorLayout. If it is anything else, no confetti plays.
     */
    private fun showConfetti(binding: FragmentPostLeadDismissalBinding) {
        val confettiView = binding.root.parent?.parent as? CoordinatorLayout
        confettiView?.let(confettiUtil::celebrateWithConfetti)
    }

    private fun sendValuationPageViewEvent() {
        analytics.trackEvent(
            PageViewEvent(
                "post_lead_trade_in_vin",
                "page_view",
                mapOf(),
                "vo_trade_in_value",
            ),
        )
    }

    companion object {
        /**
         * The source page is stored in the arguments under "source_page", which onCreate reads
         * back. Arguments survive fragment recreation, which constructor values would not.
         */
        fun newInstance(sourcePage: String) =
            PostLeadDismissalFragment().apply {
                val sourcePageKey = "source_page"
                arguments =
                    Bundle().apply {
                        putString(
                            sourcePageKey,
                            sourcePage,
                        )
                    }
            }
    }
}

/*
 * Shows a bottom sheet that explains how the offer flow works, and reports analytics about it.
 * newInstance stores the vehicle id and VIN in the arguments bundle, and the getters read them
 * back by the same keys, so either may be null. onCreateView inflates the layout. onViewCreated
 * then logs a page view, adds side padding on tablets, makes the close button log a tap and
 * dismiss, and has the sheet open fully expanded at full height.
 */
package com.valrilor.autolist.imco

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.core.analytics.events.PageViewEvent
import com.valrilor.autolist.databinding.ImcoLearnMoreBinding
import com.valrilor.autolist.utils.BottomSheetDialogUtil
import com.valrilor.autolist.utils.ViewUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ImcoLearnMoreFragment(
    private val analytics: Analytics,
) : BottomSheetDialogFragment() {
    companion object {
        fun newInstance(
            analytics: Analytics,
            vehicleId: Int?,
            vin: String?
        ): ImcoLearnMoreFragment =
            ImcoLearnMoreFragment(analytics).apply {
                // These keys must match the ones read by the vehicleId and vin getters; a null id
                // or VIN is stored as null.
                arguments = bundleOf("user_vehicle_id" to vehicleId, "vin" to vin)
            }
    }

    private val vehicleId: Int? get() = arguments?.get("user_vehicle_id") as Int?
    private val vin: String? get() = arguments?.getString("vin")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment machinery adds the returned root to the
        // container itself.
        val binding = ImcoLearnMoreBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        sendPageViewEvent()

        // Rebinds to the root that is already inflated instead of keeping the binding from
        // onCreateView in a field.
        val binding = ImcoLearnMoreBinding.bind(view)
        // On tablets the content gets 144dp of left and right padding, converted to pixels, with
        // no top or bottom padding.
        if (ViewUtils.isTablet()) {
            binding.imcoLearnMore.setPadding(
                ViewUtils.dipsToPixels(144f), 0,
                ViewUtils.dipsToPixels(144f), 0
            )
        }
        binding.apply {
            closeButton.setOnClickListener {
                sendCloseTapEvent()
                dismiss()
            }
        }

        // When dialog is null no listener is set. Otherwise the listener runs each time the sheet
        // appears, expanding it and stretching it to the parent's height.
        dialog?.setOnShowListener(
            BottomSheetDialogUtil.expandDialogOnShow {
                BottomSheetDialogUtil.setHeightToMatchParent(it as BottomSheetDialog)
            }
        )
    }
    private fun sendCloseTapEvent() {
        analytics.trackEvent(
            EngagementEvent(
                sourcePage = "imco_how_it_works",
                feature = "imco_unstarted_banner",
                engagementType = "close_tap"
            )
        )
    }

    /**
     * Vehicle id and VIN can be null here, so the event context may carry null values.
     */
    private fun sendPageViewEvent() {
        analytics.trackEvent(
            PageViewEvent(
                sourcePage = "imco_how_it_works",
                viewType = "page_view",
                eventContext = mapOf(
                    "imco_version" to "v1",
                    "user_vehicle_id" to vehicleId,
                    "vin" to vin
                )
            )
        )
    }
}

/*
 * Shows a bottom sheet explaining vehicle valuation; it opens fully expanded at parent height,
 * cannot be dragged, and logs an analytics event when closed with its button.
 */
package com.valrilor.autolist.mygarage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.databinding.FragmentVehicleEducationBinding
import com.valrilor.autolist.utils.BottomSheetDialogUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class VehicleValuationEducationFragment(
    private val analytics: Analytics,
) : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = FragmentVehicleEducationBinding
        .inflate(inflater, container, false)
        .root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the view already inflated in onCreateView rather than inflating a second
        // layout.
        val binding = FragmentVehicleEducationBinding.bind(view)
        binding.closeButton.setOnClickListener {
            analytics.trackEvent(
                EngagementEvent(
                    sourcePage = "vehicle_value_education",
                    feature = "my_garage",
                    engagementType = "close_tap"
                )
            )
            dismiss()
        }
        // dialog is null when the fragment is not shown as a dialog, and then no show behaviour is
        // attached; otherwise the listener runs when the sheet appears, expanding it and
        // stretching it to match the parent's height.
        dialog?.setOnShowListener(
            BottomSheetDialogUtil.expandDialogOnShowSetNonDraggable {
                BottomSheetDialogUtil.setHeightToMatchParent(it as BottomSheetDialog)
            }
        )
    }

    companion object {
        fun newInstance(analytics: Analytics) = VehicleValuationEducationFragment(analytics)
    }
}

/*
 * Shows a bottom sheet that asks the user to set a location and tells the parent how the sheet was
 * closed. The parent gets a fragment result under "nationwideSearchPromptRequestKey" with the
 * boolean "wasClosedByLocationTap". It is true when the set-location button is tapped. It is false
 * when the close button is tapped or the dialog is cancelled. Each time the view is created, the
 * fragment logs a modal page view and marks in storage that the user was prompted.
 */
package com.valrilor.autolist.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.core.analytics.events.PageViewEvent
import com.valrilor.autolist.databinding.FragmentNationwideSearchPromptBinding
import com.valrilor.autolist.utils.BottomSheetDialogUtil
import com.valrilor.autolist.utils.LocalStorage
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import androidx.fragment.app.setFragmentResult

/**
 * Analytics and storage come in through the constructor, not through arguments or injection, so
 * whoever creates the sheet must supply both.
 */
class NationwideSearchPromptFragment(private val analytics: Analytics,
    private val storage: LocalStorage
) : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentNationwideSearchPromptBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is bound again here rather than keeping the binding from onCreateView, so no
        // binding field outlives the view.
        val binding = FragmentNationwideSearchPromptBinding.bind(view)

        // The close button dismisses the sheet and then sends the false result itself, because it
        // reports through handleCancellation just as onCancel does.
        binding.closeButton.setOnClickListener {
            this.dismiss()
            handleCancellation() }

        setupLocationPermissionButton(view)

        // The sheet opens fully expanded and can't be dragged.
        dialog?.setOnShowListener(
            BottomSheetDialogUtil.expandDialogOnShowSetNonDraggable())

        analytics.trackEvent(
            PageViewEvent(
                "srp",
                "modal_view",
                mapOf("modal_name" to "location_needed_dialog"),
                "location_needed_dialog",
            ),
        )

        // This runs on every view creation, after the page view is logged.
        storage.markPromptedForLocation()
    }

    /**
     * This is reached when the dialog is cancelled, for example by a back press or a tap outside,
     * and sends the same false result as the close button.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        handleCancellation()
    }

    /**
     * The result is set before dismiss(), so the parent's listener gets true even though the sheet
     * then goes away.
     */
    private fun onSetLocationButtonClick(view: View) {
        val resultBundle = Bundle()
        resultBundle.putBoolean("wasClosedByLocationTap", true)
        setFragmentResult("nationwideSearchPromptRequestKey", resultBundle)
        analytics.trackEvent(
            EngagementEvent("srp", "location_needed_dialog", "set_location_tap"),
        )
        dismiss()
    }

    private fun handleCancellation() {
        val resultBundle = Bundle()
        resultBundle.putBoolean("wasClosedByLocationTap", false)
        setFragmentResult("nationwideSearchPromptRequestKey", resultBundle)
        analytics.trackEvent(
            EngagementEvent("srp", "location_needed_dialog", "close_tap"),
        )
    }

    private fun setupLocationPermissionButton(view: View) {
        val binding = FragmentNationwideSearchPromptBinding.bind(view)
        binding.setLocationButton.setOnClickListener { view ->
            onSetLocationButtonClick(view)
        }
    }

    companion object
}

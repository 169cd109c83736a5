/*
 * Asks the user to confirm deleting a saved search, and runs the onConfirmed callback only when
 * Remove is tapped. Cancel, Remove and the back key each log an engagement event through the
 * injected Analytics before closing. The callback exists only in the constructor, so a dialog
 * rebuilt from saved state closes itself instead of showing with an empty action.
 */
package com.valrilor.autolist.searchalerts

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.databinding.DialogDeleteConfirmationBinding
import com.valrilor.autolist.fragments.dialogs.BaseDialogFragment
import javax.inject.Inject

class DeleteSearchConfirmationDialog(private val onConfirmed: () -> Unit) : BaseDialogFragment() {

    constructor() : this({})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation, the no-arg constructor supplies an empty callback, so Remove would do
        // nothing; closing the restored dialog avoids that.
        if (savedInstanceState != null) dismiss()
        AutoList.getApp().component.inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setBackgroundDrawableResource(R.drawable.transparent_background_drawable)
        // Only ACTION_UP is handled, and it is consumed; a back press is logged as cancel_tap, the
        // same as the Cancel button, before the dialog is cancelled.
        dialog.setOnKeyListener { _, _, event ->
            if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                analytics.trackEvent(
                        EngagementEvent("saved_search_delete_confirmation", "saved_search", "cancel_tap")
                )
                dialog.cancel()
                true
            } else {
                false
            }
        }
        return dialog
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View {
        val binding = DialogDeleteConfirmationBinding.inflate(inflater, container, false)

        binding.title.setText(R.string.alert_removal_confirm_prompt)

        binding.cancelButton.setOnClickListener {
            dismissWithEvent(
                    EngagementEvent("saved_search_delete_confirmation", "saved_search", "cancel_tap")
            )
        }

        binding.removeButton.setOnClickListener {
            // The callback runs before the event is logged and the dialog dismissed.
            onConfirmed()
            dismissWithEvent(
                    EngagementEvent("saved_search_delete_confirmation", "saved_search", "remove_tap")
            )
        }

        return binding.root
    }

    private fun dismissWithEvent(event: EngagementEvent) {
        analytics.trackEvent(event)
        dismiss()
    }

    /**
     * Set in onCreate, before any listener that reads it can fire.
     */
    @Inject
    lateinit var analytics: Analytics
}

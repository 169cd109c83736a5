/*
 * Shows an exit confirmation with leave and cancel buttons, and logs each tap as an engagement
 * event before acting on it. Cancel tracks "cancel_tap" and dismisses the dialog. Leave tracks
 * "close_tap", hides the alert card and calls the DismissListener, so any further closing is left
 * to that listener. Analytics is injected in onCreate, which runs before the view exists, so it is
 * ready before any button can be tapped.
 */
package com.valrilor.autolist.imco

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.databinding.DialogImcoExitBinding
import com.valrilor.autolist.fragments.dialogs.BaseDialogFragment
import javax.inject.Inject

class ImcoExitDialogFragment : BaseDialogFragment() {
    interface DismissListener {
        fun onDismiss()
    }

    @Inject
    lateinit var analytics: Analytics

    /**
     * If no listener is set, leave only hides the card and the dialog stays open.
     */
    private var dismissListener: DismissListener? = null

    /**
     * Every event shares the same category, label and version property; only the action varies.
     */
    private fun trackEngagementEvent(action: String) {
        analytics.trackEvent(
            EngagementEvent(
                "imco_core_flow",
                "imco_exit_alert",
                action,
                mapOf(
                    "imco_version" to "v1"
                )
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AutoList.getApp().component.inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The transparent window background leaves only the inflated layout visible.
        dialog.window?.setBackgroundDrawableResource(R.color.transparent)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogImcoExitBinding.inflate(inflater, container, false)

        binding.leaveButton.setOnClickListener {
            trackEngagementEvent("close_tap")
            // The card is hidden rather than the dialog dismissed, so the caller decides when the
            // dialog goes away.
            binding.imcoExitAlertCardView.visibility = View.INVISIBLE
            dismissListener?.onDismiss()
        }

        binding.cancelButton.setOnClickListener {
            trackEngagementEvent("cancel_tap")
            dismiss()
        }

        return binding.root
    }

    fun setDismissListener(dismissListener: DismissListener?) {
        this.dismissListener = dismissListener
    }
}

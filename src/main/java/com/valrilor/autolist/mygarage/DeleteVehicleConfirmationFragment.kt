/*
 * Shows a confirmation dialog for deleting one of the user's vehicles and logs analytics for each
 * outcome. newInstance stores the vehicle id in the arguments, and onCreate injects dependencies
 * and reads the id back. The view wires Cancel and Remove to two handlers. Remove asks the
 * activity-scoped ManageGarageViewModel to delete the vehicle, and both handlers then dismiss the
 * dialog. Injection in onCreate must run before the view model or analytics are first used, since
 * both depend on injected fields.
 */
package com.valrilor.autolist.mygarage

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.core.analytics.events.PageViewEvent
import com.valrilor.autolist.databinding.DialogDeleteConfirmationBinding
import com.valrilor.autolist.fragments.dialogs.BaseDialogFragment
import javax.inject.Inject

class DeleteVehicleConfirmationFragment : BaseDialogFragment() {
    @Inject
    lateinit var viewModelFactory: MyGarageViewModelFactory

    @Inject
    lateinit var analytics: Analytics

    /**
     * Created lazily and scoped to the host activity, so other fragments of that activity get the
     * same instance. The factory is read on first access, so it must already be injected by then.
     */
    private val viewModel by activityViewModels<ManageGarageViewModel> { viewModelFactory }
    /**
     * Stays -1 only when there is no arguments bundle. A bundle that lacks the key gives 0 from
     * getInt.
     */
    private var userVehicleId = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before any use of analytics or viewModel, because both are lateinit or lazily
        // built from injected fields.
        AutoList.getApp().component.inject(this)
        arguments?.let {
            userVehicleId = it.getInt(USER_VEHICLE_ID)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setBackgroundDrawableResource(
            R.drawable.dialog_background_rounded_corner_white,
        )
        // Dismissing with the back button counts as a cancel
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                // Logged only on ACTION_UP, so one back press gives one event rather than one for
                // key down and one for key up.
                analytics.trackEvent(
                    EngagementEvent(
                        ANALYTICS_MODAL,
                        ANALYTICS_CATEGORY,
                        NO_TAP,
                    ),
                )
            }
            // Returning false leaves the key unconsumed, so the dialog still handles back and
            // closes after the event is logged.
            false
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Not attached to the container, because the dialog fragment attaches the returned root
        // itself.
        val binding = DialogDeleteConfirmationBinding.inflate(inflater, container, false)
        binding.title.setText(R.string.manage_garage_delete_confirmation_title)
        binding.cancelButton.setOnClickListener {
            onDeleteCancelled()
        }
        binding.removeButton.setOnClickListener {
            onDeleteConfirmed()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs each time the view is created, so a recreated dialog logs another page view.
        analytics.trackEvent(
            PageViewEvent(
                ANALYTICS_CATEGORY,
                MODAL_VIEW,
                mapOf(MODAL_NAME to ANALYTICS_MODAL),
            ),
        )
    }

    private fun onDeleteCancelled() {
        analytics.trackEvent(
            EngagementEvent(
                ANALYTICS_MODAL,
                ANALYTICS_CATEGORY,
                NO_TAP,
            ),
        )
        dismiss()
    }

    private fun onDeleteConfirmed() {
        analytics.trackEvent(
            EngagementEvent(
                ANALYTICS_MODAL,
                ANALYTICS_CATEGORY,
                YES_TAP,
            ),
        )
        // Sends the same modal and category names along with the id. The dialog is dismissed at
        // once and does not wait for the deletion result.
        viewModel.deleteUserVehicle(
            userVehicleId,
            ANALYTICS_MODAL,
            ANALYTICS_CATEGORY,
        )
        dismiss()
    }

    companion object {
        private const val ANALYTICS_CATEGORY = "manage_my_garage"
        private const val ANALYTICS_MODAL = "vehicle_delete_confirmation"
        private const val USER_VEHICLE_ID = "user_vehicle_id"
        private const val NO_TAP = "no_tap"
        private const val YES_TAP = "yes_tap"
        private const val MODAL_VIEW = "modal_view"
        private const val MODAL_NAME = "modal_name"

        /**
         * The id goes into arguments rather than a constructor so the system can restore it when
         * it recreates the fragment.
         */
        fun newInstance(userVehicleId: Int): DeleteVehicleConfirmationFragment {
            val fragment = DeleteVehicleConfirmationFragment()
            val args = Bundle()
            args.putInt(USER_VEHICLE_ID, userVehicleId)
            fragment.arguments = args

            return fragment
        }
    }
}

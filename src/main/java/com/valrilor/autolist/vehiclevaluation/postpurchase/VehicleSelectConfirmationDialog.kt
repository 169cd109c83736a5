/*
 * Shows a dialog that asks the user to confirm a vehicle, with its photo, title and mileage, and
 * reports the choice to the parent fragment manager. newInstance puts the vehicle in the arguments
 * under "inactive_vehicle". onViewCreated reads it back, binds the layout, fills the views and
 * sets up the buttons. Confirm logs an analytics event, publishes the vehicle as the
 * "confirm_vehicle" fragment result and dismisses. Cancelling, by button or by the dialog being
 * cancelled, only logs and closes.
 */
package com.valrilor.autolist.vehiclevaluation.postpurchase

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.clean.adapter.ui.vehicles.VehicleDisplayUtils
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.databinding.DialogVehicleSelectConfirmationBinding
import com.valrilor.autolist.fragments.dialogs.BaseDialogFragment
import com.valrilor.autolist.utils.GlideImageLoader
import com.newrelic.agent.android.instrumentation.Instrumented


import javax.inject.Inject

import com.bumptech.glide.request.RequestOptions
@Instrumented
class VehicleSelectConfirmationDialog : BaseDialogFragment() {

    private var vehicle: Vehicle? = null

    @Inject lateinit var glideImageLoader: GlideImageLoader
    @Inject lateinit var vehicleDisplayUtils: VehicleDisplayUtils

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must finish before onViewCreated uses glideImageLoader or vehicleDisplayUtils;
        // reading either lateinit field earlier throws.
        AutoList.getApp().component.inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Replaces the default window background with a transparent one, so only what the inflated
        // layout draws is visible.
        dialog.window?.setBackgroundDrawableResource(R.color.transparent)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return DialogVehicleSelectConfirmationBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The key must match newInstance. If it is absent, vehicle stays null, populateDialog
        // leaves the views as inflated, and confirm publishes a null vehicle.
        this.vehicle = arguments?.getParcelable("inactive_vehicle")
        val binding = DialogVehicleSelectConfirmationBinding.bind(view)
        populateDialog(binding, view)
        setUpClickListeners(binding)
    }

    private fun populateDialog(binding: DialogVehicleSelectConfirmationBinding, view: View) {
        vehicle?.let { vehicle ->
            binding.yearMakeModelTrim.text = vehicleDisplayUtils.yearMakeModelTrimString(vehicle)
            // A null mileage sets the text to null, which shows an empty field.
            binding.mileage.text =
                vehicle.mileage?.let { vehicleDisplayUtils.formatIntMileage(it, true) }
            // With no photo URL, no load starts and the image view keeps its layout default.
            // Otherwise Glide shows the placeholder while loading and the error drawable if
            // loading fails.
            vehicle.primaryPhotoUrl?.let { url ->
                glideImageLoader.loadIntoImageView(
                    view.context, url, binding.vehicleImage,
                    RequestOptions().fitCenter()
                        .error(R.drawable.no_results_image)
                        .placeholder(R.drawable.refresh_vehicle_placeholder_image)
                )
            }
        }
    }

    private fun setUpClickListeners(binding: DialogVehicleSelectConfirmationBinding) {
        binding.confirmButton.setOnClickListener {
            analytics.trackEvent(
                EngagementEvent(
                    "known_dealer_vehicle_confirmation",
                    "feedback_form",
                    "add_vehicle_tap"
                )
            )
            val bundle = Bundle().apply {
                putParcelable("vehicle", vehicle)
            }
            // The result is set before dismiss, so a listener registered for "confirm_vehicle" on
            // the parent fragment manager receives the bundle, with the vehicle under "vehicle".
            parentFragmentManager.setFragmentResult("confirm_vehicle", bundle)
            dismiss()
        }

        binding.cancelButton.setOnClickListener {
            analytics.trackEvent(
                EngagementEvent(
                    "known_dealer_vehicle_confirmation",
                    "feedback_form",
                    "cancel_tap"
                )
            )
            dismiss()
        }
    }

    /**
     * Runs when the dialog is cancelled, for example by back press, but not after dismiss(). So
     * the cancel button's own event is not logged a second time here.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        analytics.trackEvent(
            EngagementEvent(
                "known_dealer_vehicle_confirmation",
                "feedback_form",
                "cancel_tap"
            )
        )
    }

    companion object {
        /**
         * Use this factory so the vehicle arrives through the arguments bundle that onViewCreated
         * reads.
         */
        fun newInstance(vehicle: Vehicle): VehicleSelectConfirmationDialog {
            val dialog = VehicleSelectConfirmationDialog()
            val bundle = Bundle().apply {
                putParcelable("inactive_vehicle", vehicle)
            }
            dialog.arguments = bundle
            return dialog
        }
    }
}

/*
 * Shows a bottom sheet with a vehicle's dealer name and description, opening fully expanded,
 * non-draggable and at full height. The vehicle travels in the fragment arguments under
 * VEHICLE_KEY, so newInstance is the way to create it. onCreate reads the vehicle back, and
 * onViewCreated binds the text and the close button.
 */
package com.valrilor.autolist.vdp.views

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf

import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.databinding.SellerDescriptionDialogBinding
import com.valrilor.autolist.utils.BottomSheetDialogUtil

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog

class SellerDescriptionDialog: BottomSheetDialogFragment() {
    private var vehicle: Vehicle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was created without newInstance's bundle.
        vehicle = requireArguments().getParcelable(VEHICLE_KEY)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = SellerDescriptionDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Re-binds the view from onCreateView rather than keeping the binding in a field.
        val binding = SellerDescriptionDialogBinding.bind(view)

        binding.closeButton.setOnClickListener { onCloseClicked(it) }
        binding.dealerName.setText(vehicle?.dealerName)
        binding.dealerDescription.setText(vehicle?.description)
        // Set here so the expand, drag and height settings apply as the sheet first appears.
        dialog?.setOnShowListener(BottomSheetDialogUtil.expandDialogOnShowSetNonDraggable {
            expandDialogToMatchParent(it)
        })
    }

    private fun expandDialogToMatchParent(dialog: DialogInterface) {
        // The cast relies on a BottomSheetDialogFragment's dialog being a BottomSheetDialog.
        val bottomSheetDialog = dialog as BottomSheetDialog
        BottomSheetDialogUtil.setHeightToMatchParent(bottomSheetDialog)
    }

    private fun onCloseClicked(view: View) = dismiss()

    companion object {
        private const val VEHICLE_KEY = "vehicle_key"

        fun newInstance(vehicle: Vehicle): SellerDescriptionDialog =
            SellerDescriptionDialog().also {
                it.arguments = bundleOf(VEHICLE_KEY to vehicle)
            }
    }
}

/*
 * A bottom sheet that shows a vehicle's dealer name and description. newInstance puts the vehicle
 * into the fragment arguments, and onCreate reads it back, so the value also survives when the
 * system recreates the fragment. onViewCreated fills the text, wires the close button and sets a
 * show listener built by BottomSheetDialogUtil. That listener's callback sets the sheet's height
 * to match its parent.
 */
package com.valrilor.autolist.vdp.refresh.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.databinding.SellerDescriptionDialogBinding
import com.valrilor.autolist.utils.BottomSheetDialogUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SellerDescriptionDialog : BottomSheetDialogFragment() {
    companion object {
        /**
         * Use this rather than the constructor, because onCreate requires the arguments bundle
         * this sets.
         */
        fun newInstance(vehicle: Vehicle): SellerDescriptionDialog {
            val dialog = SellerDescriptionDialog()
            dialog.arguments = Bundle().apply {
                putParcelable(vehicleKey, vehicle)
            }
            return dialog
        }

        private const val vehicleKey = "vehicle_key"
    }

    /**
     * Null until onCreate. It stays null if the bundle lacks the key.
     */
    private var vehicle: Vehicle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws IllegalStateException when the fragment was created without
        // arguments.
        vehicle = requireArguments().getParcelable(vehicleKey)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached to the container. The binding is discarded here and re-bound from the view
        // in onViewCreated.
        return SellerDescriptionDialogBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = SellerDescriptionDialogBinding.bind(view)
        binding.closeButton.setOnClickListener { dismiss() }
        // A null vehicle leaves both text views empty.
        binding.dealerName.text = vehicle?.dealerName
        binding.dealerDescription.text = vehicle?.description

        // onViewCreated runs before the fragment shows its dialog, so the listener is in place for
        // the first show.
        getDialog()?.let { dialog ->
            dialog.setOnShowListener(
                BottomSheetDialogUtil.expandDialogOnShowSetNonDraggable {
                    // The cast relies on BottomSheetDialogFragment supplying a BottomSheetDialog.
                    BottomSheetDialogUtil.setHeightToMatchParent(it as BottomSheetDialog)
                }
            )
        }
    }

}

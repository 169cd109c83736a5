/*
 * Shows a bottom sheet in which the user claims a vehicle by entering a VIN or license plate.
 * newInstance packs the vehicle and a subtitle string resource into the arguments, and onCreate
 * injects dependencies and reads those arguments back. onViewCreated then binds the layout, fills
 * in the header text and hands the capture form to AddUserVehicles. A successful add dismisses the
 * sheet.
 */
package com.valrilor.autolist.mygarage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.databinding.FragmentPvocClaimVehicleBinding
import com.valrilor.autolist.mygarage.viewuservehicle.AddUserVehicles
import com.valrilor.autolist.utils.BottomSheetDialogUtil
import com.valrilor.autolist.utils.GlideImageLoader
import javax.inject.Inject
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog

class ClaimPVOCVehicleFragment : BottomSheetDialogFragment() {

    /**
     * Assigned only in onViewCreated, so reading it before the view exists throws.
     */
    lateinit var addUserVehicles: AddUserVehicles

    @Inject
    lateinit var glideImageLoader: GlideImageLoader

    @Inject
    lateinit var analytics: Analytics

    private var vehicle: UserVehicle? = null
    private var subtitle: Int? = null

    /**
     * Called back by AddUserVehicles after a successful add; it closes this sheet.
     */
    private fun createUpdateListener() = AddUserVehicles.AddSuccessListener {
        dismiss()
    }

    companion object {

        const val VEHICLE = "vehicle"
        const val SUBTITLE = "subtitle"

        /**
         * Values go through the arguments bundle so that they survive when the system recreates
         * the fragment.
         */
        fun newInstance(
            vehicle: UserVehicle?,
            @StringRes subtitle: Int
        ) = ClaimPVOCVehicleFragment().apply {
            arguments = Bundle().apply {
                putParcelable(VEHICLE, vehicle)
                putInt(SUBTITLE, subtitle)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before any use of glideImageLoader or analytics.
        AutoList.getApp().component.inject(this)

        arguments?.let {
            vehicle = it.getParcelable(VEHICLE)
            // getInt returns 0 if the key is absent, so subtitle is non-null whenever arguments
            // exist.
            subtitle = it.getInt(SUBTITLE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = FragmentPvocClaimVehicleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentPvocClaimVehicleBinding.bind(view)

        // A null vehicle gives null update info, and the capture then runs without existing
        // vehicle data.
        val updateVehicleInfo = vehicle?.let { vehicle ->
            UpdateVehicleInfo(
                vehicleId = vehicle.id,
                hideMileage = false,
                existingMileageValue = vehicle.mileageUnformatted,
            )
        }

        addUserVehicles = AddUserVehicles(
            vehicleCaptureFormView = binding.vinLicensePlateFormView,
            addSuccessListener = createUpdateListener(),
            storeOwner = requireActivity(),
            sourcePage = "progressive_voc_capture_vin",
            feature = "progressive_voc",
            ctaSourceText = R.string.pvoc_claim_vehicle_cta,
            fragmentManager = parentFragmentManager,
            updateInfo = updateVehicleInfo,
            submitButtonEngagementType = "claim_vehicle_tap",
        )

        binding.closeButton.setOnClickListener {
            dialog?.dismiss()
        }

        binding.vocSubtitle.text = subtitle?.let { requireContext().getString(it) }
        // Joins the year, make and model with spaces, so 2018, Honda and Civic become "2018 Honda
        // Civic".
        binding.yearMakeModelText.text = listOf(
            vehicle?.year.toString(),
            vehicle?.make,
            vehicle?.model
        ).joinToString(" ")

        binding.trimText.text = vehicle?.trim ?: ""

        // On show, the sheet is expanded and its height is set to match its parent.
        dialog?.setOnShowListener(
            BottomSheetDialogUtil.expandDialogOnShow { dialogInterface ->
                BottomSheetDialogUtil.setHeightToMatchParent(dialogInterface as BottomSheetDialog)
            }
        )
    }
}

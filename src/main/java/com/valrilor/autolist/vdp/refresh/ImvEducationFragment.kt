/*
 * Shows IMV price info education content for a vehicle, in a bottom sheet on phones or a
 * TabletAlertDialog on tablets. newInstance stores the Vehicle as a fragment argument. onCreate
 * injects the image loader and display helpers, and onViewCreated then uses them to fill in the
 * photo, the year/make/model text and the trim-and-mileage text. The price-info view gets two
 * callbacks that open WebViewDialog children for the disclaimer and contact pages.
 */
package com.valrilor.autolist.vdp.refresh

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.clean.adapter.ui.vehicles.VehicleDisplayUtils
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.databinding.FragmentImvEducationBinding
import com.valrilor.autolist.utils.BottomSheetDialogUtil
import com.valrilor.autolist.utils.GlideImageLoader
import com.valrilor.autolist.utils.TabletAlertDialog
import com.valrilor.autolist.utils.ViewUtils
import com.valrilor.autolist.vdp.views.WebViewDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bumptech.glide.request.RequestOptions
import javax.inject.Inject

/**
 * Fragment that displays an educational page about the IMV price info for the vehicle.
 */
class ImvEducationFragment : BottomSheetDialogFragment() {
    @Inject
    lateinit var glideImageLoader: GlideImageLoader

    @Inject
    lateinit var vehicleDisplayUtils: VehicleDisplayUtils

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen here, before onViewCreated reads glideImageLoader and
        // vehicleDisplayUtils; otherwise those lateinit fields throw on first access.
        AutoList.getApp().component.inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // On tablets the view is attached to the TabletAlertDialog later, in onViewCreated; on
        // phones the bottom sheet is set to expand as soon as it is shown.
        return if (ViewUtils.isTablet()) {
            TabletAlertDialog.create(requireActivity())
        } else {
            val dialog = super.onCreateDialog(savedInstanceState)

            dialog.setOnShowListener(BottomSheetDialogUtil.expandDialogOnShow())

            dialog
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentImvEducationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The vehicle is null if the fragment was not built through newInstance; in that case only
        // the close button and the photo load are set up.
        val vehicle = arguments?.getParcelable<Vehicle>(VEHICLE_KEY)
        val binding = FragmentImvEducationBinding.bind(view)

        binding.closeButton.setOnClickListener { this.dismiss() }

        // Loads the first photo URL, or an empty string when there is none, showing the refresh
        // placeholder meanwhile.
        glideImageLoader.loadIntoImageView(
            binding.vehicleImage.context,
            vehicle?.photoUrls?.firstOrNull().orEmpty(),
            binding.vehicleImage,
            RequestOptions().placeholder(R.drawable.refresh_vehicle_placeholder_image)
        )

        vehicle?.let { imvVehicle ->
            binding.imvPriceInfo.setUpImvViews(imvVehicle, launchWebViewDialog(getString(R.string.imv_disclaimer_url)), launchWebViewDialog(getString(R.string.tx_dmv_contact_url)))
            binding.yearMakeModelText.text = vehicleDisplayUtils.yearMakeModelString(imvVehicle)

            val trimMileageString = "${imvVehicle.trim.orEmpty()} - ${vehicleDisplayUtils.mileageString(imvVehicle)}"
            val mileageString = SpannableString(trimMileageString).apply {
                // Only the trim part is bold: if trim is "LX", characters 0 to 2 ("LX") get the
                // bold span, and " - " and the mileage stay plain.
                setSpan(StyleSpan(Typeface.BOLD), 0, imvVehicle.trim?.length ?: 0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            binding.trimText.text = mileageString
        }

        // This is the dialog built in onCreateDialog; setDialogView hands it the inflated view
        // because on tablets the bottom sheet was not created.
        if (ViewUtils.isTablet() && dialog is TabletAlertDialog) {
            (dialog as TabletAlertDialog).setDialogView(view)
        }
    }

    /**
     * Returns a callback rather than showing the dialog now, so a WebViewDialog opens only when
     * the callback is invoked; each call adds a new one to childFragmentManager under the tag
     * "dialog".
     */
    private fun launchWebViewDialog(url: String): () -> Unit {
        return {
            WebViewDialog.newInstance(
                url
            ).show(childFragmentManager, "dialog")
        }
    }

    companion object {
        private const val VEHICLE_KEY = "imv_vehicle"
        fun newInstance(
            vehicle: Vehicle
        ): ImvEducationFragment {
            return ImvEducationFragment().apply {
                // The vehicle is stored as a parcelable under VEHICLE_KEY so that onViewCreated
                // can read it back, including after the fragment is recreated.
                arguments = bundleOf(VEHICLE_KEY to vehicle, )
            }
        }
    }
}

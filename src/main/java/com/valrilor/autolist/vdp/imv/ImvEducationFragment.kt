/*
 * Explains a vehicle's market-value rating, as a bottom sheet on phones and as a tablet alert
 * dialog on tablets. newInstance puts the vehicle into the arguments. onCreate injects the image
 * loader and display utils, and onCreateDialog picks the dialog type. onViewCreated binds the
 * photo, price indicator, title and trim text, and on tablets it hands the view to the dialog. The
 * disclaimer and Texas links open a web view dialog as a child fragment.
 */
package com.valrilor.autolist.vdp.imv

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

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

import javax.inject.Inject

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bumptech.glide.request.RequestOptions

class ImvEducationFragment : BottomSheetDialogFragment() {

    @Inject
    lateinit var glideImageLoader: GlideImageLoader

    @Inject
    lateinit var vehicleDisplayUtils: VehicleDisplayUtils

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before onViewCreated, which reads both lateinit fields; reading
        // them earlier throws UninitializedPropertyAccessException.
        AutoList.getApp().component.inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (ViewUtils.isTablet()) {
            return TabletAlertDialog.create(requireActivity())
        } else {
            val dialog = super.onCreateDialog(savedInstanceState)
            dialog.setOnShowListener(BottomSheetDialogUtil.expandDialogOnShow())
            return dialog
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = FragmentImvEducationBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the fragment was built without newInstance, vehicle is null. The image load still
        // runs with the placeholder option, but the price, title and trim views stay unbound.
        val vehicle = arguments?.getParcelable<Vehicle>(KEY_VEHICLE)

        with(FragmentImvEducationBinding.bind(view)) {
            closeButton.setOnClickListener { dismiss() }
            glideImageLoader.loadIntoImageView(vehicleImage.context,
                vehicle?.photoUrls?.firstOrNull().orEmpty(),
                vehicleImage, RequestOptions().placeholder(R.drawable.vehicle_placeholder_image))
            vehicle?.let { vehicleInfo ->
                imvPriceInfo.setUpImvViews(
                    vehicleInfo,
                    onDisclaimerClick = launchWebViewDialog(getString(R.string.imv_disclaimer_url)),
                    onTxLearnMoreClick = launchWebViewDialog(getString(R.string.tx_dmv_contact_url))
                )
                yearMakeModelText.setText(vehicleDisplayUtils.yearMakeModelString(vehicleInfo))

                // The bold span covers only the trim prefix. With trim "SE" and the mileage string
                // "30,000 mi", the text is "SE - 30,000 mi" and characters 0 to 2 are bold. With a
                // null trim the text starts with "null" and the span length is 0, so nothing is
                // bold.
                trimText.text = SpannableString("${vehicleInfo.trim} - ${vehicleDisplayUtils.mileageString(vehicleInfo)}")
                    .apply { setSpan(StyleSpan(Typeface.BOLD), 0, vehicleInfo.trim?.length ?: 0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) }
            }
            
            dialog?.let {
                // On tablets the dialog built in onCreateDialog receives the inflated view here.
                // The type check skips any other dialog.
                if (ViewUtils.isTablet() && it is TabletAlertDialog) {
                    it.setDialogView(view)
                }
            }

        }
    }

    /**
     * The trailing Unit makes the lambda type () -> Unit to match the callbacks.
     * childFragmentManager ties the web dialog to this fragment's lifecycle.
     */
    private fun launchWebViewDialog(url: String) = {
        WebViewDialog.newInstance(url).show(childFragmentManager, "dialog")
        Unit
    }

    companion object {
        private const val KEY_VEHICLE = "imv_vehicle"

        /**
         * Vehicle is passed as a Parcelable argument, so it can be read back in onViewCreated.
         */
        fun newInstance(vehicle: Vehicle): ImvEducationFragment = ImvEducationFragment().apply {
            arguments = Bundle().apply {
                putParcelable(KEY_VEHICLE, vehicle)
            }
        }
    }
}

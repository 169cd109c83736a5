/*
 * A vehicle listing card that combines an image carousel, a badge container and a basic-info view,
 * and forwards every user action to one optional OnListingClickListener. Init inflates the layout,
 * injects VehicleDisplayUtils, clips the image views to their outlines and wires the click
 * handlers. setVehicleInfo then fills the card for one vehicle. The listener is read when each
 * click happens, so it can be set or swapped after construction.
 */
package com.valrilor.autolist.views

import android.content.Context
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.clean.adapter.ui.vehicles.VehicleDisplayUtils
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.databinding.BasicVehicleInfoBinding
import com.valrilor.autolist.databinding.VehicleListingViewBinding
import com.valrilor.autolist.vdp.BasicInfoView
import com.valrilor.autolist.vdp.VehicleListingInfoListener
import com.google.android.material.checkbox.MaterialCheckBox
import javax.inject.Inject

class VehicleListingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(
    context,
    attrs,
    defStyle,
) {
    private val binding: VehicleListingViewBinding
    private val imageCarousel: ImageCarouselView
    private val vehicleInfoRefreshed: BasicInfoView
    private val badgesView: BadgesContainer

    @set:Inject
    lateinit var vehicleDisplayUtils: VehicleDisplayUtils
    var onListingClickListener: OnListingClickListener? = null

    init {
        binding = VehicleListingViewBinding.inflate(LayoutInflater.from(context), this)
        imageCarousel = binding.imageCarousel
        vehicleInfoRefreshed = binding.basicVehicleInfoRefreshed
        badgesView = binding.badgesViewRefreshed

        // Must run before setVehicleInfo, because setImages reads vehicleDisplayUtils.
        AutoList.getApp().component.inject(this)
        listOf(binding.imagePlaceHolder, imageCarousel).forEach {
            // Clipping to the outline makes images follow the background shape, such as rounded
            // corners.
            it.clipToOutline = true
        }
        imageCarousel.setOffscreenPageLimit(1)
        imageCarousel.setOnPageScrolledListener { i -> handleImageChanged(i) }
        imageCarousel.setOnClickListener {
            onListingClickListener?.onImageClicked()
        }
        vehicleInfoRefreshed.vehicleListingInfoListener = object : VehicleListingInfoListener {
            override fun onNegotiateClick() {
                onListingClickListener?.onNegotiateClick()
            }

            override fun onFeeButtonClick() {
                onListingClickListener?.onFeeButtonClick()
            }

            override fun onMonthlyPaymentClick() {
                onListingClickListener?.onMonthlyPaymentClick()
            }
        }
        // The safe call means a layout without this view simply gets no market value handler.
        vehicleInfoRefreshed.findViewById<View>(R.id.srpMarketValueView)?.setOnClickListener {
            onListingClickListener?.onMarketValueClick()
        }
        vehicleInfoRefreshed.findViewById<MaterialCheckBox>(R.id.compareCheckbox)?.setOnClickListener {
            // The checkbox toggles before its click listener runs, so isChecked is the new state
            // the user just chose.
            onListingClickListener?.onCompareCheckboxClicked((it as MaterialCheckBox).isChecked)
        }
    }

    /**
     * Drops the first URL; four URLs give the last three, and one or zero URLs give an empty list.
     */
    private fun getRemainingVehicleImages(photoUrls: List<String>): List<String> =
        if (photoUrls.size > 1) photoUrls.subList(1, photoUrls.size) else ArrayList()

    /**
     * The button is disabled once a request was submitted. The click handler set on an earlier
     * enabled call stays attached, but a disabled button delivers no clicks.
     */
    private fun setUpContactButton(isSubmitted: Boolean) {
        val contactButton = BasicVehicleInfoBinding.bind(vehicleInfoRefreshed).contactButton
        contactButton.isEnabled = !isSubmitted
        if (contactButton.isEnabled) {
            contactButton.text = contactButton.context.getString(R.string.lead_cta_request_info)
            contactButton.setOnClickListener {
                onListingClickListener?.onContactClick()
                it.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            }
        } else {
            contactButton.text = contactButton.context.getString(R.string.request_sent)
        }
    }

    /**
     * Updates only the compare checkbox, so callers can change it without rendering the whole
     * listing again.
     */
    fun setCompareCheckboxState(
        isChecked: Boolean,
        isEnabled: Boolean,
    ) {
        vehicleInfoRefreshed.findViewById<MaterialCheckBox>(R.id.compareCheckbox)?.apply {
            this.isChecked = isChecked
            this.isEnabled = isEnabled
        }
    }

    fun setVehicleInfo(
        vehicle: Vehicle,
        isSubmitted: Boolean,
        isCompareChecked: Boolean,
        isCompareListFull: Boolean,
    ) {
        setImages(vehicle)
        badgesView.setState(vehicle, true)
        vehicleInfoRefreshed.renderBasicVehicleInfo(vehicle)
        vehicleInfoRefreshed.findViewById<MaterialCheckBox>(R.id.compareCheckbox)?.apply {
            isChecked = isCompareChecked
            // With a full compare list only an already checked box stays enabled, so the user can
            // uncheck it but cannot add another; a non-full list enables it either way.
            isEnabled = !isCompareListFull || isCompareChecked
        }
        setUpContactButton(isSubmitted)
    }

    private fun handleImageChanged(imageIndex: Int) {
        onListingClickListener?.onImageChanged(imageIndex)
    }

    /**
     * The first photo is swapped for the cached URL. With three photos the carousel gets the
     * cached URL plus photos two and three, and with no photos it still gets one entry.
     */
    private fun setImages(vehicle: Vehicle) {
        // The cached photo comes first, followed by every photo after the first one
        val vehicleImageUrls = arrayOf(
            vehicleDisplayUtils.getCachedPhotoUrl(vehicle).orEmpty(),
            *getRemainingVehicleImages(vehicle.photoUrls).toTypedArray(),
        )
        imageCarousel.setImages(listOf(*vehicleImageUrls))
    }

    /**
     * onImageChanged receives the page index reported by the carousel scroll callback, and
     * onCompareCheckboxClicked receives the checkbox state after the tap.
     */
    interface OnListingClickListener {
        fun onNegotiateClick()
        fun onContactClick()
        fun onMarketValueClick()
        fun onImageChanged(index: Int)
        fun onImageClicked()
        fun onFeeButtonClick()
        fun onMonthlyPaymentClick()
        fun onCompareCheckboxClicked(isSelecting: Boolean)
    }
}

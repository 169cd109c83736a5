/*
 * Shows an accepted-offer card inside a scroll view that fills its parent. The init block injects
 * the image loader and inflates the layout into this view. displayOffer then re-binds to that same
 * hierarchy with bind(this), fills in the vehicle, price, mileage and expiry, loads the photo, and
 * wires the continue button to the listener and an analytics event. displayOffer depends on the
 * injected loader, so it only works after construction.
 */
package com.valrilor.autolist.imco.views

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ScrollView
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.databinding.ImcoOfferSuccessBinding
import com.valrilor.autolist.imco.ImcoOffer
import com.valrilor.autolist.utils.DateTimeUtils
import com.valrilor.autolist.utils.GlideImageLoader
import com.valrilor.autolist.utils.currency.CurrencyUtils
import java.text.NumberFormat
import javax.inject.Inject

class ImcoOfferSuccessView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : ScrollView(context, attrs, defStyleAttr) {
        // Filled by the injection call in init, before any displayOffer call can use it.
        @Inject lateinit var glideImageLoader: GlideImageLoader

        init {
            AutoList.getApp().component.inject(this)
            // The returned binding is dropped here; displayOffer gets an equivalent one with
            // bind(this), because the layout is already attached to this view.
            ImcoOfferSuccessBinding.inflate(
                LayoutInflater.from(context),
                this,
            )
            // This replaces any layout params supplied from XML, so the card always matches its
            // parent; isFillViewport then stretches short content to the viewport height.
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            isFillViewport = true
        }

        private fun populateOfferInfo(
            binding: ImcoOfferSuccessBinding,
            offerData: ImcoOffer,
        ) {
            binding.vehicleInfo.text = offerData.vehicleDetails
            binding.vin.text = offerData.vehicleVin
            binding.offerAmount.text = CurrencyUtils.formatDouble(offerData.offerFinalValue?.toDouble())
            // Uses the device locale's grouping, so 45000 shows as 45,000 in a US locale.
            binding.mileage.text = NumberFormat.getNumberInstance().format(offerData.offerMileage)
            // With no expiration date, the expiry text keeps whatever the layout defines.
            offerData.offerExpirationDate?.let {
                binding.offerExpiry.text =
                    context.getString(
                        R.string.imco_offer_expiry,
                        DateTimeUtils.getDateString(it),
                    )
            }
            // LinkMovementMethod makes links in the legal text clickable.
            binding.legalText.movementMethod = LinkMovementMethod.getInstance()
        }

        fun displayOffer(
            offerData: ImcoOffer,
            sourcePage: String,
            analytics: Analytics,
            listener: ImcoOfferSuccessListener?,
        ) {
            val binding = ImcoOfferSuccessBinding.bind(this)
            // Each displayOffer call replaces this click handler. The listener is notified before
            // the engagement event is tracked.
            binding.continueOfferButton.setOnClickListener {
                listener?.onContinueOfferClicked()

                analytics.trackEvent(
                    EngagementEvent(
                        sourcePage,
                        "imco_offer_card",
                        "accept_offer_tap",
                        mapOf(
                            "imco_version" to "v1",
                        ),
                    ),
                )
            }

            populateOfferInfo(binding, offerData)
            // A missing image URL becomes an empty string. The request listener shows the
            // placeholder image when loading fails.
            glideImageLoader.loadIntoImageView(
                getContext(),
                offerData.vehicleImageUrl ?: "",
                binding.stockVehicleImage,
                requestListener = glideImageLoader.showDefaultOnImageLoadFailure(
                    binding.placeholderVehicleImage,
                    binding.stockVehicleImage,
                    offerData.vehicleImageUrl ?: "",
                    sourcePage,
                    "imco_offer_card",
                    analytics,
                ),
            )
        }

        fun interface ImcoOfferSuccessListener {
            fun onContinueOfferClicked()
        }
    }

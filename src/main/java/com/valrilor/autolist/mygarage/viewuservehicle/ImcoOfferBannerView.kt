/*
 * Shows an offer's final value and expiry date on a raised, rounded card and passes taps on its
 * two buttons to an optional listener. The init block styles the card, keeps the two text views
 * and wires the buttons. setValues copies an ImcoOffer into the texts and can be called again to
 * refresh them. Click handlers read listener when tapped, so it may be set after construction;
 * with none set, taps are ignored.
 */
package com.valrilor.autolist.mygarage.viewuservehicle

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrilor.autolist.R
import com.valrilor.autolist.databinding.ImcoOfferBannerViewBinding
import com.valrilor.autolist.imco.ImcoOffer
import com.valrilor.autolist.utils.DateTimeUtils
import com.valrilor.autolist.utils.currency.CurrencyUtils

class ImcoOfferBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    interface ImcoOfferBannerListener {
        fun onLearnMoreTap()
        fun onViewOfferTap()
    }

    private var offerFinalValueTextView: TextView? = null
    private var offerExpirationDateTextView: TextView? = null
    var listener: ImcoOfferBannerListener? = null

    init {
        elevation = 4 * context.resources.displayMetrics.density
        background = AppCompatResources.getDrawable(context, R.drawable.view_border_radius_12)

        val binding = ImcoOfferBannerViewBinding.inflate(LayoutInflater.from(context), this)

        offerFinalValueTextView = binding.offerValue
        offerExpirationDateTextView = binding.offerExpiration
        binding.learnMoreButton.setOnClickListener { listener?.onLearnMoreTap() }
        binding.viewOfferButton.setOnClickListener { listener?.onViewOfferTap() }
    }

    fun setValues(imcoOffer: ImcoOffer) {
        // The value is formatted as a whole-number currency amount.
        offerFinalValueTextView?.text = CurrencyUtils.formatInt(imcoOffer.offerFinalValue)
        // A null expiry date sets the text to null, which clears any date left from an earlier
        // offer. Otherwise the formatted date is placed into the expiration string resource.
        offerExpirationDateTextView?.text =
            imcoOffer.offerExpirationDate?.let { expirationDate ->
                context.getString(R.string.imco_offer_expiration, DateTimeUtils.getDateString(expirationDate))
            }
    }
}

/*
 * Shows a cash offer amount on a raised, rounded card and passes taps on its three buttons to an
 * optional listener. The init block styles the card, inflates its children into it and wires the
 * buttons. Each click handler reads listener when tapped, so it can be set or replaced after
 * construction; with none set, taps do nothing.
 */
package com.valrilor.autolist.mygarage.viewuservehicle

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrilor.autolist.R
import com.valrilor.autolist.databinding.ImcoBannerViewBinding
import com.valrilor.autolist.utils.currency.CurrencyUtils

class ImcoBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    interface ImcoBannerListener {
        fun onLearnMoreTap()
        fun onCloseTap()
        fun onGetStartedTap()
    }

    private var cashOfferValueTextView: TextView? = null
    var listener: ImcoBannerListener? = null

    init {
        // Converts 4dp to pixels, e.g. 8px at a density of 2.0.
        elevation = 4 * context.resources.displayMetrics.density
        background = AppCompatResources.getDrawable(context, R.drawable.view_border_radius_12)

        // Passing this as the parent adds the inflated children directly to this layout.
        val binding = ImcoBannerViewBinding.inflate(LayoutInflater.from(context), this)

        cashOfferValueTextView = binding.cashOfferValue
        binding.learnMoreButton.setOnClickListener { listener?.onLearnMoreTap() }
        binding.closeButton.setOnClickListener { listener?.onCloseTap() }
        binding.getStartedButton.setOnClickListener { listener?.onGetStartedTap() }
    }

    fun setCashOfferValue(cashOfferValue: Double) {
        // The text view is assigned in init, so this works at any time after construction.
        cashOfferValueTextView?.text = CurrencyUtils.formatDouble(cashOfferValue)
    }
}

/*
 * A compound view that shows a vehicle's price, its deal-rating label and icon, the expected
 * market price when one applies, and a marker along a deal bar. displayForVehicle converts the raw
 * rating through ImvComparison.getImvComparison and then calls displayImvPriceIndicator. That
 * method sets the texts and visibilities, then positions the marker by setting the horizontal bias
 * on ratingFrame.
 */
package com.valrilor.autolist.vdp.imv

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.databinding.LayoutImvPriceIndicatorBinding
import com.valrilor.autolist.utils.currency.CurrencyUtils
import com.valrilor.autolist.vdp.imv.ImvComparison.FAIR_DEAL
import com.valrilor.autolist.vdp.imv.ImvComparison.GOOD_DEAL
import com.valrilor.autolist.vdp.imv.ImvComparison.GREAT_DEAL
import com.valrilor.autolist.vdp.imv.ImvComparison.HIGH_PRICE
import com.valrilor.autolist.vdp.imv.ImvComparison.NO_RATING
import com.valrilor.autolist.vdp.imv.ImvComparison.OVERPRICED
import com.valrilor.autolist.vdp.imv.ImvComparison.UNCERTAIN

import androidx.core.content.ContextCompat

class ImvPriceIndicatorView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private companion object {
        /**
         * Gives the marker bias from the left end (0) to the right end (1). NO_RATING and
         * UNCERTAIN have no entry, which hides the marker.
         */
        private val ratioMap =  mapOf(
            GREAT_DEAL to 0f, GOOD_DEAL to .25f, FAIR_DEAL to .5f, HIGH_PRICE to .75f, OVERPRICED to 1f
        )
    }
        // Inflating with this view as parent adds the layout's views as children of this
        // ConstraintLayout.
        private val binding: LayoutImvPriceIndicatorBinding = LayoutImvPriceIndicatorBinding.inflate(LayoutInflater.from(context), this)

    private fun displayImvPriceIndicator(vehicle: Vehicle, imvComparison: ImvComparison) = with(binding) {
        // Shows pricePlusFees if present, otherwise listingPrice, otherwise price.
        vehiclePrice.text = CurrencyUtils.formatInt(vehicle.pricePlusFees ?: vehicle.listingPrice ?: vehicle.price)

        imvRating.setText(context.getString(imvComparison.dealDisplayName))
        imvRating.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, imvComparison.dealIcon), null, null, null)

        when {
            // For Texas only the market price value is hidden. The label visibility and the
            // dealbar alpha are not touched here, so a reused view keeps their values from the
            // previous call.
            vehicle.state?.uppercase() == "TX" -> marketPriceTextView.visibility = View.GONE
            // Without an expected price, or with a rating off the scale, the market price rows are
            // hidden and the bar is dimmed to half opacity.
            vehicle.expectedPrice == null || imvComparison == NO_RATING || imvComparison == UNCERTAIN -> {
                marketPriceLabelTextView.visibility = View.GONE
                marketPriceTextView.visibility = View.GONE
                dealbar.alpha = 0.5f
            }
            else -> {
                marketPriceLabelTextView.visibility = View.VISIBLE
                marketPriceTextView.visibility = View.VISIBLE
                marketPriceTextView.text = CurrencyUtils.formatInt(vehicle.expectedPrice)
                dealbar.alpha = 1.0f
            }
        }

        // For example, GOOD_DEAL gives 0.25 and places the frame a quarter of the free width from
        // the start. Unmapped ratings reset the bias to the centre before the marker group is
        // hidden.
        ratioMap[imvComparison]?.let {
            updateIndicatorPosition(binding, it)
            indicatorGroup.visibility = View.VISIBLE
        } ?: run {
            updateIndicatorPosition(binding, .5f)
            indicatorGroup.visibility = View.GONE
        }
    }

    private fun updateIndicatorPosition(indicatorBinding: LayoutImvPriceIndicatorBinding, biasToApply: Float) =
        with(indicatorBinding) {
            // Assigning layoutParams back, rather than only mutating them, requests a new layout
            // so that the new bias takes effect.
            ratingFrame.layoutParams = (ratingFrame.layoutParams as ConstraintLayout.LayoutParams).apply {
                horizontalBias = biasToApply
            }
        }


    /**
     * Displays the price, deal rating and indicator position for the given vehicle.
     */
    fun displayForVehicle(vehicle: Vehicle) = displayImvPriceIndicator(vehicle, ImvComparison.getImvComparison(vehicle.dealRating))
}

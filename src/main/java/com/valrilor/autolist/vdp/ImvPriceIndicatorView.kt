/*
 * Shows a vehicle's price on a deal bar, with a marker whose horizontal position reflects the
 * vehicle's deal rating. Callers use the public displayForVehicle, which turns the vehicle's
 * dealRating into an ImvComparison and hands both to displayImvPriceIndicator. That method fills
 * in the price and rating texts, shows or hides the market price, and then moves the marker by
 * setting a constraint bias through updateIndicatorPosition, using the fixed ratioMap.
 */
package com.valrilor.autolist.vdp

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.databinding.LayoutImvPriceIndicatorBinding
import com.valrilor.autolist.utils.currency.CurrencyUtils

class ImvPriceIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflating with this as the parent attaches the layout's views directly under this
     * ConstraintLayout, so the bias in updateIndicatorPosition reads the ratingFrame params as
     * this class's LayoutParams.
     */
    private val binding = LayoutImvPriceIndicatorBinding.inflate(LayoutInflater.from(context), this)

    private fun displayImvPriceIndicator(vehicle: Vehicle, imvComparison: ImvComparison) {
        binding.run {
            // Uses the first non-null of pricePlusFees, then listingPrice, then price; for
            // example, with no fees but a listing price of 18000, 18000 is shown.
            vehiclePrice.text = CurrencyUtils.formatInt(vehicle.pricePlusFees ?: vehicle.listingPrice ?: vehicle.price)

            imvRating.text = context.getString(imvComparison.dealDisplayName)
            val img = ContextCompat.getDrawable(context, imvComparison.dealIcon)
            imvRating.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null)

            // For Texas vehicles, matched case-insensitively, only the market price value is
            // hidden, and the deal bar alpha is not touched in this branch.
            if (vehicle.state?.uppercase() == "TX") {
                marketPriceTextView.visibility = View.GONE
            } else {
                // Some cars might not be rated (imvComparison = NO_RATING or UNCERTAIN)
                if (vehicle.expectedPrice == null ||
                    imvComparison == ImvComparison.NO_RATING ||
                    imvComparison == ImvComparison.UNCERTAIN
                ) {
                    marketPriceLabelTextView.visibility = View.GONE
                    marketPriceTextView.visibility = View.GONE
                    dealbar.alpha = 0.5f // dim the deal bar when no market price is shown
                } else {
                    marketPriceLabelTextView.visibility = View.VISIBLE
                    marketPriceTextView.visibility = View.VISIBLE
                    marketPriceTextView.text = CurrencyUtils.formatInt(vehicle.expectedPrice)
                    dealbar.alpha = 1f
                }
            }

            // Ratings missing from ratioMap, such as NO_RATING and UNCERTAIN, still reset the bias
            // to the centre (0.5) before the marker group is hidden.
            val ratio = ratioMap[imvComparison]
            if (ratio != null) {
                updateIndicatorPosition(this, ratio)
                indicatorGroup.visibility = View.VISIBLE
            } else {
                updateIndicatorPosition(this, 0.5f)
                indicatorGroup.visibility = View.GONE
            }
        }
    }

    /**
     * Reassigning the modified params through the setter requests a new layout, so the new bias
     * takes effect.
     */
    private fun updateIndicatorPosition(binding: LayoutImvPriceIndicatorBinding, biasToApply: Float) {
        val layoutParams = binding.ratingFrame.layoutParams as LayoutParams
        layoutParams.horizontalBias = biasToApply
        binding.ratingFrame.layoutParams = layoutParams
    }

    /**
     * Public entry point; this can be called again for another vehicle because every branch above
     * sets the visibilities it depends on.
     */
    fun displayForVehicle(vehicle: Vehicle) {
        displayImvPriceIndicator(vehicle, ImvComparison.getImvComparison(vehicle.dealRating))
    }

    private companion object {
        /**
         * Horizontal bias from 0 (left end) to 1 (right end): GREAT_DEAL sits at the far left,
         * FAIR_DEAL in the centre and OVERPRICED at the far right.
         */
        private val ratioMap = mapOf(
            ImvComparison.GREAT_DEAL to 0f,
            ImvComparison.GOOD_DEAL to 0.25f,
            ImvComparison.FAIR_DEAL to 0.5f,
            ImvComparison.HIGH_PRICE to 0.75f,
            ImvComparison.OVERPRICED to 1f
        )
    }
}

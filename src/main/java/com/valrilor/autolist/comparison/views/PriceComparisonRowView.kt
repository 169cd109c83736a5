/*
 * Builds the three value items for one vehicle in the price row: a price, a fees note and a deal
 * rating. It plugs into the base row view by overriding the section label and getValuesForVehicle,
 * and it hands fee-note taps back through onFeeButtonClick.
 */
package com.valrilor.autolist.comparison.views

import android.content.Context
import android.util.AttributeSet

import com.valrilor.autolist.R
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.utils.currency.CurrencyUtils
import com.valrilor.autolist.vdp.imv.ImvComparison

class PriceComparisonRowView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : VehicleComparisonRowView(context, attrs, defStyleAttr) {

    var onFeeButtonClick: ((Vehicle) -> Unit)? = null

    override val sectionLabelResId: Int = R.string.price_label

    override fun getValuesForVehicle(vehicle: Vehicle?): List<ValueItem> {
        val valueItems = mutableListOf<ValueItem>()
        // Prefers the price with fees and falls back to the plain price; both are null when
        // vehicle is null.
        val price = vehicle?.pricePlusFees ?: vehicle?.price
        val priceText = when {
            vehicle == null -> null
            // A zero or missing price shows the contact text. For example, pricePlusFees = 0 lands
            // here even when price is set.
            price == null || price == 0 -> context.getString(R.string.contact)
            vehicle.pricePlusFees != null -> CurrencyUtils.formatInt(vehicle.pricePlusFees)
            else -> vehicle.priceFormatted ?: CurrencyUtils.formatInt(vehicle.price!!)
        }
        valueItems.add(
            ValueItem(
                text = priceText,
                isBold = true,
            ),
        )
        // The fee note is clickable only for a non-null vehicle. The click reads onFeeButtonClick
        // at tap time, so a listener set after this call still fires.
        valueItems.add(
            ValueItem(
                text = context.getString(if (vehicle?.feesCompliant == true) R.string.includes_dealer_fees else R.string.fees_may_apply),
                textColorRes = R.color.white,
                textSize = 14f,
                onClick = vehicle?.let { v ->
                    { onFeeButtonClick?.invoke(v) }
                },
            ),
        )
        // Runs with a null dealRating too, so a null vehicle still gets a third item.
        val dealRating = ImvComparison.getImvComparison(vehicle?.dealRating)
        valueItems.add(
            ValueItem(
                text = context.getString(dealRating.dealDisplayName),
                drawableStart = dealRating.dealIcon,
                isBold = true,
                textColorRes = dealRating.dealColor,
                textSize = 14f,
            ),
        )
        return valueItems
    }
}

/*
 * Mileage row with one value per vehicle: its prettyMiles when present, else its mileage through
 * NumberUtils.formatWithCommas with " mi" appended. If the vehicle, prettyMiles and the formatted
 * mileage are all null, the single ValueItem gets null.
 */
package com.valrilor.autolist.comparison.views

import android.content.Context
import android.util.AttributeSet

import com.valrilor.autolist.R
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.utils.numbers.NumberUtils

class MileageComparisonRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : VehicleComparisonRowView(context, attrs, defStyleAttr) {

    override val sectionLabelResId: Int = R.string.mileage_label

    override fun getValuesForVehicle(vehicle: Vehicle?): List<ValueItem> {
        val miles = vehicle?.prettyMiles
            ?: NumberUtils.formatWithCommas(vehicle?.mileage)?.plus(" mi")
        return listOf(ValueItem(miles))
    }
}

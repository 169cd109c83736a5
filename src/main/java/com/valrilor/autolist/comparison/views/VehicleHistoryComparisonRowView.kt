package com.valrilor.autolist.comparison.views

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.StringRes
import com.valrilor.autolist.R
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.vdp.VehicleHistoryItem

/**
 * Shows the Vehicle History section with one row per history item, each with its status icon and summary text.
 */
class VehicleHistoryComparisonRowView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : VehicleComparisonRowView(context, attrs, defStyleAttr) {

    @StringRes
    override val sectionLabelResId: Int = R.string.vehicle_history_header

    /**
     * Return all history items, displaying the status icon + summary text.
     */
    override fun getValuesForVehicle(vehicle: Vehicle?): List<ValueItem> {
        // A null vehicle gives one row with null text, which the base class shows as "--".
        // Otherwise there is one row per history item, at 14sp with its status icon.
        if (vehicle == null) {
            // If no vehicle is selected, show a single empty row.
            return listOf(ValueItem(text = null))
        }

        // Get all history items
        val historyItems = VehicleHistoryItem.getAllHistoryItems(vehicle)

        // Convert them to ValueItems, each with its summary text and status icon
        return historyItems.map { historyItem ->
            ValueItem(
                text = historyItem.getSummaryText(context, vehicle),
                textSize = 14f,  // Smaller than the default text size
                drawableStart = historyItem.statusIcon
            )
        }
    }
}

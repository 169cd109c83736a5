/*
 * Shows one vehicle property, read by reflection through vehicleProperty, as a single value item
 * with its first character upper-cased. A null vehicle or null value gives null text.
 */
package com.valrilor.autolist.comparison.views

import android.content.Context

import com.valrilor.autolist.clean.domain.entities.Vehicle
import kotlin.reflect.KProperty1

class SimpleTextComparisonRowView(
    context: Context,
    override val sectionLabelResId: Int,
    private val vehicleProperty: KProperty1<Vehicle, String?>,
) : VehicleComparisonRowView(
    context = context,
) {
    override fun getValuesForVehicle(vehicle: Vehicle?): List<ValueItem> {
        val value = vehicle?.let {
            vehicleProperty.get(it)?.replaceFirstChar { firstChar -> firstChar.uppercaseChar() }
        }
        return listOf(
            ValueItem(
                text = value,
            ),
        )
    }
}

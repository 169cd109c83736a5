/*
 * Turns one chosen Vehicle property into a highlight that pairs a label resource with the
 * property's text and an icon. Each instance holds a property reference that is read by
 * reflection. getHighlightForVehicle reads it for one vehicle and takes the icon from the fixed
 * iconRes or, when that is absent, from the shared valueIconMap. A value that is null or has no
 * icon yields no highlight.
 */
package com.valrilor.autolist.vdp.refresh.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.valrilor.autolist.R
import com.valrilor.autolist.clean.domain.entities.Vehicle
import kotlin.reflect.KProperty1

class VehicleOverviewHighlight(
    @StringRes private val label: Int,
    private val vehicleProperty: KProperty1<Vehicle, Any?>,
    @DrawableRes private val iconRes: Int? = null,
) {
    fun getHighlightForVehicle(vehicle: Vehicle): Highlight? {
        // Calling toString on a null value gives the text "null", which is why the check below
        // compares strings instead of testing for null.
        val property = vehicleProperty.get(vehicle).toString()
        // A fixed iconRes wins over the lookup. With none, "AWD" lowercases to "awd" and gets
        // icon_awd_vdp, while "Magenta" finds no entry.
        val icon = iconRes ?: valueIconMap[property.lowercase()]
        if (property == "null" || icon == null) return null
        // The value keeps its original casing; only the map lookup is lowercased.
        return Highlight(label, property, icon)
    }

    data class Highlight(@StringRes val title: Int, val value: String, @DrawableRes val icon: Int)

    companion object {
        // Icons for known property values, keyed by the lowercased value
        private val valueIconMap = mapOf(
            "gasoline" to R.drawable.gas_icon,
            "diesel" to R.drawable.gas_icon,
            "natural gas" to R.drawable.gas_icon,
            "hybrid" to R.drawable.hybrid_icon,
            "plug-in hybrid" to R.drawable.hybrid_icon,
            "electric" to R.drawable.electric_icon,
            "hydrogen fuel cell" to R.drawable.electric_icon,
            "awd" to R.drawable.icon_awd_vdp,
            "4x4" to R.drawable.icon_awd_vdp,
            "fwd" to R.drawable.icon_fwd_vdp,
            "rwd" to R.drawable.icon_rwd_vdp,
            "manual" to R.drawable.transmission_manual_icon,
            "automatic" to R.drawable.transmission_automatic_icon,
            "hatchback" to R.drawable.icon_body_style_hatchback,
            "sedan" to R.drawable.icon_body_style_sedan,
            "coupe" to R.drawable.icon_body_style_sedan,
            "suv" to R.drawable.icon_body_style_suv,
            "crossover" to R.drawable.icon_body_style_suv,
            "van" to R.drawable.icon_body_style_suv,
            "wagon" to R.drawable.icon_body_style_suv,
            "convertible" to R.drawable.icon_body_style_convertible,
            "truck" to R.drawable.icon_body_style_truck,
            "white" to R.drawable.color_picker_white,
            "gray" to R.drawable.color_picker_gray,
            "black" to R.drawable.color_picker_black,
            "yellow" to R.drawable.color_picker_yellow,
            "orange" to R.drawable.color_picker_orange,
            "brown" to R.drawable.color_picker_brown,
            "red" to R.drawable.color_picker_red,
            "green" to R.drawable.color_picker_green,
            "blue" to R.drawable.color_picker_blue,
            "purple" to R.drawable.color_picker_purple,
            "silver" to R.drawable.color_picker_silver,
            "gold" to R.drawable.color_picker_gold,
        )
    }
}

/*
 * Turns one Vehicle property, read through reflection, into a highlight made of a label, value
 * text and an icon, or into no highlight at all. Each instance pairs a label resource with a
 * property reference and an optional fixed icon. getHighlightForVehicle reads the property and
 * converts it to text. It then uses the fixed icon or looks one up in a shared table keyed by the
 * lowercased value. A missing value, or a value with no icon, yields null so callers can leave
 * that highlight out.
 */
package com.valrilor.autolist.vdp.model

import com.valrilor.autolist.R
import com.valrilor.autolist.clean.domain.entities.Vehicle
import kotlin.reflect.KProperty1

class VehicleOverviewHighlight(
    private val label: Int,
    private val vehicleProperty: KProperty1<Vehicle, *>,
    private val iconRes: Int? = null,
) {

    data class Highlight(
        val title: Int,
        val value: String,
        val icon: Int,
    )

    fun getHighlightForVehicle(vehicle: Vehicle): Highlight? {
        /**
         * Calling toString on a null property gives the text "null", which the check below treats
         * as missing; a real value spelled "null" is dropped as well.
         */
        val value = vehicleProperty.get(vehicle).toString()
        /**
         * A fixed icon takes precedence. Otherwise the lookup uses the lowercased value, so "AWD"
         * finds the awd icon while the displayed value keeps its original case. A value such as
         * "Dark Blue" matches no key and yields null.
         */
        val highlightIcon = iconRes ?: valueIconMap[value.lowercase()]
        if (value == "null" || highlightIcon == null) return null

        return Highlight(label, value, highlightIcon)
    }

    companion object {
        /**
         * Keys must equal the lowercased value exactly. Several values share one icon; for
         * example, diesel and natural gas reuse the gas icon, and van and wagon reuse the suv
         * icon.
         */
        private val valueIconMap = mapOf(
            // Fuel type icons
            "gasoline" to R.drawable.gas_icon,
            "diesel" to R.drawable.gas_icon,
            "natural gas" to R.drawable.gas_icon,
            "hybrid" to R.drawable.hybrid_icon,
            "plug-in hybrid" to R.drawable.hybrid_icon,
            "electric" to R.drawable.electric_icon,
            "hydrogen fuel cell" to R.drawable.electric_icon,

            // Drive type icons
            "awd" to R.drawable.icon_awd_vdp,
            "4x4" to R.drawable.icon_awd_vdp,
            "fwd" to R.drawable.icon_fwd_vdp,
            "rwd" to R.drawable.icon_rwd_vdp,

            // Transmission type icons
            "manual" to R.drawable.transmission_manual_icon,
            "automatic" to R.drawable.transmission_automatic_icon,

            // Body style icons
            "hatchback" to R.drawable.icon_body_style_hatchback,
            "sedan" to R.drawable.icon_body_style_sedan,
            "coupe" to R.drawable.icon_body_style_sedan,
            "suv" to R.drawable.icon_body_style_suv,
            "crossover" to R.drawable.icon_body_style_suv,
            "van" to R.drawable.icon_body_style_suv,
            "wagon" to R.drawable.icon_body_style_suv,
            "convertible" to R.drawable.icon_body_style_convertible,
            "truck" to R.drawable.icon_body_style_truck,

            // Color icons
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
            "gold" to R.drawable.color_picker_gold
        )
    }
}

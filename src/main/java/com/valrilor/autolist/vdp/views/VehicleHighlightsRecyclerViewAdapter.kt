/*
 * Renders a list of vehicle highlight tiles in a RecyclerView. setItems replaces the whole list
 * and redraws every row. onBindViewHolder hands the highlight at each position to the holder's
 * bind, which fills the title, value and icon. How the value is formatted and how the icon is
 * styled are both chosen by comparing the highlight's title string resource id.
 */
package com.valrilor.autolist.vdp.views

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valrilor.autolist.R
import com.valrilor.autolist.clean.adapter.ui.vehicles.VehicleDisplayUtils
import com.valrilor.autolist.databinding.ViewVehicleOverviewTileBinding
import com.valrilor.autolist.utils.ViewUtils
import com.valrilor.autolist.vdp.model.VehicleOverviewHighlight
import java.util.Locale
import java.util.Objects

class VehicleHighlightsRecyclerViewAdapter(
    private val vehicleDisplayUtils: VehicleDisplayUtils,
) : RecyclerView.Adapter<VehicleHighlightsRecyclerViewAdapter.HighlightViewHolder>() {

    private var vehicleHighlights: List<VehicleOverviewHighlight.Highlight> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HighlightViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_vehicle_overview_tile, parent, false)
        // requireNonNull throws a NullPointerException if inflation returned null, instead of
        // passing null to the holder.
        return HighlightViewHolder(Objects.requireNonNull(view))
    }

    override fun onBindViewHolder(holder: HighlightViewHolder, position: Int) {
        holder.bind(vehicleHighlights[position])
    }

    override fun getItemCount(): Int {
        return vehicleHighlights.size
    }

    fun setItems(items: List<VehicleOverviewHighlight.Highlight>) {
        vehicleHighlights = items
        // The list is kept by reference and every row is rebound, with no per-item change
        // notifications.
        notifyDataSetChanged()
    }

    inner class HighlightViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(highlight: VehicleOverviewHighlight.Highlight) {
            // Binds to the recycled itemView on each call rather than caching the binding in the
            // holder.
            val binding = ViewVehicleOverviewTileBinding.bind(itemView)
            binding.tileTitle.text = itemView.context.getString(highlight.title)
            // Mileage values are parsed as plain integers, so "12000" is formatted as a number,
            // while "12,000" fails toIntOrNull and shows as 0.
            binding.tileValue.text = if (highlight.title == R.string.mileage_label) {
                vehicleDisplayUtils.formatIntMileage(highlight.value.toIntOrNull() ?: 0, true)
            } else {
                // Other values only get their first character title-cased in the default locale,
                // for example "automatic" becomes "Automatic".
                highlight.value.replaceFirstChar { char ->
                    char.titlecase(Locale.getDefault())
                }
            }
            binding.tileIcon.setImageResource(highlight.icon)
            // Padding is 4dp horizontally and 2dp vertically, converted to pixels.
            val horizontalPadding = ViewUtils.dipsToPixels(4f)
            val verticalPadding = ViewUtils.dipsToPixels(2f)

            // Only the color and transmission tiles get icon padding, and other titles are left
            // untouched.
            when (highlight.title) {
                R.string.color_exterior_label,
                R.string.color_interior_label,
                -> binding.tileIcon.setPadding(
                    horizontalPadding,
                    verticalPadding,
                    horizontalPadding,
                    verticalPadding,
                )

                // The transmission icon is tinted black and also gets the same padding as the
                // color icons.
                R.string.transmission_label -> {
                    binding.tileIcon.imageTintList = ColorStateList.valueOf(
                        itemView.context.getColor(
                            R.color.black,
                        ),
                    )
                    binding.tileIcon.setPadding(
                        horizontalPadding,
                        verticalPadding,
                        horizontalPadding,
                        verticalPadding,
                    )
                }
            }
        }
    }
}

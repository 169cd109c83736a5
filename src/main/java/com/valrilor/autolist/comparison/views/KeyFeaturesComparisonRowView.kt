/*
 * Comparison row listing each vehicle's key features, showing the first three until show more is
 * tapped. Features come from VehicleFeatures.getWeightedFeatures over a vehicle's allFeatures, and
 * getValuesForVehicle trims them by isExpanded. setup calls the base setup and then wires the
 * button, while each tap flips isExpanded, re-populates the values and relabels the button.
 */
package com.valrilor.autolist.comparison.views

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.valrilor.autolist.R
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.vdp.model.VehicleFeatures

class KeyFeaturesComparisonRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : VehicleComparisonRowView(context, attrs, defStyleAttr) {

    override val sectionLabelResId: Int = R.string.vdp_features_header

    /**
     * One flag for both vehicles, so expanding shows the full list in both columns at once.
     */
    private var isExpanded = false

    /**
     * Recomputed on each access; a null vehicle or null feature list yields the weighting of an
     * empty list.
     */
    private val Vehicle?.keyFeatures: List<String>
        get() = VehicleFeatures.getWeightedFeatures(
            null,
            this?.allFeatures.orEmpty()
        )

    override fun getValuesForVehicle(vehicle: Vehicle?): List<ValueItem> {
        // A null vehicle or an empty feature list still gets one empty cell, so the column keeps
        // its place.
        if (vehicle == null) return listOf(ValueItem())

        val features = vehicle.keyFeatures.let {
            // Example: with seven features and the row collapsed, only the first three are
            // returned.
            if (isExpanded) it else it.take(preCollapsedCount)
        }
        return if (features.isEmpty()) listOf(ValueItem())
        else features.map { ValueItem(it) }
    }

    override fun setup(vehicles: List<Vehicle>) {
        super.setup(vehicles)
        // The button is set up after super.setup, since it reads vehicle1 and vehicle2.
        setupShowMoreButton()
    }

    private fun setupShowMoreButton() {
        // The button is shown when either vehicle has more than three features; e.g. counts of 2
        // and 5 show it, counts of 3 and 3 hide it.
        if (vehicle1.keyFeatures.size <= preCollapsedCount && vehicle2.keyFeatures.size <= preCollapsedCount) {
            binding.showMoreButton.visibility = View.GONE
        } else {
            binding.showMoreButton.visibility = View.VISIBLE
            updateShowMoreButtonState()
            binding.showMoreButton.setOnClickListener {
                toggleExpanded()
            }
        }
    }

    private fun toggleExpanded() {
        isExpanded = !isExpanded
        // populateValues is called again so each column re-reads getValuesForVehicle under the new
        // isExpanded value.
        populateValues()
        updateShowMoreButtonState()
    }

    private fun updateShowMoreButtonState() {
        if (isExpanded) {
            binding.showMoreButton.text = context.getString(R.string.show_less)
            binding.showMoreButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.red_arrow_up, 0)
        } else {
            binding.showMoreButton.text = context.getString(R.string.show_more)
            binding.showMoreButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.red_arrow_down, 0)
        }
    }

    companion object {
        // Number of features shown while collapsed
        private const val preCollapsedCount = 3
    }
}

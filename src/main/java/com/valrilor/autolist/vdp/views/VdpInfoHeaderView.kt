/*
 * Fills a vehicle detail header with year/make/model/trim, city/state and either the mileage or a
 * new-car badge. The display strings come from the injected VehicleDisplayUtils, so
 * displayVehicleInfo must run only after init has injected it. In edit mode injection is skipped,
 * so the layout preview can render without the application component.
 */
package com.valrilor.autolist.vdp.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.valrilor.autolist.AutoList
import com.valrilor.autolist.clean.adapter.ui.vehicles.VehicleDisplayUtils
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.databinding.ViewVdpInfoHeaderBinding

import javax.inject.Inject

class VdpInfoHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewVdpInfoHeaderBinding.inflate(LayoutInflater.from(context), this)

    @Inject lateinit var vehicleDisplayUtils: VehicleDisplayUtils

    init {
        if (!isInEditMode) {
            AutoList.getApp().component.inject(this)
        }
    }

    fun displayVehicleInfo(vehicle: Vehicle) {
        binding.yearMakeModelView.text = vehicleDisplayUtils.yearMakeModelTrimString(vehicle)
        binding.cityStateView.text = vehicleDisplayUtils.cityStateString(vehicle)
        displayMileageForVehicle(vehicle)
    }

    private fun displayMileageForVehicle(vehicle: Vehicle) {
        // The check is an exact, case-sensitive match. Any other condition, including null, shows
        // mileage instead of the badge.
        val isVehicleNew = vehicle.condition == "new"
        // Both views are set in each branch so a reused header switches cleanly between a new and
        // a used vehicle.
        if (isVehicleNew) {
            binding.mileageView.visibility = View.GONE
            binding.newCarBadge.visibility = View.VISIBLE
        } else {
            binding.mileageView.visibility = View.VISIBLE
            binding.newCarBadge.visibility = View.GONE
            binding.mileageView.text = vehicleDisplayUtils.mileageString(vehicle)
        }
    }
}

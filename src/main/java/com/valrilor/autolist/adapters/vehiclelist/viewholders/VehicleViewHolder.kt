/*
 * Base for rows that show a vehicle. Subclasses supply the info binding, the click listener and
 * the disabled mask, and bindSearchVehicle runs them in that order.
 */
package com.valrilor.autolist.adapters.vehiclelist.viewholders

import android.view.View
import com.valrilor.autolist.clean.adapter.ui.vehicles.VehicleDisplayUtils
import com.valrilor.autolist.clean.domain.entities.Vehicle
import unnamed.LoggerHolder

abstract class VehicleViewHolder(itemView: View,
                                 val vehicleDisplayUtils: VehicleDisplayUtils,
                                 private val interactionListener: SearchViewHolderInteractionListener
) : SearchViewHolder(itemView) {

    interface SearchViewHolderInteractionListener {
        fun onViewHolderClicked(view: View, vehicle: Vehicle, positionInAdapter: Int)
    }

    /**
     * Adds the contact, payment, favorite, fee and image callbacks used by vehicle rows.
     */
    interface VehicleViewHolderInteractionListener : SearchViewHolderInteractionListener {
        fun onContact(vehicle: Vehicle, adapterPosition: Int)
        fun onMonthlyPriceTap(searchVehicle: Vehicle, adapterPosition: Int)
        fun onFavoriteStatusChanged(vehicle: Vehicle?, isFavorited: Boolean, adapterPosition: Int)
        fun onFeeButtonClick(vehicle: Vehicle)
        fun onImageChanged(searchVehicle: Vehicle, currentImageIndex: Int, newImageIndex: Int, adapterPosition: Int)
    }

    /**
     * Logs a debug call and shows the disabled mask without binding any vehicle.
     */
    override fun bind() {
        LoggerHolder.debug()
        setDisabledMaskVisibility(true)
    }

    abstract fun bindVehicleAndSetInfo(vehicle: Vehicle)

    abstract fun setViewClickListener(listener: View.OnClickListener)

    abstract fun setDisabledMaskVisibility(showDisabledMask: Boolean)

    /**
     * The click listener captures this vehicle and reads bindingAdapterPosition at click time. An
     * inactive vehicle leaves the mask shown.
     */
    fun bindSearchVehicle(vehicle: Vehicle) {
        bindVehicleAndSetInfo(vehicle)
        setViewClickListener(View.OnClickListener { view ->
            interactionListener.onViewHolderClicked(view, vehicle, bindingAdapterPosition)
        })
        setDisabledMaskVisibility(!vehicle.active)
    }
}

/*
 * Binds a vehicle search result into a compact listing row and reports taps on it to a listener.
 * The constructor binds the row layout once, keeping the listing view and its disabled mask.
 * bindSearchVehicle is the entry point for a real vehicle: it builds the monthly payment text,
 * fills the listing view through VehicleDisplayUtils, attaches the click handler, and shows the
 * mask only for inactive vehicles. bind() takes no vehicle and leaves the mask showing.
 */
package com.valrilor.autolist.adapters.vehiclelist.viewholders

import android.location.Location
import android.view.View
import com.valrilor.autolist.R
import com.valrilor.autolist.clean.adapter.ui.vehicles.VehicleDisplayUtils
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.databinding.SrpCompactListingBinding
import com.valrilor.autolist.models.User
import com.valrilor.autolist.utils.LocalStorage
import com.valrilor.autolist.utils.MonthlyPaymentCalculator
import com.valrilor.autolist.views.VehicleListingView
import y8.a_2

abstract class CompactVehicleViewHolder(
    itemView: View,
    val storage: LocalStorage,
    private val vehicleDisplayUtils: VehicleDisplayUtils,
    private val shouldIndicateViewed: Boolean,
    private val monthlyPaymentCalculator: MonthlyPaymentCalculator,
    private val interactionListener: SearchViewHolderInteractionListener
) : SearchViewHolder(itemView) {

    var vehicleListingView: VehicleListingView private set
    private var disabledMask: View

    init {
        val binding = SrpCompactListingBinding.bind(itemView)
        vehicleListingView = binding.vehicleListingView
        disabledMask = binding.disabledMask.disabledMask
    }

    interface SearchViewHolderInteractionListener {
        fun onViewHolderClicked(
            ref: View,
            vehicle: Vehicle?,
            position: Int
        )
    }

    /**
     * Binds the photo through the listing view's own binder, then sets the four text fields
     * separately; the location can be null and is passed on unchanged to the mileage and city
     * text.
     */
    private fun bindVehicleAndSetInfo(vehicle: Vehicle, location: Location?, monthlyPayment: String) {
        val context = itemView.context
        vehicleListingView.bindSearchVehicle(
            context,
            vehicle,
            vehicleDisplayUtils.getCachedPhotoUrl(vehicle),
            this.shouldIndicateViewed
        )
        vehicleListingView.setVehicleInfo(
            vehicleDisplayUtils.yearMakeModelString(vehicle),
            vehicleDisplayUtils.mileageCityStateString(vehicle, location),
            vehicleDisplayUtils.priceString(vehicle),
            monthlyPayment
        )
    }

    private fun getMonthlyPaymentString(vehicle: Vehicle, user: User): String {
        // A missing price, or one whose toInt() is zero or negative, shows the no-price text and
        // never reaches the calculator, so the calculator only sees positive prices.
        if (vehicle.price == null || vehicle.price!!.toInt() <= 0) {
            return itemView.context.getString(R.string.monthly_payment_no_price)
        }
        return itemView.context.getString(
            R.string.monthly_payment_value,
            monthlyPaymentCalculator.calculate(vehicle.price, user)
        )
    }

    override fun bind() {
        a_2.n()
        // Without a vehicle the row stays covered by the mask.
        disabledMask.visibility = View.VISIBLE
    }

    open fun bindSearchVehicle(vehicle: Vehicle, location: Location?, user: User) {
        bindVehicleAndSetInfo(
            vehicle,
            location,
            getMonthlyPaymentString(vehicle, user)
        )
        // bindingAdapterPosition is read when the tap happens, not when binding, so it reports the
        // row's current position, or NO_POSITION if the holder has been detached.
        vehicleListingView.setOnClickListener(vehicle, shouldIndicateViewed) { view ->
            interactionListener.onViewHolderClicked(
                view,
                vehicle,
                bindingAdapterPosition
            )
        }
        // Both branches set visibility, so a recycled holder left masked by bind() or an inactive
        // vehicle is cleared for an active one.
        disabledMask.visibility = if (vehicle.active) View.GONE else View.VISIBLE
    }
}

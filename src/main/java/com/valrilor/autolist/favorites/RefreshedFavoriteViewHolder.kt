/*
 * A list view holder for favorited vehicles that hands all drawing to a FavoriteListingView and
 * forwards the view's callbacks to the shared interaction listener. Each call to
 * bindVehicleAndSetInfo wires the favorite toggle, the payment and fee taps and the contact action
 * to that listener. The holder's adapter position is read when a tap happens rather than at bind
 * time, so it stays current after items move. Compare checkbox clicks go through a separate
 * optional lambda set with setOnCompareSelect. The source page is pushed into the view once, at
 * construction.
 */
package com.valrilor.autolist.favorites

import android.view.HapticFeedbackConstants
import android.view.View
import com.valrilor.autolist.adapters.vehiclelist.viewholders.VehicleViewHolder
import com.valrilor.autolist.clean.adapter.ui.vehicles.VehicleDisplayUtils
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.vdp.VehicleListingInfoListener
import com.valrilor.autolist.views.FavoriteControl

class RefreshedFavoriteViewHolder(
    private val favoriteListingView: FavoriteListingView,
    vehicleDisplayUtils: VehicleDisplayUtils,
    private val sourcePage: String,
    private val vehicleInteractionListener: VehicleViewHolder.VehicleViewHolderInteractionListener,
) : VehicleViewHolder(
    favoriteListingView,
    vehicleDisplayUtils,
    vehicleInteractionListener,
) {
    /**
     * Stays null until setOnCompareSelect is called; while it is null, compareSelect drops
     * checkbox clicks.
     */
    private var onCompareSelect: ((Vehicle, Boolean) -> Unit)? = null

    init {
        favoriteListingView.sourcePage = this.sourcePage
    }

    override fun setDisabledMaskVisibility(showDisabledMask: Boolean) {
        favoriteListingView.showDisabledState(showDisabledMask)
    }

    override fun bindVehicleAndSetInfo(vehicle: Vehicle) {
        favoriteListingView.setVehicleInfo(
            vehicle,
            vehicleDisplayUtils.getCachedPhotoUrl(vehicle),
            object : FavoriteControl.OnFavoriteListener {
                // The favorite callbacks report the vehicle passed back by the control, while the
                // payment and fee callbacks below use the vehicle captured when this bind ran.
                override fun onFavorite(v: Vehicle) {
                    vehicleInteractionListener.onFavoriteStatusChanged(
                        v,
                        true,
                        bindingAdapterPosition,
                    )
                }

                override fun onUnFavorite(v: Vehicle) {
                    vehicleInteractionListener.onFavoriteStatusChanged(
                        v,
                        false,
                        bindingAdapterPosition,
                    )
                }
            },
            object : VehicleListingInfoListener {
                override fun onMonthlyPaymentClick() {
                    vehicleInteractionListener.onMonthlyPriceTap(vehicle, bindingAdapterPosition)
                }

                override fun onFeeButtonClick() {
                    vehicleInteractionListener.onFeeButtonClick(vehicle)
                }

                override fun onNegotiateClick() {
                }
            },
            { contactVehicle(vehicle, it) },
        )
        // This lambda is replaced on every bind, so a recycled holder reports the vehicle it
        // currently shows and not an earlier one.
        favoriteListingView.onCompareCheckboxClicked = { compareSelect(vehicle, it) }
    }

    override fun setViewClickListener(listener: View.OnClickListener) {
        favoriteListingView.setListingViewClickListener(listener)
    }

    /**
     * This can be called before or after a bind, because compareSelect reads the field only when a
     * click happens.
     */
    fun setOnCompareSelect(onCompareSelect: ((Vehicle, Boolean) -> Unit)?) {
        this.onCompareSelect = onCompareSelect
    }

    fun updateCompareState(isChecked: Boolean, isEnabled: Boolean) {
        favoriteListingView.setCompareCheckboxState(isChecked, isEnabled)
    }

    /**
     * The listener is notified first, and then the tapped view gives a virtual-key haptic pulse.
     */
    private fun contactVehicle(vehicle: Vehicle, view: View) {
        vehicleInteractionListener.onContact(vehicle, bindingAdapterPosition)
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
    }

    private fun compareSelect(vehicle: Vehicle, isChecked: Boolean) {
        onCompareSelect?.invoke(vehicle, isChecked)
    }
}

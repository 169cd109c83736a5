/*
 * Binds a vehicle to a search result row and turns taps on its favorite control, images, compare
 * checkbox, market value banner, fee, negotiate, contact and monthly payment areas into calls on
 * the SrpViewHolderInteractionListener. bindSearchVehicle first hands the vehicle to the listing
 * view, then sets the row click listener, then sets the disabled mask. Every callback reads
 * bindingAdapterPosition at tap time, so it reports the row's current position rather than the one
 * it had when bound. The holder also keeps the last reported image index, so image change reports
 * carry both the old and the new index.
 */
package com.valrilor.autolist.adapters.vehiclelist.viewholders

import android.view.View
import com.valrilor.autolist.clean.adapter.ui.vehicles.VehicleDisplayUtils
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.databinding.SrpListingBinding
import com.valrilor.autolist.utils.LocalStorage
import com.valrilor.autolist.vdp.imv.ImvComparison
import com.valrilor.autolist.views.FavoriteControl
import com.valrilor.autolist.views.VehicleListingView

class SearchVehicleViewHolder(
    itemView: View,
    vehicleDisplayUtils: VehicleDisplayUtils,
    private val storage: LocalStorage,
    private val sourcePage: String,
    private val interactionListener: SrpViewHolderInteractionListener,
) : VehicleViewHolder(itemView, vehicleDisplayUtils, interactionListener) {
    private val binding: SrpListingBinding = SrpListingBinding.bind(itemView)
    private var favoriteControl: FavoriteControl = binding.favoriteControl

    /**
     * Only logImageChange writes this, so the first report after construction gives 0 as the
     * previous index.
     */
    private var currentImageIndex: Int = 0

    /**
     * Adds the search-page callbacks for the listing view on top of the base vehicle callbacks.
     */
    interface SrpViewHolderInteractionListener : VehicleViewHolderInteractionListener {
        fun onMarketValueBannerTap(vehicle: Vehicle, adapterPosition: Int, imvComparison: ImvComparison?)
        fun onFeeButtonClick(vehicle: Vehicle, adapterPosition: Int)
        fun onNegotiateClick(vehicle: Vehicle, adapterPosition: Int)
        fun onCompareSelect(vehicle: Vehicle, position: Int, isSelecting: Boolean)
    }

    /**
     * Replaces any earlier favorite listener on each call. The listener forwards the vehicle the
     * control reports, with true for favorite and false for unfavorite.
     */
    internal fun setUpFavoriteControls(searchVehicle: Vehicle) {
        favoriteControl.setFavoriteData(searchVehicle, sourcePage)
        favoriteControl.onFavoriteListener = object : FavoriteControl.OnFavoriteListener {
            override fun onFavorite(vehicle: Vehicle) {
                interactionListener.onFavoriteStatusChanged(vehicle, true, bindingAdapterPosition)
            }

            override fun onUnFavorite(vehicle: Vehicle) {
                interactionListener.onFavoriteStatusChanged(vehicle, false, bindingAdapterPosition)
            }
        }
    }

    private fun bindVehicleAndSetInfo(vehicle: Vehicle, isCompareChecked: Boolean,
                                      isCompareListFull: Boolean) {
        setUpFavoriteControls(vehicle)
        binding.vehicleListingView.apply {
            // Whether the VIN has been submitted is read from local storage on every bind.
            setVehicleInfo(vehicle, storage.hasVinBeenSubmitted(vehicle.vin),
                isCompareChecked, isCompareListFull)
            // A new listener is created on each bind and captures this vehicle, so taps after a
            // rebind report the newly bound vehicle.
            onListingClickListener = object : VehicleListingView.OnListingClickListener {
                override fun onImageClicked() {
                    // Image taps go through the row's own click listener, so they are reported the
                    // same way as a tap on the row.
                    itemView.callOnClick()
                }

                override fun onImageChanged(index: Int) {
                    logImageChange(index, vehicle)
                }

                override fun onNegotiateClick() {
                    interactionListener.onNegotiateClick(vehicle, bindingAdapterPosition)
                }

                override fun onCompareCheckboxClicked(isSelecting: Boolean) {
                    interactionListener.onCompareSelect(vehicle, bindingAdapterPosition, isSelecting)
                }

                override fun onMarketValueClick() {
                    // The comparison is looked up from the vehicle's deal rating at tap time, not
                    // at bind time.
                    val imvComparison = ImvComparison.getImvComparison(vehicle.dealRating)
                    interactionListener.onMarketValueBannerTap(vehicle, bindingAdapterPosition, imvComparison)
                }

                override fun onFeeButtonClick() {
                    interactionListener.onFeeButtonClick(vehicle, bindingAdapterPosition)
                }

                override fun onContactClick() {
                    interactionListener.onContact(vehicle, bindingAdapterPosition)
                }

                override fun onMonthlyPaymentClick() {
                    interactionListener.onMonthlyPriceTap(vehicle, bindingAdapterPosition)
                }

            }
        }
    }

    fun bindSearchVehicle(vehicle: Vehicle, isCompareChecked: Boolean, isCompareListFull: Boolean) {
        bindVehicleAndSetInfo(vehicle, isCompareChecked, isCompareListFull)
        setViewClickListener(View.OnClickListener { view ->
            interactionListener.onViewHolderClicked(view, vehicle, bindingAdapterPosition)
        })
        setDisabledMaskVisibility(!vehicle.active)
    }

    /**
     * Updates only the checkbox without rebinding the rest of the row. With a full list and this
     * vehicle unchecked, the checkbox is unchecked and disabled; with this vehicle checked, it is
     * checked and enabled.
     */
    fun updateCompareCheckbox(isCompareChecked: Boolean, isCompareListFull: Boolean) {
        // The checkbox stays enabled unless the compare list is full and this vehicle is not in it
        binding.vehicleListingView.setCompareCheckboxState(isCompareChecked, !isCompareListFull || isCompareChecked)
    }

    fun logImageChange(newImageIndex: Int, searchVehicle: Vehicle) {
        interactionListener.onImageChanged(searchVehicle, currentImageIndex, newImageIndex, bindingAdapterPosition)
        currentImageIndex = newImageIndex
    }

    override fun setDisabledMaskVisibility(showDisabledMask: Boolean) {
        val mask = binding.disabledMask
        mask.disabledMask.visibility = if (showDisabledMask) View.VISIBLE else View.GONE
    }

    override fun setViewClickListener(listener: View.OnClickListener) {
        itemView.setOnClickListener(listener)
    }

    /**
     * Satisfies the base class with compare unchecked and the compare list treated as not full.
     */
    public override fun bindVehicleAndSetInfo(vehicle: Vehicle) {
        bindVehicleAndSetInfo(vehicle, false, false)
    }
}

/*
 * Shows inactive vehicles in a RecyclerView, followed by one extra search-by-VIN row, and reports
 * taps on either kind of row to a VehicleSelectListener. Vehicles arrive through
 * populateInactiveVehiclesList. The list's size decides which position is the search row, and the
 * view type chosen for each position picks the layout and view holder.
 */
package com.valrilor.autolist.vehiclevaluation.postpurchase

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import com.valrilor.autolist.R
import com.valrilor.autolist.clean.adapter.ui.vehicles.VehicleDisplayUtils
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.databinding.InactiveVehicleListItemBinding
import com.valrilor.autolist.databinding.SearchByVinLayoutBinding
import com.valrilor.autolist.utils.GlideImageLoader


import com.bumptech.glide.request.RequestOptions
class InactiveVehiclesAdapter(
    private val vehicleDisplayUtils: VehicleDisplayUtils,
    private val imageLoader: GlideImageLoader,
    private val listener: VehicleSelectListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type codes: the position equal to the list size gets VIEW_TYPE_SEARCH_BY_VIN, and every
     * other position gets VIEW_TYPE_VEHICLE.
     */
    companion object {
        const val VIEW_TYPE_VEHICLE = 0
        const val VIEW_TYPE_SEARCH_BY_VIN = 1
    }

    /**
     * Starts empty, so before any list is supplied the adapter has a count of 1 and shows only the
     * search row.
     */
    private var inactiveVehicleList = emptyList<Vehicle>()
    /**
     * Keeps a reference to the caller's list as given, without copying it.
     */
    fun populateInactiveVehiclesList(inactiveVehiclesList: List<Vehicle>) {
        this.inactiveVehicleList = inactiveVehiclesList
    }

    // The extra last row is the search-by-VIN entry
    override fun getItemCount() = inactiveVehicleList.size + 1

    /**
     * For example, with 3 vehicles, positions 0 to 2 are vehicles and position 3 is the search
     * row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == inactiveVehicleList.size) {
            VIEW_TYPE_SEARCH_BY_VIN
        } else {
            VIEW_TYPE_VEHICLE
        }
    }

    /**
     * Any view type other than VIEW_TYPE_VEHICLE gets the search-by-VIN layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_VEHICLE) {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.inactive_vehicle_list_item, parent, false)
            InactiveVehicleViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.search_by_vin_layout, parent, false)
            SearchByVinViewHolder(view)
        }
    }

    /**
     * Vehicle holders index the list directly by position, which works because the search row is
     * always last. The search row's click listener is set again on every bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is InactiveVehicleViewHolder) {
            holder.bindVehicle(inactiveVehicleList[position])
        } else {
            val binding = SearchByVinLayoutBinding.bind(holder.itemView)
            binding.tappableArea.setOnClickListener {
                listener.onSearchByVinTap()
            }
        }
    }

    /**
     * Receives both kinds of row tap: the tapped vehicle, or a request to search by VIN.
     */
    interface VehicleSelectListener {
        fun onVehicleSelect(vehicle: Vehicle)
        fun onSearchByVinTap()
    }

    /**
     * Holds no state of its own; the search row's click handling is set in onBindViewHolder.
     */
    inner class SearchByVinViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class InactiveVehicleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Rebuilds the view binding from itemView on each bind.
         */
        fun bindVehicle(inactiveVehicle: Vehicle) {
            val binding = InactiveVehicleListItemBinding.bind(itemView)
            binding.yearMakeModel.text = vehicleDisplayUtils.yearMakeModelTrimString(
                inactiveVehicle,
            )

            // A null mileage sets the text to null; otherwise the mileage is converted with toInt
            // before formatting.
            binding.mileage.text = inactiveVehicle.mileage?.let {
                vehicleDisplayUtils.formatIntMileage(
                    it.toInt(),
                    true
                )
            }
            // An image load starts only when a photo URL exists. The image is fitted to centre,
            // and the placeholder drawable shows while loading and on error.
            inactiveVehicle.primaryPhotoUrl?.let {
                imageLoader.loadIntoImageView(
                    binding.vehicleImage.context,
                    it,
                    binding.vehicleImage,
                    RequestOptions()
                        .fitCenter()
                        .error(R.drawable.refresh_vehicle_placeholder_image)
                        .placeholder(R.drawable.refresh_vehicle_placeholder_image)
                )
            }
            // Tapping the row reports the vehicle bound at this point to the listener.
            binding.root.setOnClickListener {
                listener.onVehicleSelect(inactiveVehicle)
            }
        }
    }
}

/*
 * Lists vehicles in the compact listing layout with ads and aggregations switched off. Each
 * position is a compact row (view type 9), except one trailing end item (view type 1) that appears
 * only when a subclass turns on shouldShowEndView. Such subclasses also supply
 * createEndViewHolder.
 */
package com.valrilor.autolist.adapters

import android.content.Context
import android.view.ViewGroup
import com.valrilor.autolist.R
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.views.FavoriteControl

/**
 * Similar listings adapter refers to adapter being used to display similar listings for a particular vehicle
 */
open class CompactVehiclesAdapter(
        context: Context,
        vehicles: List<Vehicle>,
        vehicleInteractionListener: BaseVehicleAdapter.OnSearchVehicleInteractionListener,
        favoriteListener: FavoriteControl.OnFavoriteListener?,
        listener: BaseVehicleAdapter.OnEndViewInteractionListener?)
: BaseVehicleAdapter(context, vehicles, vehicleInteractionListener, favoriteListener, listener) {
    override fun shouldShowAggregations(): Boolean = false
    override fun shouldShowAds(): Boolean = false
    override fun shouldShowEndView(): Boolean = false
    override fun shouldIndicateViewed(): Boolean = true

    init {
        // Subclasses set their own screenContext in init, which runs after this one and overrides
        // it.
        screenContext = "similar_listings"
    }

    /**
     * For example, 10 vehicles give 10 items, or 11 when the end view is on.
     */
    override fun getItemCount(): Int = vehicles.size + (if (shouldShowEndView()) 1 else 0)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            // Any type other than 9 is treated as the end view.
            9 -> CompactVehicleViewHolder(inflater.inflate(R.layout.srp_compact_listing, parent, false))
            else -> createEndViewHolder(parent)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder is CompactVehicleViewHolder) {
            // The end item only follows the list, so a compact holder's position indexes vehicles
            // directly.
            val vehicle = vehicles[position]
            holder.bindSearchVehicle(vehicle)
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The end item exists only at position == vehicles.size, so with 10 vehicles it sits at
        // position 10.
        if (position == vehicles.size && shouldShowEndView()) return 1
        return 9
    }

    override fun createEndViewHolder(parent: ViewGroup?): ViewHolder {
        TODO("not implemented")
    }
}

/*
 * Shows a compact, ad-free list of vehicles tagged with the "similar_listings" feature, reusing
 * BaseVehicleAdapter for event reporting and binding fallbacks. The init block sets the source
 * page and feature. View types then route each position to a compact row holder, which binding
 * fills with the vehicle plus the base class's location and user.
 */
package com.valrilor.autolist.adapters.vehiclelist

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.valrilor.autolist.adapters.vehiclelist.viewholders.CompactVehicleViewHolder
import com.valrilor.autolist.adapters.vehiclelist.viewholders.SearchViewHolder
import com.valrilor.autolist.clean.domain.entities.Vehicle

class CompactVehiclesAdapter(
    context: Context,
    vehicles: List<Vehicle>,
    vehicleInteractionListener: OnSearchVehicleInteractionListener,
    sourcePage: String,
) : BaseVehicleAdapter(
    context,
    vehicles.toMutableList(),
    vehicleInteractionListener,
    null,
    null,
) {
    init {
        // Runs after the base constructor, so these values override the base's, and the event
        // emitter reports the same feature.
        this.sourcePage = sourcePage
        feature = "similar_listings"
        vehicleListingEventEmitter.setFeature("similar_listings")
    }

    /**
     * Leaves room for one end slot, but shouldShowEndView returns false here, so three vehicles
     * give a count of 3.
     */
    override fun getItemCount(): Int = vehicles.size + if (shouldShowEndView()) 1 else 0

    inner class CompactEndViewHolder(itemView: View) : SearchViewHolder(itemView) {
        override fun bind() {}
    }

    // View type 1 is the end view, 9 is a compact vehicle row.
    override fun getItemViewType(position: Int): Int =
        if (position == vehicles.size && shouldShowEndView()) {
            // Only the slot just past the last vehicle can be the end view, e.g. position 3 of 3
            // vehicles, and only when enabled.
            1
        } else {
            9
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchViewHolder =
        if (viewType == 9) {
            createCompactVehicleViewHolder(parent)
        } else {
            // Any view type other than 9 gets the end view holder.
            createEndViewHolder(parent)
        }

    /**
     * The end view is an empty View built from the parent's context.
     */
    override fun createEndViewHolder(group: ViewGroup?): SearchViewHolder =
        CompactEndViewHolder(View(group?.context))

    override fun onBindViewHolder(holder: SearchViewHolder, position: Int) {
        (holder as? CompactVehicleViewHolder)?.let {
            // Position indexes vehicles directly, because any end view sits after every vehicle.
            val vehicle = vehicles[position]
            it.bindSearchVehicle(vehicle, location, user)
        } ?: super.onBindViewHolder(holder, position)
    }

    override fun shouldShowAds() = false
    override fun shouldShowEndView() = false
    override fun shouldIndicateViewed() = true
}

/*
 * Lists favorited vehicles and lets the user pick up to two of them to compare. Holders report
 * compare taps, which are logged and handed to onCompareSelect. The adapter changes its selected
 * set only when its owner calls setCompareVins. That call repaints the affected cards with
 * COMPARE_PAYLOAD, which makes onBindViewHolder refresh only each card's compare checkbox.
 */
package com.valrilor.autolist.adapters.vehiclelist

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.adapters.vehiclelist.viewholders.SearchViewHolder
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.databinding.EndOfFavoritesBinding
import com.valrilor.autolist.favorites.FavoriteListingView
import com.valrilor.autolist.favorites.RefreshedFavoriteViewHolder
import com.valrilor.autolist.utils.FeatureFlagsManager
import com.valrilor.autolist.views.FavoriteControl
import javax.inject.Inject

class FavoritesAdapter(
    context: Context,
    vehicles: MutableList<Vehicle>,
    vehicleClickListener: BaseVehicleAdapter.OnSearchVehicleInteractionListener,
    onFavoriteListener: FavoriteControl.OnFavoriteListener,
    endViewInteractionListener: BaseVehicleAdapter.OnEndViewInteractionListener,
    private val onCompareSelect: (Vehicle, Boolean) -> Unit
) : BaseVehicleAdapter(
    context, vehicles, vehicleClickListener, onFavoriteListener, endViewInteractionListener
) {

    companion object {
        const val COMPARE_PAYLOAD = "compare_payload"
    }

    @Inject
    lateinit var featureFlagsManager: FeatureFlagsManager

    /**
     * VINs currently selected for comparison; it is replaced, never changed in place, by
     * setCompareVins.
     */
    private var compareVins: Set<String> = emptySet()

    init {
        AutoList.getApp().component.inject(this)
        // This sourcePage value goes to every vehicle holder and into each compare tap log.
        sourcePage = "favorites"
    }

    override fun createVehicleViewHolder(parent: ViewGroup): RefreshedFavoriteViewHolder =
        RefreshedFavoriteViewHolder(
            favoriteListingView = FavoriteListingView(context = context),
            vehicleDisplayUtils = vehicleDisplayUtils,
            sourcePage = sourcePage,
            vehicleInteractionListener =
                object : BaseVehicleAdapter.BaseVehicleViewHolderInteractionListener(false) {}
        ).also {
            // The tap is logged with the holder's position at tap time, then forwarded; the
            // selection here stays the same until setCompareVins is called.
            it.setOnCompareSelect { vehicle, selected ->
                val action = if (selected) "add_tap" else "remove_tap"
                vehicleListingEventEmitter.logCompareTap(
                    sourcePage = sourcePage,
                    placement = "listing_card",
                    position = it.bindingAdapterPosition,
                    vin = vehicle.vin,
                    action = action
                )
                onCompareSelect(vehicle, selected)
            }
        }

    override fun createEndViewHolder(parent: ViewGroup): EndViewHolder =
        EndViewHolder(
            itemView = inflater.inflate(R.layout.end_of_favorites, parent, false),
            endViewInteractionListener = endViewInteractionListener
        )

    override fun shouldShowAds(): Boolean = false

    override fun onBindViewHolder(
        holder: SearchViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // view type 0 is a vehicle listing
        if (getItemViewType(position) != 0) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        val vehicle = vehicles[getSearchVehicleIndex(position)]
        // Full binding is skipped only when COMPARE_PAYLOAD is among the payloads; the compare
        // state is refreshed either way. With {A, B} selected, vehicle C shows unchecked and
        // disabled, while A shows checked and enabled.
        if (payloads.isEmpty() || !payloads.contains(COMPARE_PAYLOAD)) {
            super.onBindViewHolder(holder, position, payloads)
        }
        (holder as RefreshedFavoriteViewHolder).updateCompareState(
            isChecked = compareVins.contains(vehicle.vin),
            isEnabled = compareVins.size < 2 || compareVins.contains(vehicle.vin)
        )
    }

    fun setCompareVins(newSelectedVins: Set<String>) {
        // These are the VINs whose checked state flips: going from {A} to {A, B} gives {B}.
        val changedVins = (compareVins - newSelectedVins) + (newSelectedVins - compareVins)
        // This is true when the selection crosses the two-item limit either way. Going from {A} to
        // {A, B} gives false != true, which is true, because every card's enabled state changes.
        val maxCompareHit = compareVins.size >= 2 != newSelectedVins.size >= 2
        // update the entire set
        compareVins = newSelectedVins
        if (changedVins.isNotEmpty()) {
            val positionsToNotify =
                if (maxCompareHit) {
                    (0 until vehicles.size).toList()
                } else {
                    vehicles.mapIndexedNotNull { index, vehicle ->
                        if (changedVins.contains(vehicle.vin)) index else null
                    }
                }
            positionsToNotify.forEach {
                // Passing the payload lets onBindViewHolder refresh only the checkbox instead of
                // rebinding the whole card.
                notifyItemChanged(it, COMPARE_PAYLOAD)
            }
        }
    }

    class EndViewHolder(
        itemView: View,
        endViewInteractionListener: BaseVehicleAdapter.OnEndViewInteractionListener?
    ) : SearchViewHolder(itemView) {
        /**
         * The continue-search button calls onExpandSearchClick, or does nothing when the listener
         * is null; bind() has nothing to update.
         */
        init {
            EndOfFavoritesBinding.bind(itemView).apply {
                continueSearchButton.setOnClickListener {
                    endViewInteractionListener?.onExpandSearchClick()
                }
            }
        }
        override fun bind() {}
    }
}

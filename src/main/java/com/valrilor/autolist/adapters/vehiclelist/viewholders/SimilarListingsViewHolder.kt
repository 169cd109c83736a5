/*
 * Shows a horizontally scrolling, snapping strip of similar vehicles and forwards taps on a
 * listing or on its pricing disclaimer to the two lambdas given to the constructor. The
 * constructor binds the layout and wires a horizontal LinearLayoutManager, a spacing decoration
 * and the adapter, then attaches a start snap helper. updateVehicleList replaces the adapter's
 * data and scrolls back to the first item.
 */
package com.valrilor.autolist.adapters.vehiclelist.viewholders

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valrilor.autolist.R
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.databinding.SimilarListingsBinding
import com.valrilor.autolist.utils.StartSnapHelper
import com.valrilor.autolist.utils.ViewUtils
import com.valrilor.autolist.vdp.similarlistings.SimilarListingsAdapter
import java.util.Objects
import androidx.recyclerview.widget.DividerItemDecoration
abstract class SimilarListingsViewHolder(
    private val itemView: View,
    sourcePage: String,
    onSimilarListingClick: (Vehicle) -> Unit,
    onPricingDetailsClick: (Vehicle) -> Unit
) {
    /**
     * Adapts the two constructor lambdas to the adapter's listener interface; disclaimer taps go
     * to onPricingDetailsClick.
     */
    private val similarListingInteractionListener = object : SimilarListingsAdapter.SimilarListingInteractionListener {
        override fun onSimilarListingClick(vehicle: Vehicle) {
            onSimilarListingClick.invoke(vehicle)
        }

        override fun onPricingDisclaimerClick(vehicle: Vehicle) {
            onPricingDetailsClick(vehicle)
        }
    }

    private val similarListingsAdapter = SimilarListingsAdapter(similarListingInteractionListener, sourcePage)
    private val similarListingsRecyclerView =
        SimilarListingsBinding.bind(itemView).similarListingsRecyclerView

    init {
        val similarListings = LinearLayoutManager(itemView.context)

        similarListings.orientation = LinearLayoutManager.HORIZONTAL

        similarListingsRecyclerView.addItemDecoration(
            VehicleDecoration(Objects.requireNonNull(itemView.context))
        )
        // Fixed size tells RecyclerView that changes to the adapter's content do not resize the
        // strip itself.
        similarListingsRecyclerView.setHasFixedSize(true)
        similarListingsRecyclerView.setLayoutManager(similarListings)
        similarListingsRecyclerView.setAdapter(similarListingsAdapter)
        StartSnapHelper().attachToRecyclerView(similarListingsRecyclerView)
    }

    fun updateVehicleList(vehicleList: List<Vehicle>) {
        similarListingsAdapter.updateVehicleList(vehicleList)
        // Resets the scroll so that each new list starts at its first card.
        similarListingsRecyclerView.scrollToPosition(0)
    }

    class VehicleDecoration(context: Context) : DividerItemDecoration(context, LinearLayoutManager.HORIZONTAL) {
        init {
            val divider = context.getDrawable(R.drawable.divider_horiz_transparent_wide)
            // If the drawable cannot be loaded, the default divider is kept.
            divider?.let { setDrawable(it) }
        }

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Sizes are converted from dips on every call.
            val bottomPadding = ViewUtils.dipsToPixels(26f)
            val widePadding = ViewUtils.dipsToPixels(18f)
            val narrowPadding = ViewUtils.dipsToPixels(12f)

            // For a three-item list, position 0 gets wide start spacing, position 1 gets only
            // narrow start spacing, and position 2 gets narrow start plus wide end spacing. Every
            // item gets the same bottom spacing.
            val position = parent.getChildAdapterPosition(view)

            // When position 0 also matches state.itemCount - 1, the first branch wins, so that item gets
            // no trailing padding.
            when (position) {
                0 -> {
                    outRect.set(widePadding, 0, 0, bottomPadding)
                }
                state.itemCount - 1 -> {
                    outRect.set(narrowPadding, 0, widePadding, bottomPadding)
                }
                else -> {
                    outRect.set(narrowPadding, 0, 0, bottomPadding)
                }
            }
        }
    }
}

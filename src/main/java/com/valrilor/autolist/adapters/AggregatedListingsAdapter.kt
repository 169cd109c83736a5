/*
 * Shows the vehicle records of one promoted aggregation in the compact listing layout. An extra
 * "view more" card is appended when the aggregation reports more matches than it carries. The
 * aggregation is kept on the adapter, so the end holder can show its totalCount and its click
 * handler can open the full search.
 */
package com.valrilor.autolist.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.valrilor.autolist.R
import com.valrilor.autolist.models.PromotedAggregation
import com.valrilor.autolist.views.FavoriteControl

/**
 * Adapter used to display the listings of a promoted aggregation
 */
class AggregatedListingsAdapter(
        context: Context,
        promotedAggregation: PromotedAggregation,
        vehicleInteractionListener: BaseVehicleAdapter.OnSearchVehicleInteractionListener,
        favoriteListener: FavoriteControl.OnFavoriteListener?,
        listener: BaseVehicleAdapter.OnEndViewInteractionListener?)
: CompactVehiclesAdapter(context, promotedAggregation.vehicleRecords, vehicleInteractionListener, favoriteListener, listener) {

    /**
     * This is the aggregation the end card reads its totalCount, displayName and search query
     * from.
     */
    var currentAggregation: PromotedAggregation

    init {
        // This runs after the parent's init, so it replaces the "similar_listings" context set
        // there.
        screenContext = "agg_listings"
        currentAggregation = promotedAggregation
        // The aggregation position is stored one higher, so an aggregation at position 0 yields 1.
        aggregationPositionOnSrp = currentAggregation.position + 1
    }

    override fun createEndViewHolder(parent: ViewGroup?): ViewHolder {
        val view = inflater.inflate(R.layout.view_more_results_card, parent, false)
        return ViewMoreEndViewHolder(view)
    }

    override fun shouldShowEndView(): Boolean {
        // For example, 10 vehicles with a totalCount of 25 returns true and getItemCount becomes
        // 11. A totalCount of 10 or less shows no card.
        return vehicles.size < currentAggregation.totalCount
    }

    inner class ViewMoreEndViewHolder(itemView: View): ViewHolder(itemView) {
        /**
         * This property exposes the outer adapter to the binding's onClick extension, which reads
         * its context and currentAggregation.
         */
        val adapter: AggregatedListingsAdapter get() = this@AggregatedListingsAdapter
        @BindView(R.id.text_view_matching_listings) @JvmSuppressWildcards var matchingListingsTextView: TextView? = null

        init {
            // ButterKnife looks up this holder's generated ViewBinding class, which fills
            // matchingListingsTextView and wires the card click.
            ButterKnife.bind(this, itemView)
        }

        override fun bind() {
            // The `!!` relies on the binding in init having found text_view_matching_listings.
            matchingListingsTextView!!.text = adapter.context.getString(R.string.aggregate_listings_view_more, adapter.currentAggregation.totalCount)
        }
    }
}

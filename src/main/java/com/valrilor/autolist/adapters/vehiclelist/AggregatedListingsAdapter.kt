/*
 * Shows one promoted aggregation's vehicles in the compact vehicle list and, when the aggregation
 * holds more matches than are loaded, ends with a "view more" card that opens the full search. The
 * constructor seeds the parent adapter with the aggregation's vehicles, and refreshData later
 * swaps in a new aggregation. The end card's holder reads the adapter's currentAggregation, both
 * for its count label and for the query it opens.
 */
package com.valrilor.autolist.adapters.vehiclelist

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.valrilor.autolist.R
import com.valrilor.autolist.adapters.vehiclelist.viewholders.SearchViewHolder
import com.valrilor.autolist.core.analytics.EventsLogger
import com.valrilor.autolist.databinding.ViewMoreResultsCardBinding
import com.valrilor.autolist.models.PromotedAggregation
import com.valrilor.autolist.searchresults.SingleProviderSrpActivity
import com.valrilor.autolist.utils.Query
import com.valrilor.autolist.views.FavoriteControl
import kotlin.jvm.JvmOverloads

class AggregatedListingsAdapter @JvmOverloads constructor(
    context: Context,
    currentAggregation: PromotedAggregation?,
    vehicleInteractionListener: BaseVehicleAdapter.OnSearchVehicleInteractionListener,
    favoriteListener: FavoriteControl.OnFavoriteListener?,
    endViewListener: BaseVehicleAdapter.OnEndViewInteractionListener?,
    sourcePage: String,
) : CompactVehiclesAdapter(
    context,
    currentAggregation?.vehicles ?: ArrayList(),
    vehicleInteractionListener,
    favoriteListener,
    endViewListener,
    sourcePage,
) {
    /**
     * This init block comes after this declaration so that its assignment is not overwritten by
     * the null initializer, because initializers run in source order.
     */
    var currentAggregation: PromotedAggregation? = null
        private set

    init {
        this.sourcePage = sourcePage
        this.currentAggregation = currentAggregation
        // The stored position is one more than the aggregation's, so position 0 becomes 1; a
        // missing aggregation also gives 1.
        aggregationPositionOnSrp = (currentAggregation?.position ?: 0) + 1
        feature = "aggregate_listings"
        vehicleListingEventEmitter.setFeature("aggregate_listings")
    }

    override fun createEndViewHolder(parent: ViewGroup): SearchViewHolder {
        val view = inflater.inflate(R.layout.view_more_results_card, parent, false)
        return ViewMoreEndViewHolder(view)
    }

    /**
     * Empties and refills the existing vehicles list in place rather than replacing it, then
     * redraws every row; a null aggregation leaves the list empty.
     */
    fun refreshData(currentAggregation: PromotedAggregation?) {
        this.currentAggregation = currentAggregation
        vehicles.clear()
        currentAggregation?.let {
            vehicles.addAll(it.vehicles)
        }
        notifyDataSetChanged()
    }

    /**
     * With 10 vehicles loaded and totalCount 25, the card shows; with no aggregation the limit is
     * 0, so it never shows.
     */
    override fun shouldShowEndView(): Boolean = vehicles.size < (currentAggregation?.totalCount ?: 0)
    inner class ViewMoreEndViewHolder(itemView: View) : SearchViewHolder(itemView) {

        private val matchingListingsTextView: TextView

        init {
            val binding = ViewMoreResultsCardBinding.bind(itemView)
            matchingListingsTextView = binding.textViewMatchingListings
            binding.viewMoreResultsCard.setOnClickListener { openPromotedSearch() }
        }

        private fun openPromotedSearch() {
            // With no aggregation this falls back to an empty Query, and a null displayName is
            // passed into the title format as is.
            val searchParamsQuery = currentAggregation?.searchParamsQuery ?: Query()
            val title = context.getString(R.string.aggregate_listings_expanded_title, currentAggregation?.displayName)
            val intent = Intent(context, SingleProviderSrpActivity::class.java)
                .apply {
                    data = searchParamsQuery.toUri()
                    putExtra("title", title)
                    putExtra("searchAggregation", true)
                    putExtra("useSortFromUri", true)
                }
            context.startActivity(intent)
            // The click is logged after the activity starts, using the same query that built the
            // intent's URI.
            EventsLogger.logAggListingsViewMoreClick(searchParamsQuery.toJson())
        }

        override fun bind() {
            val matchingListingsString = context.getString(R.string.aggregate_listings_view_more, currentAggregation?.totalCount)
            matchingListingsTextView.text = matchingListingsString
        }
    }
}

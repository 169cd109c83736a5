/*
 * Wires the "view more" card of an aggregated listings end holder by hand, in ButterKnife's
 * binding style. The constructor stores the matching-listings text view on the holder and routes
 * debounced clicks on the card to onClick. That handler opens SsrpActivity with the current
 * aggregation's search query as the intent data, then logs the query. unbind clears the holder
 * field and the card listener, and a second call throws.
 */
package com.valrilor.autolist.adapters

import android.content.Intent
import android.view.View
import android.widget.TextView
import butterknife.Unbinder
import com.valrilor.autolist.R
import com.valrilor.autolist.activities.SsrpActivity
import com.valrilor.autolist.core.analytics.EventsLogger
import com.valrilor.autolist.utils.Query
import butterknife.internal.DebouncingOnClickListener
class `AggregatedListingsAdapter$ViewMoreEndViewHolder_ViewBinding`(target: AggregatedListingsAdapter.ViewMoreEndViewHolder,
                                                                   root: View) : Unbinder {

    var target: AggregatedListingsAdapter.ViewMoreEndViewHolder? = target
    /**
     * The card is looked up when the property is initialised, so the `!!` in init throws if the
     * inflated layout has no view_more_results_card.
     */
    private var viewMoreResultsCard: View? = root.findViewById<View>(R.id.view_more_results_card)


    init {
        target.matchingListingsTextView = root.findViewById<TextView>(R.id.text_view_matching_listings)

        // ButterKnife's DebouncingOnClickListener drops rapid repeat taps, so one burst of taps
        // opens only one search screen.
        viewMoreResultsCard!!.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(viewClicked: View) {
                target.onClick(viewClicked)
            }
        })
    }

    override fun unbind() {
        val target = this.target
        // A nulled target marks bindings that were already released, so calling unbind twice fails
        // loudly.
        if (target == null) throw IllegalStateException("Bindings already cleared.")
        this.target = null

        target.matchingListingsTextView = null

        // The listener is removed before the reference is dropped, so the card no longer holds the
        // holder through the click closure.
        viewMoreResultsCard!!.setOnClickListener(null)
        viewMoreResultsCard = null
    }
}

private fun AggregatedListingsAdapter.ViewMoreEndViewHolder.onClick(itemView: View) {
    // The same query object supplies both the intent URI and the JSON sent to EventsLogger, so the
    // logged search matches the opened one.
    var searchParams: Query = adapter.currentAggregation.searchParamsQuery

    // The expanded screen's title is built from the aggregation's displayName through a format
    // string resource.
    val title = adapter.context.getString(R.string.aggregate_listings_expanded_title, adapter.currentAggregation.displayName)

    val intent = Intent(adapter.context, SsrpActivity::class.java)
    intent.data = searchParams.toUri()
    intent.putExtra("title", title)
    intent.putExtra("searchAggregation", true)
    intent.putExtra("useSortFromUri", true)
    adapter.context.startActivity(intent)

    // The click is logged only after startActivity returns, so if startActivity throws, nothing is
    // logged.
    EventsLogger.logAggListingsViewMoreClick(searchParams.toJson())
}

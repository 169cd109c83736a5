/*
 * Adapts search results and inserts a create-alert row at adapter position 21 once enough results
 * exist. It shifts the mapping between adapter positions and vehicle indexes around that row. The
 * alert row and the end view both carry a create-alert button, and both set its enabled state from
 * createAlertButtonEnabled on every bind. Ads are on, and aggregations show whenever
 * promotedAggregations is not empty.
 */
package com.valrilor.autolist.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import butterknife.BindView
import butterknife.ButterKnife
import com.valrilor.autolist.R
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.fragments.SrpFragment
import com.valrilor.autolist.views.FavoriteControl

class SrpAdapter(
        context: Context,
        vehicles: List<Vehicle>,
        vehicleClickListener: BaseVehicleAdapter.OnSearchVehicleInteractionListener,
        onFavoriteListener: FavoriteControl.OnFavoriteListener,
        endViewInteractionListener: BaseVehicleAdapter.OnEndViewInteractionListener,
        val onCreateAlertListener: OnCreateAlertListener)
    : BaseVehicleAdapter(context, vehicles, vehicleClickListener, onFavoriteListener, endViewInteractionListener) {

    companion object {
        // Location of the alert in the SRP
        private const val INLINE_ALERT_HEADER = 21
        // Search result count that must be exceeded to show the alert
        private const val MINIMUM_SRP_VEHICLES = 41
    }
    /**
     * This starts at 0, which keeps the alert row hidden until the real total is set.
     */
    var searchResultsTotalCount: Int = 0
    /**
     * One flag drives both create-alert buttons, so they are enabled or disabled together whenever
     * they are rebound.
     */
    var createAlertButtonEnabled: Boolean = true

    interface OnCreateAlertListener {
        fun onCreateAlertClick(location: String)
    }

    init {
        screenContext = "srp"
    }

    /**
     * Loaded vehicles and the reported total are checked separately. For example, 22 loaded
     * vehicles and a total of 42 is the smallest pair that shows the row.
     */
    fun isAlertViewShown(): Boolean {
        // Should only show the alert if we will have displayed 21 vehicles before and after it
        return vehicles.size > INLINE_ALERT_HEADER && searchResultsTotalCount > MINIMUM_SRP_VEHICLES
    }
    override fun shouldShowAds(): Boolean = true
    override fun shouldShowAggregations(): Boolean = promotedAggregations.size > 0
    override fun shouldIndicateViewed(): Boolean = true

    override fun getItemCount(): Int {
        // The alert adds exactly one row on top of whatever rows the base adapter counts.
        val alertCount = if (isAlertViewShown()) 1 else 0
        return super.getItemCount() + alertCount
    }

    override fun getItemViewType(position: Int): Int {
        // View type -1 marks the alert row, at position 21 after 21 earlier rows.
        if (isAlertViewShown() && position == INLINE_ALERT_HEADER) return -1
        return super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType == -1) {
            AlertViewHolder(inflater.inflate(R.layout.mid_srp_alert_item, parent, false))
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun createEndViewHolder(parent: ViewGroup): ViewHolder =
        EndViewHolder(inflater.inflate(R.layout.end_of_srp_results, parent, false))

    /**
     * Positions after the alert get one less than the base mapping returns, because the alert row
     * sits before them. Position 21 itself is the alert and is left unadjusted.
     */
    override fun getSearchVehicleIndex(position: Int): Int {
        var adjustedIndex = super.getSearchVehicleIndex(position)
        if (isAlertViewShown() && position > INLINE_ALERT_HEADER) --adjustedIndex
        return adjustedIndex
    }

    override fun getSearchVehiclePosition(index: Int): Int {
        val position = getSearchVehiclePosition(index, false)
        // When the base position lands at or past the alert row, the position of index+1 is used
        // instead, which moves the vehicle down past the alert.
        return if (isAlertViewShown() && position >= INLINE_ALERT_HEADER) {
            super.getSearchVehiclePosition(index+1)
        } else {
            position
        }
    }

    inner class EndViewHolder(view: View) : BaseVehicleAdapter.EndViewHolder(view) {
        /**
         * This property exposes the outer adapter to the binding's click extensions.
         */
        val adapter: SrpAdapter get() = this@SrpAdapter
        @BindView(R.id.create_alert_button)
        @JvmSuppressWildcards var createAlertButton: Button? = null

        override fun bind() {
            super.bind()
            // Rebinding restores the button from the adapter flag, which undoes a click-time
            // disable if the flag is still true.
            SrpFragment.setAlertButtonEnabled(createAlertButton, adapter.createAlertButtonEnabled)
        }
    }

    inner class AlertViewHolder(view: View) : ViewHolder(view) {
        val adapter: SrpAdapter get() = this@SrpAdapter
        @BindView(R.id.create_alert_button) @JvmSuppressWildcards var createAlertButton: Button? = null

        init {
            // Only this holder binds itself here, and its binding class sets createAlertButton and
            // the click listener.
            ButterKnife.bind(this, view)
        }

        override fun bind() {
            SrpFragment.setAlertButtonEnabled(createAlertButton, adapter.createAlertButtonEnabled)
        }
    }
}

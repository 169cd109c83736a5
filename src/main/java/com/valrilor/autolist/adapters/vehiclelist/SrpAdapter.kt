/*
 * Adapts the search-results vehicle list for a RecyclerView and adds two optional rows on top of
 * the base adapter: a save-search alert card at adapter position 20 and a My Garage banner at
 * position 9. getItemCount, getItemViewType, getSearchVehicleIndex and getSearchVehiclePosition
 * must agree on where those rows sit, so every conversion between adapter positions and vehicle
 * indexes accounts for both. The compareVins set drives checkbox state, and its setter queues
 * partial rebinds that onBindViewHolder recognises by payload. Nested view holders render the
 * end-of-results, alert and banner rows and report taps to analytics and listeners.
 */
package com.valrilor.autolist.adapters.vehiclelist

import android.content.Context
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.adapters.vehiclelist.viewholders.SearchVehicleViewHolder
import com.valrilor.autolist.adapters.vehiclelist.viewholders.SearchViewHolder
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.core.analytics.events.PageViewEvent
import com.valrilor.autolist.databinding.EndOfSrpResultsBinding
import com.valrilor.autolist.databinding.MidSrpAlertItemUpdatedBinding
import com.valrilor.autolist.databinding.SrpEndOfResultsBinding
import com.valrilor.autolist.databinding.SrpLoadMoreBinding
import com.valrilor.autolist.fragments.SrpFragment
import com.valrilor.autolist.utils.FeatureFlagsManager
import com.valrilor.autolist.vdp.imv.ImvComparison
import com.valrilor.autolist.views.ALButton
import com.valrilor.autolist.views.FavoriteControl

/**
 * Listeners and analytics are kept for the card listener and the nested holders; the vehicle list
 * and the remaining listeners go to the base adapter.
 */
class SrpAdapter(
    context: Context,
    vehicles: MutableList<Vehicle>,
    private val vehicleClickListener: SrpCardInteractionListener,
    onFavoriteListener: FavoriteControl.OnFavoriteListener,
    endViewInteractionListener: BaseVehicleAdapter.OnEndViewInteractionListener,
    private val onCreateAlertListener: OnCreateAlertListener,
    private val analytics: Analytics,
    private val myGarageCardInteractionListener: MyGarageCardInteractionListener,
) : BaseVehicleAdapter(
    context,
    vehicles,
    vehicleClickListener,
    onFavoriteListener,
    endViewInteractionListener,
) {

    /**
     * VINs of the vehicles picked for comparison; two or more means the compare list is full,
     * which changes the state of every card's checkbox.
     */
    var compareVins: Set<String> = setOf()
        set(value) {
            // Symmetric difference, the VINs added or removed: for old {A} and new {A, B} it is
            // {B}.
            val diff = (field - value) + (value - field)
            val prevSize = field.size
            val newSize = value.size
            // True when the size crosses the two-VIN threshold used by isCompareListFull, e.g. 1
            // to 2 or 2 to 1, since then every card's checkbox may change.
            val compareCheckEnabledChanged = (prevSize >= 2) != (newSize >= 2)

            // Assigned before any notify, so the rebinds queued below read the new set through
            // isVehicleInCompareList.
            field = value

            if (diff.isEmpty()) {
                return
            }

            val positions: MutableList<Int> = mutableListOf()

            if (compareCheckEnabledChanged) {
                // If the compare check box enabled state has changed, then we need to update all
                // vehicles so that the check box is in the right state.
                vehicles.forEachIndexed { index, _ ->
                    positions.add(getSearchVehiclePosition(index, false))
                }
            } else {
                // only update the vehicles that have changed from the diff
                vehicles.forEachIndexed { index, vehicle ->
                    if (vehicle != null && diff.contains(vehicle.vin)) {
                        positions.add(getSearchVehiclePosition(index, false))
                    }
                }
            }

            positions.forEach {
                // The payload lets onBindViewHolder refresh only the checkbox instead of rebinding
                // the whole card.
                notifyItemChanged(it, COMPARE_CHECK_PAYLOAD)
            }
        }

    /**
     * Set by setMyGarageBannerShown; while true, one extra row occupies MY_GARAGE_POSITION and
     * later vehicles move down by one.
     */
    private var isMyGarageBannerShown = false
    /**
     * Cleared when an alert is created and reset by replaceVehicles; AlertViewHolder.bind reads it
     * so a recycled alert card keeps its saved state.
     */
    var createAlertButtonEnabled = true
        private set

    /**
     * Assigned by the component injection in init.
     */
    lateinit var featureFlagsManager: FeatureFlagsManager

    /**
     * Set only by updateSearchAlertViewEligibility; isAlertViewShown also needs the list to reach
     * the alert slot.
     */
    private var isEligibleForSearchAlertView = false

    /**
     * sourcePage is set here, before any holder is created, because each holder and event is given
     * its value.
     */
    init {
        sourcePage = SRP
        AutoList.getApp().getComponent().inject(this)
    }

    override fun createEndViewHolder(parent: ViewGroup): EndViewHolder =
        EndViewHolder(inflater.inflate(R.layout.end_of_srp_results, parent, false))
    override fun shouldShowAds(): Boolean = true

    override fun createVehicleViewHolder(parent: ViewGroup): SearchVehicleViewHolder = SearchVehicleViewHolder(
        inflater.inflate(R.layout.srp_listing, parent, false),
        vehicleDisplayUtils,
        storage,
        sourcePage,
        getVehicleViewHolderInteractionListener(),
    )

    /**
     * Adds one row per inserted card: with both cards shown, the count is the base count plus 2.
     */
    override fun getItemCount(): Int = super.getItemCount()
        .run { if (isAlertViewShown()) plus(1) else this }
        .run { if (isMyGarageBannerShown) plus(1) else this }

    /**
     * Maps an adapter position back to a vehicle index by removing each inserted card that sits
     * before it. With both cards shown and no ads in the base mapping, position 10 gives index 9
     * and position 21 gives index 19.
     */
    override fun getSearchVehicleIndex(position: Int): Int =
        super.getSearchVehicleIndex(position)
            .run {
                if (isAlertViewShown() && position > SEARCH_ALERT_POSITION) {
                    minus(1)
                } else {
                    this
                }
            }
            .run {
                if (isMyGarageBannerShown && position > MY_GARAGE_POSITION) {
                    minus(1)
                } else {
                    this
                }
            }

    // Returns the adapter position for a search vehicle. This can be different
    // from 'index' in cases where advertisements are inserted
    override fun getSearchVehiclePosition(index: Int, shouldIgnoreAds: Boolean): Int {
        // The unshifted position decides the garage shift, and the alert check also counts the
        // garage row ahead of it, so each inserted card is counted once.
        val searchVehiclePosition = super.getSearchVehiclePosition(index, false)
        // Where the base position equals the index, index 9 has base position 9, so it gets the
        // garage shift and lands at 10, behind the banner at 9.
        val garageShift = if (isMyGarageBannerShown && searchVehiclePosition >= MY_GARAGE_POSITION) 1 else 0
        // Index 19 has base 19 plus garage shift 1, which reaches 20, so it also moves past the
        // alert and lands at 21; index 18 gives 19 and stays at 19.
        val adjustedIndex = if (isAlertViewShown() && (searchVehiclePosition + garageShift >= SEARCH_ALERT_POSITION)) {
            index + 1
        } else {
            index
        }
        // Both shifts are added to the index rather than to the position, so the base mapping,
        // with any ad offsets it adds, runs once more on the shifted index.
        return super.getSearchVehiclePosition(
            if (isMyGarageBannerShown && searchVehiclePosition >= MY_GARAGE_POSITION) {
                adjustedIndex + 1
            } else {
                adjustedIndex
            },
            false,
        )
    }

    /**
     * Inserted cards and other non-vehicle rows are bound by the base adapter.
     */
    override fun onBindViewHolder(holder: SearchViewHolder, position: Int, payloads: MutableList<Any>) {
        if (getItemViewType(position) != VIEW_TYPE_VEHICLE) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }

        // getSearchVehicleIndex removes the inserted rows, so the position maps to the right
        // vehicle.
        val vehicle = vehicles[getSearchVehicleIndex(position)]

        // A COMPARE_CHECK_PAYLOAD update comes from the compareVins setter; any other payload
        // falls through to a full bind.
        if (payloads.isNotEmpty() && payloads.contains(COMPARE_CHECK_PAYLOAD)) {
            // Updating the compare checkbox, so skip re-binding the view holder
            (holder as SearchVehicleViewHolder).updateCompareCheckbox(
                isCompareChecked = isVehicleInCompareList(vehicle),
                isCompareListFull = isCompareListFull(),
            )
            return
        }
        (holder as SearchVehicleViewHolder).bindSearchVehicle(vehicle, isVehicleInCompareList(vehicle), isCompareListFull())
    }

    /**
     * The extra view types are routed here before the base, so their ids must differ from the
     * types the base handles.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchViewHolder {
        return when (viewType) {
            VIEW_TYPE_SEARCH_ALERT -> createAlertViewHolder(parent)
            VIEW_TYPE_MY_GARAGE_BANNER -> createMyGarageViewHolder(parent)
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * The two card positions differ, so at most one card matches a position; the alert is checked
     * first.
     */
    override fun getItemViewType(position: Int): Int =
        when {
            isAlertViewShown() && position == SEARCH_ALERT_POSITION -> VIEW_TYPE_SEARCH_ALERT
            isMyGarageBannerShown && position == MY_GARAGE_POSITION -> VIEW_TYPE_MY_GARAGE_BANNER

            else -> super.getItemViewType(position)
        }

    /**
     * A new result list re-enables the save-search button, so a previous alert does not carry over
     * to it.
     */
    override fun replaceVehicles(newVehicles: MutableList<Vehicle>) {
        super.replaceVehicles(newVehicles)
        createAlertButtonEnabled = true
    }

    private fun createAlertViewHolder(parent: ViewGroup): AlertViewHolder {
        return AlertViewHolder(inflater.inflate(R.layout.mid_srp_alert_item_updated, parent, false), analytics, sourcePage)
    }
    private fun createMyGarageViewHolder(parent: ViewGroup): MyGarageViewHolder = MyGarageViewHolder(inflater.inflate(R.layout.mid_srp_my_garage_banner_updated, parent, false), sourcePage)

    /**
     * Builds the listener given to each vehicle card; it forwards taps to vehicleClickListener and
     * logs them.
     */
    private fun getVehicleViewHolderInteractionListener() =
        object : BaseVehicleAdapter.BaseVehicleViewHolderInteractionListener(true),
            SearchVehicleViewHolder.SrpViewHolderInteractionListener {
            override fun onCompareSelect(searchVehicle: Vehicle, adapterPosition: Int, isThisVehicleChecked: Boolean) {
                vehicleClickListener.onCompareSelect(searchVehicle)

                // The logged position is the vehicle index, not the adapter position, so inserted
                // rows are not counted.
                val compareAction = if (isThisVehicleChecked) "add_tap" else "remove_tap"
                vehicleListingEventEmitter.logCompareTap(
                    sourcePage = sourcePage,
                    placement = "listing_card",
                    position = getSearchVehicleIndex(adapterPosition),
                    vin = searchVehicle.vin,
                    action = compareAction,
                )
            }

            override fun onFeeButtonClick(searchVehicle: Vehicle, adapterPosition: Int) {
                vehicleClickListener.onFeeButtonClick(searchVehicle)
            }

            override fun onMarketValueBannerTap(
                searchVehicle: Vehicle,
                adapterPosition: Int,
                imvComparison: ImvComparison?,
            ) {
                // The tap is logged even when imvComparison is null; only the forward to the
                // listener is skipped then.
                logMarketValueClick(adapterPosition, searchVehicle)
                vehicleClickListener.onImvValueClick(searchVehicle, imvComparison ?: return)
            }

            override fun onNegotiateClick(searchVehicle: Vehicle, adapterPosition: Int) {
                vehicleClickListener.onNegotiateClick(searchVehicle)

                // Unlike the compare event, tile_position here is the raw adapter position, which
                // counts inserted cards.
                analytics.trackEvent(
                    EngagementEvent(
                        sourcePage,
                        "autofetch",
                        "negotiation_tap",
                        mapOf(
                            "category" to "listing-tile",
                            "action" to "tap",
                            "label" to "negotiation_tap",
                            "owner" to "example-mobile",
                            "value" to mapOf(
                                "vin" to searchVehicle.vin,
                                "listing_id" to searchVehicle.remoteListingId,
                                "tile_position" to adapterPosition,
                            ),
                        ),
                    ),
                )
            }
        }

    /**
     * A null vehicle gives a null VIN, which the set never holds, so the result is false.
     */
    private fun isVehicleInCompareList(vehicle: Vehicle?): Boolean =
        compareVins.contains(vehicle?.vin)

    /**
     * The same two-VIN threshold the compareVins setter uses to decide when to refresh every card.
     */
    private fun isCompareListFull() = compareVins.size >= 2

    /**
     * Converts the adapter position to a vehicle index and back with ads ignored, then reports the
     * adapter position, the recomputed position, the index and the event label.
     */
    private fun logMarketValueClick(adapterPosition: Int, searchVehicle: Vehicle) {
        val vehicleIndex: Int = getSearchVehicleIndex(adapterPosition)
        val position: Int = getSearchVehiclePosition(vehicleIndex, true)
        vehicleListingEventEmitter.logListingViewEngagement(
            sourcePage,
            searchVehicle.trackingParams,
            adapterPosition,
            position,
            vehicleIndex,
            MARKET_VALUE_TAPPED,
            0,
        )
    }

    /**
     * Disables the button and records the saved state before calling the listener, so repeat taps
     * are blocked and a rebind shows the saved text.
     */
    private fun onCreateAlertClick(button: ALButton, analyticsLabel: String) {
        button.isEnabled = false
        createAlertButtonEnabled = false
        button.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        button.text = context.getString(R.string.mid_srp_alert_search_saved)
        onCreateAlertListener.onCreateAlertClick(analyticsLabel)
    }

    /**
     * The banner needs more than 9 vehicles so that its slot lies inside the list; a full refresh
     * follows because the item count and every later position change.
     */
    fun setMyGarageBannerShown(userHasNoVehicles: Boolean) {
        isMyGarageBannerShown = vehicles.size > MY_GARAGE_POSITION && userHasNoVehicles
        notifyDataSetChanged()
    }

    // The search alert card is shown only when the list is long enough to reach its slot
    private fun isAlertViewShown() = vehicles.run {
        // E.g. 21 vehicles with eligibility set show the card; 20 vehicles do not.
        size > SEARCH_ALERT_POSITION &&
            isEligibleForSearchAlertView
    }

    /**
     * Footer row that shows the end-of-results view, the load spinner or the connection error,
     * depending on endViewState.
     */
    inner class EndViewHolder(itemView: View) : SearchViewHolder(itemView) {
        private val endOfVehicles: ViewGroup
        private val loadMoreSpinner: View
        private val loadMoreError: View

        init {
            val root = EndOfSrpResultsBinding.bind(itemView)
            val endOfSRPResults = SrpEndOfResultsBinding.bind(root.root)
            endOfVehicles = endOfSRPResults.endOfVehiclesWrapper
            endOfSRPResults.expandSearchButtonSrp.setOnClickListener {
                endViewInteractionListener?.onExpandSearchClick()
                trackTapEvent("expand_search_tap")
            }
            endOfSRPResults.backToTopButton.setOnClickListener {
                endViewInteractionListener?.onBackToTopClick()
                trackTapEvent("back_to_top_tap")
            }

            val loadMore = SrpLoadMoreBinding.bind(root.root)
            loadMoreSpinner = loadMore.loadMoreSpinner
            loadMoreError = loadMore.loadMoreConnectionError
            loadMore.loadMoreConnectionError.setCompactView()
            val retryButton = loadMore.loadMoreConnectionError
                .findViewById<ALButton>(R.id.buttonRetry)
            retryButton.setOnClickListener {
                endViewInteractionListener?.onRetrySearchClick()
                trackTapEvent("retry_search_tap")
            }
        }

        /**
         * search_result_index is itemCount - 1, the last adapter position, which includes the
         * inserted cards.
         */
        private fun trackTapEvent(type: String) {
            analytics.trackEvent(
                EngagementEvent(
                    sourcePage,
                    "end_of_results_card",
                    type,
                    linkedMapOf(
                        "search_result_index" to itemCount - 1,
                    ),
                ),
            )
        }

        /**
         * All three views are hidden first so a recycled holder never keeps a stale state; the
         * spinner is made invisible rather than gone, so it keeps its space. A null state leaves
         * all three hidden.
         */
        override fun bind() {
            endOfVehicles.isVisible = false
            loadMoreSpinner.isInvisible = true
            loadMoreError.isVisible = false

            when (endViewState) {
                EndViewState.END -> endOfVehicles.isVisible = true
                EndViewState.LOADING -> loadMoreSpinner.isVisible = true
                EndViewState.ERROR -> loadMoreError.isVisible = true
                null -> Unit // skip if end view state is null
            }
        }
    }

    /**
     * Save-search card; its tap event logs the index SEARCH_ALERT_POSITION - 1, which is 19.
     */
    inner class AlertViewHolder(itemView: View, analytics: Analytics, sourcePage: String) : SearchViewHolder(itemView) {
        private val binding = MidSrpAlertItemUpdatedBinding.bind(itemView)

        init {
            // The click updates adapter state through onCreateAlertClick and then logs the tap.
            binding.createAlertButton.setOnClickListener {
                onCreateAlertClick(binding.createAlertButton, MID_SRP_ALERT)

                analytics.trackEvent(
                    EngagementEvent(
                        sourcePage,
                        "save_search_card",
                        "save_search_tap",
                        linkedMapOf(
                            "search_result_index" to (SEARCH_ALERT_POSITION - 1),
                        ),
                    ),
                )
            }
        }

        /**
         * Reads the flag shared by the adapter, so a rebound card shows the save or saved text to
         * match.
         */
        override fun bind() {
            binding.createAlertButton.run {
                isEnabled = createAlertButtonEnabled
                text = if (createAlertButtonEnabled) {
                    itemView.context.getString(R.string.srp_menu_save_search)
                } else {
                    itemView.context.getString(R.string.mid_srp_alert_search_saved)
                }
            }
        }
    }

    /**
     * Banner row; the whole item and its call-to-action button share one click handler.
     */
    inner class MyGarageViewHolder(itemView: View, private val sourcePage: String) : SearchViewHolder(itemView) {
        /**
         * Logs the tap, then passes the listener, cast to SrpFragment, to
         * SrpFragment.onMyGarageBannerTap.
         */
        private val onClickListener: (View) -> Unit = {
            analytics.trackEvent(
                EngagementEvent(
                    sourcePage,
                    "my_garage_banner_srp",
                    "add_vehicle_tap",
                ),
            )
            SrpFragment.onMyGarageBannerTap(
                myGarageCardInteractionListener as SrpFragment,
            )
        }

        init {
            itemView.setOnClickListener(onClickListener)
            itemView.findViewById<View>(R.id.midSrpMyGarageBannerCta).setOnClickListener(onClickListener)
        }

        /**
         * A page-view event is sent on every bind, so each rebind of the banner logs another view.
         */
        override fun bind() {
            analytics.trackEvent(
                PageViewEvent(
                    sourcePage = sourcePage,
                    viewType = "feature_view",
                    feature = "my_garage_banner_srp",
                ),
            )
        }
    }

    /**
     * Marker interface; it declares no methods.
     */
    interface MyGarageCardInteractionListener
    /**
     * Called by onCreateAlertClick with the analytics label, which is MID_SRP_ALERT for the
     * mid-list card.
     */
    interface OnCreateAlertListener {
        fun onCreateAlertClick(analyticsLabel: String)
    }

    /**
     * Adds compare, market-value and negotiate actions to the base listener; the card listener
     * forwards to them.
     */
    interface SrpCardInteractionListener : BaseVehicleAdapter.OnSearchVehicleInteractionListener {
        fun onCompareSelect(searchVehicle: Vehicle)
        fun onImvValueClick(searchVehicle: Vehicle, imvComparison: ImvComparison)
        fun onNegotiateClick(vehicle: Vehicle)
    }

    companion object {
        private const val VIEW_TYPE_VEHICLE = 0
        private const val VIEW_TYPE_SEARCH_ALERT = 13
        private const val VIEW_TYPE_MY_GARAGE_BANNER = 12
        private const val COMPARE_CHECK_PAYLOAD = "compare_payload"
        private const val MARKET_VALUE_TAPPED: String = "price_rating_tap"
        private const val MID_SRP_ALERT: String = "mid_srp_alert_view"
        /**
         * Adapter position of the save-search card.
         */
        private const val SEARCH_ALERT_POSITION = 20
        /**
         * Adapter position of the My Garage banner, which comes before the alert card.
         */
        private const val MY_GARAGE_POSITION = 9
        private const val SRP = "srp"
        /**
         * Minimum total results needed for the alert card to be eligible.
         */
        private const val MIN_SRP_RESULTS_FOR_SEARCH_ALERT_LOWER_BOUND = 40
    }

    /**
     * Determines whether the mid-results search alert card may be shown.
     * The resulting toggle is stored in [isEligibleForSearchAlertView]
     */
    fun updateSearchAlertViewEligibility(
        totalSearchResults: Int,
        isDuplicateSearch: Boolean,
    ) {
        // E.g. 40 results on a new search give true; 39 results or a duplicate search give false.
        // Only the flag is set, and item count and view types read it on their next call, so the
        // list reflects it at the next refresh.
        isEligibleForSearchAlertView = (
            !isDuplicateSearch &&
                totalSearchResults >= MIN_SRP_RESULTS_FOR_SEARCH_ALERT_LOWER_BOUND
            )
    }
}

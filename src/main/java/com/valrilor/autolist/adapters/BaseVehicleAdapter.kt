/*
 * Shows a list of vehicles in a RecyclerView for a search results screen, adding a blank start
 * row, an optional end row showing end, loading or error state, an optional promoted aggregation
 * carousel, and ad rows at fixed adapter positions. getItemCount, getItemViewType,
 * getSearchVehicleIndex and getSearchVehiclePosition all share one layout model, so moving ads or
 * the aggregation means changing all four together. When ads are enabled, the ad views are created
 * once in the constructor and moved into whichever holder shows their slot.
 * setAdDataFromSearchResult loads the first slots, and each breaker row's bind loads the next
 * breaker ahead of time. Subclasses decide whether ads, aggregations, the end row and viewed
 * badges appear, and they supply the end row holder, while the nested *_ViewBinding classes assign
 * and clear holder views by id.
 */
package com.valrilor.autolist.adapters

import android.content.Context
import android.graphics.drawable.Drawable
import android.location.Location
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindColor
import butterknife.BindDrawable
import butterknife.BindString
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.valrilor.autolist.AutoList
import com.valrilor.autolist.DaggerAutoListComponent
import com.valrilor.autolist.R
import com.valrilor.autolist.clean.adapter.ui.vehicles.VehicleDisplayUtils
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.core.analytics.EventsLogger
import com.valrilor.autolist.models.JumpstartInfo
import com.valrilor.autolist.models.PromotedAggregation
import com.valrilor.autolist.models.SearchResult
import com.valrilor.autolist.models.User
import com.valrilor.autolist.utils.FavoritesManager
import com.valrilor.autolist.utils.LocalStorage
import com.valrilor.autolist.utils.MonthlyPaymentCalculator
import com.valrilor.autolist.utils.NetworkInfoUtils
import com.valrilor.autolist.utils.StartSnapHelper
import com.valrilor.autolist.utils.UserManager
import com.valrilor.autolist.utils.ads.AdSlot
import com.valrilor.autolist.utils.ads.AdUtils
import com.valrilor.autolist.utils.ads.AdUxContext
import com.valrilor.autolist.utils.ads.Subprod
import com.valrilor.autolist.utils.location.LocationUtils
import com.valrilor.autolist.views.AutolistAd
import com.valrilor.autolist.views.BadgesView
import com.valrilor.autolist.views.FavoriteControl
import com.valrilor.autolist.views.FavoriteIcon
import com.valrilor.autolist.views.ImageCarouselView
import com.valrilor.autolist.views.VehicleListingView

import androidx.recyclerview.widget.DividerItemDecoration

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

import timber.log.Timber

/**
 * The vehicles list is read by index on every bind and by the position math, so it has to match
 * what the adapter was last notified of.
 */
abstract class BaseVehicleAdapter(
    val context: Context,
    val vehicles: List<Vehicle>,
    val vehicleInteractionListener: OnSearchVehicleInteractionListener,
    val onFavoriteListener: FavoriteControl.OnFavoriteListener?,
    val endViewInteractionListener: OnEndViewInteractionListener?,
) : BaseRecyclerAdapter<BaseVehicleAdapter.ViewHolder>() {
    val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Only the first entry is read here, through firstAggregation; its position is the vehicle
     * index where the aggregation row is inserted.
     */
    @JvmField var promotedAggregations: List<PromotedAggregation> = ArrayList()
    /**
     * Set by AggregateListingsViewHolder when that holder is created; while null,
     * notifySearchVehicleChanged and setPromotedAggregations leave the carousel alone.
     */
    var aggregatedListingsAdapter: AggregatedListingsAdapter? = null
    /**
     * Raised by setPromotedAggregations and cleared by AggregateListingsViewHolder.bind once it
     * has scrolled the carousel back to its first card.
     */
    var shouldScrollToFrontOfAggregations: Boolean = false
    /**
     * Read only by logVehicleEngagement on the agg_listings screen; while it is null, that screen
     * falls through to the search-results branch.
     */
    var aggregationPositionOnSrp: Int? = null
    /**
     * Ad targeting data from the last setAdDataFromSearchResult; AdViewHolder.bind loads nothing
     * while it or its unit is null.
     */
    var jumpstartInfo: JumpstartInfo? = null
    /**
     * Must be assigned before any listing engagement is logged, because logVehicleEngagement reads
     * it and reading a lateinit before assignment throws.
     */
    lateinit var screenContext: String

    /**
     * Two regular ad slots, used by ITEM_TYPE_REGULAR_AD_0 and _1 at adapter positions 6 and 12;
     * they stay null unless shouldShowAds() was true at construction, and the code below
     * dereferences them with !!.
     */
    var regularAds: Array<AutolistAd?> = arrayOfNulls(2)
    /**
     * Four breaker slots, one for each of ITEM_TYPE_BREAKER_AD_0 to _3, used from adapter position
     * 18 on.
     */
    var breakerAds: Array<AutolistAd?> = arrayOfNulls(4)

    /**
     * Decides which of the three end-row views EndViewHolder.bind shows; change it through
     * setEndViewState so that the last row is rebound.
     */
    @JvmField var endViewState = EndViewState.END

    abstract fun shouldShowAds(): Boolean
    abstract fun shouldShowAggregations(): Boolean
    abstract fun createEndViewHolder(group: ViewGroup?): ViewHolder

    /**
     * Services taken from the application's Dagger component in init.
     */
    var storage: LocalStorage
    var userManager: UserManager
    var favoritesManager: FavoritesManager
    var locationUtils: LocationUtils
    var adUtils: AdUtils
    var vehicleDisplayUtils: VehicleDisplayUtils

    /**
     * Last search location, read once at construction and passed to the mileage, city and state
     * text of each row.
     */
    var location: Location? = null
    var user: User? = null

    /**
     * Re-reads the current user, whose data MonthlyPaymentCalculator uses in bindSearchVehicle;
     * rows show the new payment only once they are rebound.
     */
    open fun reloadUser() {
        user = userManager.user
    }

    /**
     * When true, each listing's BadgesView receives the viewed flag.
     */
    abstract fun shouldIndicateViewed(): Boolean

    /**
     * Height in pixels of the blank first row; StartViewHolder.bind applies it again, so a new
     * value shows once row 0 is rebound.
     */
    var startViewHeight: Int = 0

    init {
        // shouldShowAds() runs here before any subclass property initializer, so its answer must
        // not depend on state that the subclass sets up in its own constructor.
        if (shouldShowAds()) {
            for (i in regularAds.indices) {
                regularAds[i] = AutolistAd(context, null, 0, R.style.srp_vdp_ad)
            }
            for (i in breakerAds.indices) {
                breakerAds[i] = AutolistAd(context, null, 0, R.style.srp_vdp_ad)
            }
        }
        // The casts assume the application context is AutoList with the generated Dagger
        // component, and they throw otherwise.
        val component = (AutoList.context as AutoList).component as DaggerAutoListComponent
        storage = component.localStorageProvider.get()
        userManager = component.provideUserManagerProvider.get()
        favoritesManager = component.provideFavoritesManagerProvider.get()
        locationUtils = component.provideLocationUtilsProvider.get()
        adUtils = component.adUtils
        vehicleDisplayUtils = component.vehicleDisplayUtils
        location = locationUtils.lastSearchLocation(true)
        user = userManager.user
    }

    enum class EndViewState {
        END, LOADING, ERROR
    }

    /**
     * Returns null when the list is empty; callers that apply !! to the result need
     * shouldShowAggregations() to be true only while at least one aggregation is set.
     */
    fun firstAggregation(): PromotedAggregation? =
        if (promotedAggregations.isEmpty()) null else promotedAggregations[0]

    /**
     * Adds one for the start row at position 0, so an aggregation at vehicle index 3 sits at
     * adapter position 4.
     */
    fun getPromotedAggregationSrpPosition(): Int = firstAggregation()!!.position + 1

    /**
     * Counts the vehicles, the start row, the end row, the aggregation row and one ad row per five
     * vehicles. With ads on, no aggregation and an end row, 12 vehicles give 12 + 1 + 1 = 14 rows
     * plus 12 / 5 = 2 ads, so 16 rows. With no vehicles, the start and end rows are not counted.
     */
    override fun getItemCount(): Int {
        var vehicleCount = 0
        if (vehicles.size > 0) {
            vehicleCount = vehicles.size
            // Add the start item.
            vehicleCount += 1
            // Add the end item.
            if (shouldShowEndView()) vehicleCount += 1
        }

        // The aggregation row is counted only when there are at least as many vehicles as its
        // index, so at most it sits right after the last vehicle.
        var adjustedVehiclesCount = if (shouldShowAggregations() && vehicles.size >= firstAggregation()!!.position) vehicleCount + 1 else vehicleCount
        // Add ads count
        if (shouldShowAds()) {
            // One ad row per five vehicles, matching the every-sixth-row pattern in
            // getItemViewType: five vehicles, an ad at position 6, five more vehicles, an ad at
            // 12.
            adjustedVehiclesCount += vehicles.size / 5
        }

        return adjustedVehiclesCount
    }

    /**
     * Row types are checked in order: 0 is the start row, the last row is the end row when shown,
     * the aggregation sits at getPromotedAggregationSrpPosition(), and with ads every sixth
     * position from 6 on is an ad.
     */
    override fun getItemViewType(position: Int): Int {
        // Guards the empty adapter before any position arithmetic runs.
        if (itemCount == 0) return ITEM_TYPE_SEARCH_VEHICLE

        if (position == 0) {
            return ITEM_TYPE_VIEW_START
        }

        // The end check runs before the aggregation and ad checks, so the last row is always the
        // end row, even when its number falls on an ad or aggregation slot.
        return if (position == itemCount - 1 && shouldShowEndView()) {
            ITEM_TYPE_VIEW_END
        } else if (shouldShowAggregations() && position == getPromotedAggregationSrpPosition()) {
            ITEM_TYPE_AGGREGATE_LISTINGS
        } else if (shouldShowAds()) {
            when {
                // Positions 6 and 12 hold the two regular ads, and the other positions below 18
                // hold vehicles.
                position == 6 -> ITEM_TYPE_REGULAR_AD_0
                position == 12 -> ITEM_TYPE_REGULAR_AD_1
                // From 18 on, the breaker types repeat every 24 positions: 18 is BREAKER_AD_0, 24
                // is BREAKER_AD_1, 30 is BREAKER_AD_2 (30 % 12 == 6) and 36 is BREAKER_AD_3 (36 %
                // 12 == 0), then 42 starts the cycle again; every other position is a vehicle.
                position < 18 -> ITEM_TYPE_SEARCH_VEHICLE
                else -> when ((position - 18) % 24) { 0 -> ITEM_TYPE_BREAKER_AD_0; 6 -> ITEM_TYPE_BREAKER_AD_1; else -> when (position % 12) { 6 -> ITEM_TYPE_BREAKER_AD_2; 0 -> ITEM_TYPE_BREAKER_AD_3; else -> ITEM_TYPE_SEARCH_VEHICLE } }
            }
        } else {
            ITEM_TYPE_SEARCH_VEHICLE
        }
    }

    open fun shouldShowEndView(): Boolean {
        return true
    }

    /**
     * A vehicle row maps its adapter position back to a list index; every other row type binds
     * from adapter state.
     */
    override fun onBindViewHolder(holder: BaseVehicleAdapter.ViewHolder, position: Int) {
        if (getItemViewType(position) == ITEM_TYPE_SEARCH_VEHICLE) {
            val vehicle = vehicles[getSearchVehicleIndex(position)]
            (holder as BaseVehicleAdapter.VehicleViewHolder).bindSearchVehicle(vehicle) // vehicle listing
        } else {
            holder.bind() // agg data, ads, end view
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            // Each time this holder is created, its init replaces aggregatedListingsAdapter with a
            // new carousel adapter.
            ITEM_TYPE_AGGREGATE_LISTINGS -> AggregateListingsViewHolder(inflater.inflate(R.layout.srp_agg_listings, parent, false))
            ITEM_TYPE_VIEW_END -> {
                createEndViewHolder(parent)
            }
            ITEM_TYPE_VIEW_START -> {
                // The start row is a plain spacer view sized to startViewHeight.
                val startView = View(context)
                startView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    startViewHeight
                )

                val vh = StartViewHolder(startView)

                vh
            }
            // Each ad slot has its own view type, so RecyclerView reuses a holder only for that
            // same slot; the holder moves the shared AutolistAd into its container, and the !!
            // needs the ads created in init.
            ITEM_TYPE_REGULAR_AD_0 -> AdViewHolder(inflater.inflate(R.layout.srp_ad, parent, false), regularAds[0]!!)
            ITEM_TYPE_REGULAR_AD_1 -> AdViewHolder(inflater.inflate(R.layout.srp_ad, parent, false), regularAds[1]!!)
            ITEM_TYPE_BREAKER_AD_0 -> AdViewHolder(inflater.inflate(R.layout.srp_ad, parent, false), breakerAds[0]!!)
            ITEM_TYPE_BREAKER_AD_1 -> AdViewHolder(inflater.inflate(R.layout.srp_ad, parent, false), breakerAds[1]!!)
            ITEM_TYPE_BREAKER_AD_2 -> AdViewHolder(inflater.inflate(R.layout.srp_ad, parent, false), breakerAds[2]!!)
            ITEM_TYPE_BREAKER_AD_3 -> AdViewHolder(inflater.inflate(R.layout.srp_ad, parent, false), breakerAds[3]!!)
            else -> createVehicleViewHolder(parent) // vehicle listing
        }
    }

    /**
     * Builds an ad holder around any given ad view, the same way onCreateViewHolder does for its
     * fixed slots.
     */
    fun createAdViewHolder(parent: ViewGroup, ad: AutolistAd): ViewHolder {
        return AdViewHolder(inflater.inflate(R.layout.srp_ad, parent, false), ad)
    }

    /**
     * Inflates the listing row and puts a FavoriteIcon into its favoriteControlContainer;
     * VehicleViewHolder.bindSearchVehicle needs favoriteControl to be set here before it runs.
     */
    open fun createVehicleViewHolder(parent: ViewGroup): VehicleViewHolder {
        val vehicleViewHolder = VehicleViewHolder(inflater.inflate(R.layout.srp_listing, parent, false))

        val favoriteControl = FavoriteIcon(context)
        vehicleViewHolder.favoriteControl = favoriteControl
        vehicleViewHolder.favoriteControlContainer!!.addView(favoriteControl)
        return vehicleViewHolder
    }

    /**
     * Load ads data from this search result and show or hide the ad views accordingly.
     */
    open fun setAdDataFromSearchResult(searchResult: SearchResult) {
        // Ads from the previous result are torn down first, so every slot starts empty for this
        // search.
        destroyAds()

        jumpstartInfo = searchResult.jumpstartInfoV2
        val jumpstartInfo0 = jumpstartInfo
        // Without jumpstart data or its unit, every ad view is hidden, but the ad rows are still
        // counted and laid out.
        if (jumpstartInfo0 == null || jumpstartInfo0.unit == null) {
            for (ad in regularAds) ad!!.visibility = View.GONE
            for (ad in breakerAds) ad!!.visibility = View.GONE
        } else {
            for (ad in regularAds) ad!!.visibility = View.VISIBLE
            for (ad in breakerAds) ad!!.visibility = View.VISIBLE
            // A slot loads only when the search has enough hits to reach it; with 12 total hits,
            // the two regular ads load and the first breaker does not.
            val searchHits = searchResult.totalCount
            if (searchHits >= 5) {
                adUtils.loadAd(regularAds[0], jumpstartInfo, AdSlot.MBOX1, AdUxContext.SRP, Subprod.SRP, null)
            }
            if (searchHits >= 10) {
                adUtils.loadAd(regularAds[1], jumpstartInfo, AdSlot.MBOX2, AdUxContext.SRP, Subprod.SRP, null)
            }
            if (searchHits >= 15) {
                // Only the first breaker loads here; the others load as breaker rows bind, in
                // AdViewHolder.bind.
                adUtils.loadAd(breakerAds[0], jumpstartInfo, AdSlot.BREAKER, AdUxContext.SRP, Subprod.SRP, null)
            }
        }
    }

    /**
     * Uses !!, so it needs the ad arrays that init fills when ads are shown.
     */
    open fun destroyAds() {
        for (regularAd in regularAds) regularAd!!.destroyAd()
        for (breakerAd in breakerAds) breakerAd!!.destroyAd()
    }

    /**
     * Refreshes the first row whose VIN matches, both in the main list and in the aggregation
     * carousel; a null VIN does nothing.
     */
    open fun notifySearchVehicleChanged(vin: String?) {
        if (vin == null) return

        for (i in vehicles.indices) {
            if (vin == vehicles[i].vin) {
                // Turns the list index into its adapter position, counting the start row, the ads
                // and the aggregation.
                notifyItemChanged(getSearchVehiclePosition(i))
                break
            }
        }

        val aggAdapter = aggregatedListingsAdapter
        if (shouldShowAggregations() && aggAdapter != null) {
            // Carousel rows are indexed directly by the aggregation's vehicle list, which has no
            // start row and no ads.
            val aggListings = firstAggregation()!!.vehicleRecords
            for (i in aggListings.indices) {
                if (vin == aggListings[i].vin) {
                    aggAdapter.notifyItemChanged(i)
                    break
                }
            }
        }
    }

    /**
     * Stores the state and rebinds the last row, which EndViewHolder.bind then redraws.
     */
    open fun setEndViewState(endViewState: EndViewState) {
        this.endViewState = endViewState
        // The ending view is the last item.
        notifyItemChanged(itemCount - 1)
    }

    /**
     * If the carousel holder already exists, its adapter is refilled with the first aggregation's
     * vehicles and flagged to scroll back to its start on the next bind.
     */
    open fun setPromotedAggregations(promotedAggregations: List<PromotedAggregation>) {
        this.promotedAggregations = promotedAggregations

        val aggAdapter = aggregatedListingsAdapter
        if (aggAdapter != null && shouldShowAggregations()) {
            // Show aggregations on main SRP
            val agg = firstAggregation()!!

            aggAdapter.currentAggregation = agg
            aggAdapter.vehicles.clear()
            aggAdapter.vehicles.addAll(agg.vehicleRecords)
            aggAdapter.notifyDataSetChanged()

            shouldScrollToFrontOfAggregations = true
        }
    }

    /**
     * Reverses getSearchVehiclePosition. With ads on and no aggregation, position 13 gives 13 - 13
     * / 6 = 11, then 11 - 1 = 10 for the start row, so vehicle index 10. With adjustForAdapter
     * false, the position comes back unchanged.
     */
    private fun getSearchVehicleIndex(position: Int, adjustForAdapter: Boolean): Int {
        var curPos = position

        // Adjust for ads.
        if (adjustForAdapter && shouldShowAds()) curPos -= curPos / 6

        // Adjust for aggregation.
        if (shouldShowAggregations() && adjustForAdapter && position > getPromotedAggregationSrpPosition()) --curPos

        // Adjust for start item.
        if (adjustForAdapter) --curPos

        return curPos
    }

    open fun getSearchVehicleIndex(position: Int): Int {
        return getSearchVehicleIndex(position, true)
    }

    /**
     * This gets the 'real' position of the vehicle, including the aggregations card.
     */
    open fun getSearchVehiclePosition(position: Int, ignoreAds: Boolean): Int {
        // Maps a vehicle index to its adapter row. With ads on and no aggregation, index 10 gives
        // 10 + 10 / 5 = 12, then 13 after the start row, and index 4 gives 4 + 0 + 1 = 5. The
        // aggregation row moves every vehicle at or past its index down by one. With ignoreAds, ad
        // rows are left out.
        var curPos = position

        // Adjust for aggregation.
        if (shouldShowAggregations() && curPos >= firstAggregation()!!.position) ++curPos

        // Adjust for ads.
        if (!ignoreAds && shouldShowAds()) curPos += curPos / 5

        // Adjust for start item.
        ++curPos

        return curPos
    }

    open fun getSearchVehiclePosition(position: Int): Int {
        return getSearchVehiclePosition(position, false)
    }

    /**
     * The base bind runs before a subclass's property initializers, which then reset its annotated
     * fields to null, so each subclass that has such fields binds again in its own init.
     */
    abstract class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            ButterKnife.bind(this, itemView)
        }

        /**
         * Binds rows that carry no vehicle; vehicle rows go through bindSearchVehicle instead.
         */
        abstract fun bind()
    }

    open inner class CompactVehicleViewHolder(itemView: View) : ViewHolder(itemView) {
        @BindView(R.id.vehicleListingView) var vehicleListingView: VehicleListingView? = null

        @BindView(R.id.reported_mask) var reportedMask: View? = null
        @BindView(R.id.disabled_mask) var disabledMask: View? = null

        @BindString(R.string.make_an_offer) @JvmField var makeOfferString: String? = null

        init {
            ButterKnife.bind(this, itemView)
        }

        /**
         * Vehicle rows are meant to bind through bindSearchVehicle; if this runs, the row is shown
         * as disabled.
         */
        override fun bind() {
            Timber.f("bind() called on CompactVehicleViewHolder instead of bindSearchVehicle()")
            disabledMask!!.visibility = View.VISIBLE
        }

        open fun bindSearchVehicle(vehicle: Vehicle) {
            // VINs the user has reported are read from storage on every bind; a reported VIN shows
            // its mask only while the listing is active.
            val reportedVins = storage.getStringSet("reportedVins") as HashSet<String>
            val vin = vehicle.vin
            val isReported = reportedVins.contains(vin)
            val price = vehicle.price
            val payment: String?  // Can be a number or vague.
            if (price != null && price > 0) {
                val monthlyPayment = MonthlyPaymentCalculator.calculate(vehicle.price, user)
                payment = context.getString(R.string.n_dollars_per_month, monthlyPayment)
            } else {
                payment = makeOfferString
            }

            val listingView = vehicleListingView!!
            val itemContext = itemView.context
            // The cached photo URL serves both as the compact image and as the first carousel
            // image.
            val cachedPhotoUrl = vehicleDisplayUtils.getCachedPhotoUrl(vehicle)
            val indicateViewed = shouldIndicateViewed()

            // Listing photo: a single cross-faded image when compact, otherwise a carousel of all photos.
            if (listingView.isCompact) {
                // Glide transition built from a cross-fade factory with a 300 ms duration and
                // cross-fading turned off.
                val transitionOptions = com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions()
                val crossFadeFactory = com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(false).build()
                com.bumptech.glide.util.Preconditions.checkNotNull(crossFadeFactory, "Argument must not be null")
                transitionOptions.transition(crossFadeFactory)
                Glide.with(itemContext)
                    .load(cachedPhotoUrl)
                    .apply(listingView.compactImageOptions)
                    .transition(transitionOptions)
                    .into(listingView.findViewById<ImageView>(R.id.vehicleImage))
            } else {
                val carousel = listingView.findViewById<ImageCarouselView>(R.id.imageCarousel)
                val photoUrls = vehicle.photoUrls
                // Drops the first photo because cachedPhotoUrl takes its place; with zero or one
                // photo, the carousel gets only the cached URL.
                val otherPhotoUrls = if (photoUrls.size > 1) photoUrls.subList(1, photoUrls.size) else ArrayList<String>()
                carousel.setImages(listOf(cachedPhotoUrl, *otherPhotoUrls.toTypedArray()))
            }
            listingView.findViewById<BadgesView>(R.id.badgesView).setState(vehicle, indicateViewed)

            val yearMakeModel = vehicleDisplayUtils.yearMakeModelString(vehicle)
            val mileageCityState = vehicleDisplayUtils.mileageCityStateString(vehicle, location)
            val priceText = vehicleDisplayUtils.priceString(vehicle)
            if (listingView.isCompact) {
                listingView.findViewById<TextView>(R.id.compactYearMakeModelView).text = yearMakeModel
                listingView.findViewById<TextView>(R.id.compactMileageCityStateView).text = mileageCityState
                listingView.findViewById<TextView>(R.id.compactPriceView).text = priceText
                listingView.findViewById<TextView>(R.id.compactMonthlyPaymentView).text = payment
            } else {
                listingView.findViewById<TextView>(R.id.yearMakeModelView).text = yearMakeModel
                listingView.findViewById<TextView>(R.id.mileageCityStateView).text = mileageCityState
                listingView.findViewById<TextView>(R.id.priceView).text = priceText
                listingView.findViewById<TextView>(R.id.monthlyPaymentView).text = payment
            }

            // A tap logs vehicle_click and then passes the vehicle to the interaction listener.
            val clickListener = View.OnClickListener {
                logVehicleEngagement("vehicle_click", vehicle)
                vehicleInteractionListener.onSearchVehicleClick(vehicle)
            }
            val indicateViewedOnClick = shouldIndicateViewed()
            // Compact rows take taps on an overlay, and full rows take them on the photo carousel.
            if (listingView.isCompact) {
                listingView.findViewById<View>(R.id.clickableOverlay).setOnClickListener(clickListener)
            } else {
                listingView.findViewById<ImageCarouselView>(R.id.imageCarousel).setOnClickListener(clickListener)
            }
            if (indicateViewedOnClick) {
                listingView.findViewById<BadgesView>(R.id.badgesView).setState(vehicle, indicateViewedOnClick)
            }

            // An inactive listing always shows the disabled mask and hides the reported mask; an
            // active one shows the reported mask only if its VIN is reported.
            if (vehicle.active) {
                reportedMask!!.visibility = if (isReported) View.VISIBLE else View.GONE
                disabledMask!!.visibility = View.GONE
            } else {
                reportedMask!!.visibility = View.GONE
                disabledMask!!.visibility = View.VISIBLE
            }
        }

        /**
         * Sends a listing event whose position fields depend on screenContext; the favorites
         * screen sends nothing.
         */
        fun logVehicleEngagement(eventName: String, vehicle: Vehicle) {
            if (screenContext == "favorites") {
                // We currently do not track vehicles list engagement events for the favorites screen.
                return
            }

            val vehicleIndex: Int?
            val srpPosition: Int?
            val srpVehiclePosition: Int?
            val carouselPosition: Int?

            val aggregationPosition = aggregationPositionOnSrp
            // Track aggregate listings actions.
            if (screenContext == "agg_listings" && aggregationPosition != null) {
                // On the aggregation carousel, the holder's own adapter position is both the index
                // and the carousel slot. The SRP vehicle position leaves out the ad rows before
                // the carousel: with ads and aggregationPositionOnSrp 8, that is 8 - 7 / 5 = 7.
                vehicleIndex = adapterPosition
                srpPosition = aggregationPosition
                srpVehiclePosition = aggregationPosition - if (shouldShowAds()) (aggregationPosition - 1) / 5 else 0
                carouselPosition = adapterPosition

                // Track similar listings actions.
            } else if (screenContext == "similar_listings") {
                // Similar listings have no SRP position, only the carousel slot.
                vehicleIndex = adapterPosition
                carouselPosition = adapterPosition
                srpPosition = null
                srpVehiclePosition = null

                // Track search results actions.
            } else {
                // On the search results, adapter position 13 with ads and no aggregation gives
                // vehicle index 10 and an SRP vehicle position of 10 + 1 = 11, the row it would
                // have without ads.
                vehicleIndex = getSearchVehicleIndex(adapterPosition)
                srpPosition = adapterPosition
                srpVehiclePosition = getSearchVehiclePosition(vehicleIndex, true)
                carouselPosition = null
            }

            EventsLogger.logVehiclesListEngagement(
                screenContext,
                eventName,
                vehicle,
                vehicleIndex,
                srpPosition,
                srpVehiclePosition,
                carouselPosition
            )
        }
    }

    open inner class VehicleViewHolder(itemView: View) : CompactVehicleViewHolder(itemView) {
        @BindView(R.id.favoriteControlContainer) var favoriteControlContainer: ViewGroup? = null
        @BindView(R.id.favoriteLink) var favoriteLink: TextView? = null

        @BindView(R.id.contactLink) var contactLink: TextView? = null

        /**
         * Set by createVehicleViewHolder before the first bind; reading it earlier throws.
         */
        lateinit var favoriteControl: FavoriteControl

        /**
         * Text colours for the favorite and contact links: disabledGray once the action is done,
         * autolistRed otherwise.
         */
        @BindColor(R.color.disabled_gray) @JvmField var disabledGray = 0
        @BindColor(R.color.autolist_red) @JvmField var autolistRed = 0

        init {
            ButterKnife.bind(this, itemView)
        }

        override fun bindSearchVehicle(vehicle: Vehicle) {
            super.bindSearchVehicle(vehicle)

            // The price-tracking link follows FavoritesManager's state for this VIN.
            displayFavoriteLink(favoritesManager.isFavorite(vehicle.vin))

            // Tapping the link acts as a tap on the favorite control, then reads the favorite
            // state again.
            favoriteLink!!.setOnClickListener {
                favoriteControl.callOnClick()
                displayFavoriteLink(favoritesManager.isFavorite(vehicle.vin))
            }
            favoriteControl.setVehicle(vehicle)
            // The listener is replaced on each bind, so the callbacks refer to the vehicle now
            // shown; without an adapter onFavoriteListener, the callbacks do nothing, not even
            // update the link.
            favoriteControl.setOnFavoriteListener(object : FavoriteControl.OnFavoriteListener {
                override fun onFavorite(favoritedVehicle: Vehicle) {
                    onFavoriteListener?.let {
                        it.onFavorite(favoritedVehicle)
                        displayFavoriteLink(true)
                        logVehicleEngagement("favorite", vehicle)
                    }
                }

                override fun onUnFavorite(unfavoritedVehicle: Vehicle) {
                    onFavoriteListener?.let {
                        it.onUnFavorite(unfavoritedVehicle)
                        displayFavoriteLink(false)
                        logVehicleEngagement("unfavorite", vehicle)
                    }
                }
            })

            // make the contact button disabled if already contacted
            val isCalled = storage.hasVinBeenSubmitted(vehicle.vin)
            // A VIN that has already been submitted turns the link into a grey, unclickable
            // contacted label.
            contactLink!!.isClickable = !isCalled
            contactLink!!.setText(if (isCalled) R.string.contacted else R.string.check_availability)
            contactLink!!.setTextColor(if (isCalled) disabledGray else autolistRed)

            // The contact listener is set only for VINs not yet submitted; a tap forwards to the
            // listener, logs check_avail and gives haptic feedback.
            if (!isCalled) {
                contactLink!!.setOnClickListener {
                    vehicleInteractionListener.onSearchVehicleContact(vehicle)
                    logVehicleEngagement("check_avail", vehicle)
                    contactLink!!.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                }
            }
        }

        /**
         * True shows the tracking text in grey, and false shows the track prompt in red.
         */
        fun displayFavoriteLink(isTracked: Boolean) {
            favoriteLink!!.setText(if (isTracked) R.string.tracking_price else R.string.track_price)
            favoriteLink!!.setTextColor(if (isTracked) disabledGray else autolistRed)
        }
    }

    open inner class StartViewHolder(var startView: View) : ViewHolder(startView) {
        override fun bind() {
            // Applies startViewHeight again, so a changed height takes effect when row 0 rebinds.
            startView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                startViewHeight
            )
        }
    }

    open inner class EndViewHolder constructor(view: View) : ViewHolder(view) {
        override fun bind() {
            // Does nothing if any of the three views failed to bind.
            if (endOfVehicles != null && loadMoreSpinner != null && loadMoreError != null) {
                endOfVehicles!!.visibility = View.GONE
                // The spinner is made INVISIBLE rather than GONE, so it keeps its space; the when
                // below then shows exactly one view for the current state.
                loadMoreSpinner!!.visibility = View.INVISIBLE
                loadMoreError!!.visibility = View.GONE

                when (endViewState) {
                    EndViewState.END -> endOfVehicles!!.visibility = View.VISIBLE
                    EndViewState.LOADING -> loadMoreSpinner!!.visibility = View.VISIBLE
                    EndViewState.ERROR -> loadMoreError!!.visibility = View.VISIBLE
                }
            }
        }

        @BindView(R.id.end_of_vehicles_wrapper) var endOfVehicles: ViewGroup? = null
        @BindView(R.id.load_more_spinner) var loadMoreSpinner: View? = null
        @BindView(R.id.load_more_connection_error) var loadMoreError: ViewGroup? = null

        init {
            ButterKnife.bind(this, view)
        }

        /** Forwards a tap on the load-more retry button to the adapter's end view listener. */
        fun onLoadMoreRetryButtonClick() {
            endViewInteractionListener?.onLoadMoreRetryButtonClick()
        }
    }

    /**
     * Takes one of the shared ad views created in init and moves it into this holder's container.
     */
    open inner class AdViewHolder constructor(view: View, ad: AutolistAd) : ViewHolder(view) {
        override fun bind() {
            // Nothing loads until setAdDataFromSearchResult has supplied jumpstart data with a
            // unit.
            if (jumpstartInfo == null || jumpstartInfo!!.unit == null) {
                return
            }

            // Binding a breaker row loads the next breaker in the cycle ahead of time:
            // BREAKER_AD_0 loads slot 1, _1 loads slot 2, _2 loads slot 3 and _3 loads slot 0
            // again. Regular ad rows load nothing here.
            when (itemViewType) {
                ITEM_TYPE_BREAKER_AD_0 ->
                    adUtils.loadAd(
                        breakerAds[1],
                        jumpstartInfo,
                        AdSlot.BREAKER,
                        AdUxContext.SRP,
                        Subprod.SRP,
                        null
                    )

                ITEM_TYPE_BREAKER_AD_1 ->
                    adUtils.loadAd(
                        breakerAds[2],
                        jumpstartInfo,
                        AdSlot.BREAKER,
                        AdUxContext.SRP,
                        Subprod.SRP,
                        null
                    )

                ITEM_TYPE_BREAKER_AD_2 -> {
                    adUtils.loadAd(
                        breakerAds[3],
                        jumpstartInfo,
                        AdSlot.BREAKER,
                        AdUxContext.SRP,
                        Subprod.SRP,
                        null
                    )
                    // Drop the first regular ad once this breaker ad is loaded.
                    regularAds[0]!!.destroyAd()
                    regularAds[0]!!.visibility = View.GONE
                }

                ITEM_TYPE_BREAKER_AD_3 -> {
                    adUtils.loadAd(
                        breakerAds[0],
                        jumpstartInfo,
                        AdSlot.BREAKER,
                        AdUxContext.SRP,
                        Subprod.SRP,
                        null
                    )
                    // Same as the BREAKER_AD_2 case, applied to the second regular ad.
                    regularAds[1]!!.destroyAd()
                    regularAds[1]!!.visibility = View.GONE
                }
            }
        }

        @BindView(R.id.srp_ad_container)
        var container: ViewGroup? = null

        init {
            ButterKnife.bind(this, view)
            // Detach the ad from any previous parent first.
            if (ad.parent != null) (ad.parent as ViewGroup).removeView(ad)
            container!!.addView(ad)
        }
    }

    open inner class AggregateListingsViewHolder(view: View) : ViewHolder(view) {
        override fun bind() {
            // Reads the first aggregation at bind time, so promotedAggregations must be non-empty
            // whenever this row exists.
            val agg = firstAggregation()

            Glide.with(context)
                .load(agg!!.displayLogoUri)
                .apply(PROMOTED_AGG_LOGO_OPTIONS)
                .into(providerImageView)
            title!!.text = context.getString(R.string.aggregate_listings_title, agg.totalCount) // aggregated data
            tagline!!.text = agg.localizedTagline
            providerImageView!!.contentDescription = agg.displayName

            // Uses the flag from setPromotedAggregations once, and only after the row has a layout
            // manager.
            if (shouldScrollToFrontOfAggregations && layoutManager != null) {
                layoutManager!!.scrollToPosition(0)
                shouldScrollToFrontOfAggregations = false
            }
        }

        @BindView(R.id.aggregate_listings_container)
        var aggregateListingsContainer: View? = null
        @BindView(R.id.text_view_agg_listings_title)
        var title: TextView? = null
        @BindView(R.id.text_view_agg_listings_tagline)
        var tagline: TextView? = null
        @BindView(R.id.image_view_agg_listings_provider)
        var providerImageView: ImageView? = null
        @BindView(R.id.agg_listings_recycler_view)
        var aggListingsRecyclerView: RecyclerView? = null

        /**
         * Horizontal layout manager made in init and kept for the scroll to front during bind.
         */
        var layoutManager: LinearLayoutManager? = null

        @BindDrawable(R.drawable.divider_horiz_transparent_wide)
        @JvmField
        var dividerDrawable: Drawable? = null


        init {
            ButterKnife.bind(this, view)
            // Each new holder builds a new carousel adapter from the first aggregation and
            // publishes it through aggregatedListingsAdapter, which setPromotedAggregations and
            // notifySearchVehicleChanged then update.
            aggregatedListingsAdapter = AggregatedListingsAdapter(
                context,
                firstAggregation(),
                vehicleInteractionListener,
                onFavoriteListener,
                endViewInteractionListener
            )
            layoutManager =
                LinearLayoutManager(context).also { it.orientation = RecyclerView.HORIZONTAL }
            aggListingsRecyclerView!!.layoutManager = layoutManager
            // Tells RecyclerView that changes to the carousel's items never change its own size.
            aggListingsRecyclerView!!.setHasFixedSize(true)
            aggListingsRecyclerView!!.adapter = aggregatedListingsAdapter

            val divider = DividerItemDecoration(context, RecyclerView.HORIZONTAL)
            // Throws if the divider drawable did not bind.
            divider.setDrawable(dividerDrawable ?: throw IllegalArgumentException("Drawable cannot be null."))
            aggListingsRecyclerView!!.addItemDecoration(divider)

            StartSnapHelper().also { it.attachToRecyclerView(aggListingsRecyclerView) }
        }
    }

    companion object {
        // Types of list items
        private const val ITEM_TYPE_SEARCH_VEHICLE = 0
        private const val ITEM_TYPE_VIEW_END = 1
        private const val ITEM_TYPE_VIEW_START = 2
        private const val ITEM_TYPE_REGULAR_AD_0 = 3
        private const val ITEM_TYPE_REGULAR_AD_1 = 4
        private const val ITEM_TYPE_BREAKER_AD_0 = 5
        private const val ITEM_TYPE_BREAKER_AD_1 = 6
        private const val ITEM_TYPE_BREAKER_AD_2 = 7
        private const val ITEM_TYPE_BREAKER_AD_3 = 8
        private const val ITEM_TYPE_AGGREGATE_LISTINGS = 10

        /**
         * Shared Glide options for the aggregation logo, scaled to fit inside its view.
         */
        @JvmField
        val PROMOTED_AGG_LOGO_OPTIONS: RequestOptions =
            RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.c)
                .fitCenter()
    }

    /**
     * Callbacks from the end row; EndViewHolder forwards the retry tap.
     */
    interface OnEndViewInteractionListener {
        fun onExpandSearchClick()
        fun onLoadMoreRetryButtonClick()
    }

    interface OnSearchVehicleInteractionListener {
        fun onSearchVehicleClick(vehicle: Vehicle)
        fun onSearchVehicleContact(vehicle: Vehicle)
    }

    /**
     * Assigns the compact holder's views and make-an-offer string by id; unbind clears the views
     * and throws if it is called twice.
     */
    open class CompactVehicleViewHolder_ViewBinding : Unbinder {
        private var target: CompactVehicleViewHolder? = null

        constructor(target: CompactVehicleViewHolder, source: View) {
            this.target = target

            target.vehicleListingView = source.findViewById<VehicleListingView>(R.id.vehicleListingView)
            target.reportedMask = source.findViewById<View>(R.id.reported_mask)
            target.disabledMask = source.findViewById<View>(R.id.disabled_mask)
            target.makeOfferString = source.context.resources.getString(R.string.make_an_offer)
        }

        override fun unbind() {
            val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
            this.target = null

            target.vehicleListingView = null
            target.reportedMask = null
            target.disabledMask = null
        }
    }

    /**
     * Keeps its own target, separate from the parent's; unbind clears the link and contact views
     * here, then lets the parent clear the shared listing views.
     */
    class VehicleViewHolder_ViewBinding(target: VehicleViewHolder, source: View) :
        CompactVehicleViewHolder_ViewBinding(
            target,
            source
        ),
        Unbinder {
        private var target: VehicleViewHolder? = null

        override fun unbind() {
            val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
            this.target = null

            target.favoriteControlContainer = null
            target.contactLink = null
            target.favoriteLink = null

            super.unbind()
        }

        init {
            this.target = target

            target.favoriteControlContainer = source.findViewById<ViewGroup>(R.id.favoriteControlContainer)
            target.contactLink = source.findViewById<TextView>(R.id.contactLink)
            target.favoriteLink = source.findViewById<TextView>(R.id.favoriteLink)

            val context = source.context
            target.disabledGray = androidx.core.content.ContextCompat.getColor(context, R.color.disabled_gray)
            target.autolistRed = androidx.core.content.ContextCompat.getColor(context, R.color.autolist_red)
        }
    }

    /**
     * Also wires the retry button to EndViewHolder.onLoadMoreRetryButtonClick through
     * ButterKnife's debouncing listener, which ignores taps in quick succession.
     */
    class EndViewHolder_ViewBinding(target: EndViewHolder, source: View) :
        Unbinder {
        private var target: EndViewHolder? = null

        private var retryButton: View? = null

        init {
            this.target = target

            target.endOfVehicles = source.findViewById<ViewGroup>(R.id.end_of_vehicles_wrapper)
            target.loadMoreSpinner = source.findViewById<View>(R.id.load_more_spinner)
            target.loadMoreError = source.findViewById<ViewGroup>(R.id.load_more_connection_error)
            val retryButtonView = source.findViewById<View>(R.id.button_load_more_retry)
            if (retryButtonView != null) {
                retryButton = retryButtonView
                retryButtonView.setOnClickListener(object : butterknife.internal.DebouncingOnClickListener() {
                    override fun doClick(v: View) {
                        target.onLoadMoreRetryButtonClick()
                    }
                })
            }
        }

        override fun unbind() {
            val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
            this.target = null

            target.endOfVehicles = null
            target.loadMoreSpinner = null
            target.loadMoreError = null

            // The listener is removed only if the button existed when the views were bound.
            val view = retryButton
            if (view != null) {
                view.setOnClickListener(null)
                retryButton = null
            }
        }
    }

    /**
     * Sets and clears the ad container reference that AdViewHolder adds its ad view to.
     */
    class AdViewHolder_ViewBinding(target: AdViewHolder, source: View) :
        Unbinder {
        private var target: AdViewHolder? = null

        init {
            this.target = target

            target.container = source.findViewById<ViewGroup>(R.id.srp_ad_container)
        }

        override fun unbind() {
            val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
            this.target = null

            target.container = null
        }
    }

    /**
     * Also loads the divider drawable that AggregateListingsViewHolder's init requires.
     */
    class AggregateListingsViewHolder_ViewBinding(target: AggregateListingsViewHolder, source: View) :
        Unbinder {
        private var target: AggregateListingsViewHolder? = null

        init {
            this.target = target

            target.aggregateListingsContainer =
                source.findViewById<View>(R.id.aggregate_listings_container)
            target.title =
                source.findViewById<TextView>(R.id.text_view_agg_listings_title)
            target.tagline =
                source.findViewById<TextView>(R.id.text_view_agg_listings_tagline)
            target.providerImageView =
                source.findViewById<ImageView>(R.id.image_view_agg_listings_provider)
            target.aggListingsRecyclerView = source.findViewById<RecyclerView>(R.id.agg_listings_recycler_view)

            target.dividerDrawable = source.context.getDrawable(R.drawable.divider_horiz_transparent_wide)
        }

        override fun unbind() {
            val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
            this.target = null

            target.title = null
            target.tagline = null
            target.providerImageView = null
            target.aggListingsRecyclerView = null
        }
    }
}

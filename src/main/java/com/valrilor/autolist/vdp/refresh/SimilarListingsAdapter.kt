/*
 * Feeds a RecyclerView with similar-vehicle rows, leaving out vehicles already marked favorite.
 * Analytics, location, display and favorites helpers are injected from the app component during
 * construction, before any list update or bind. Each bind fills a row with photo, title, mileage
 * and place, price, fees disclaimer and favorite control. Row taps, disclaimer taps and favorite
 * toggles go to the host's interaction listener, to analytics, or to both. Analytics events carry
 * the source page given at construction and the row's position.
 */
package com.valrilor.autolist.vdp.refresh

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.clean.adapter.ui.vehicles.VehicleDisplayUtils
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.databinding.SimilarListingViewHolderBinding
import com.valrilor.autolist.utils.FavoritesManager
import com.valrilor.autolist.utils.currency.CurrencyUtils
import com.valrilor.autolist.utils.location.LocationUtils
import com.valrilor.autolist.views.FavoriteControl
import javax.inject.Inject
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

class SimilarListingsAdapter(
    private val similarListingInteractionListener: SimilarListingInteractionListener,
    private val sourcePage: String,
) : RecyclerView.Adapter<SimilarListingsAdapter.SimilarListingsViewHolder>() {
    /**
     * The current rows, replaced whole by updateVehicleList and read by getItemCount and
     * onBindViewHolder.
     */
    private var vehicles = listOf<Vehicle>()
    /**
     * These lateinit fields are set by the injection in init; reading one before that would throw
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var analytics: Analytics
    @Inject
    lateinit var locationUtils: LocationUtils
    @Inject
    lateinit var vehicleDisplayUtils: VehicleDisplayUtils
    @Inject
    lateinit var favoritesManager: FavoritesManager

    init {
        AutoList.getApp().component.inject(this)
    }

    override fun getItemCount(): Int =
        vehicles.size

    /**
     * Keeps only vehicles whose vin is not a favorite; for example, five vehicles with two
     * favorites leave three rows.
     */
    fun updateVehicleList(vehicles: List<Vehicle>) {
        val vehiclesFilteredByFavorites = vehicles.filter {
            !favoritesManager.isFavorite(it.vin)
        }
        this.vehicles = vehiclesFilteredByFavorites
        // Redraws every row, because the list is swapped without computing a diff.
        notifyDataSetChanged()
    }

    /**
     * Logs an engagement for the similar_listings section, reporting the row position as both the
     * result index and the horizontal position.
     */
    private fun sendEvent(engagementType: String, position: Int) {
        analytics.trackEvent(
            EngagementEvent(
                this.sourcePage,
                "similar_listings",
                engagementType,
                mapOf(
                    "search_result_index" to position,
                    "horizontal_position" to position,
                )
            )
        )
    }

    override fun onBindViewHolder(holder: SimilarListingsViewHolder, position: Int) {
        // The position is always below getItemCount, so this indexing stays in range.
        val vehicle = vehicles[position]
        holder.onBind(vehicle, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimilarListingsViewHolder {
        val inflator = LayoutInflater.from(parent.context)
        // attachToParent is false because the RecyclerView adds the row view itself.
        val binding = SimilarListingViewHolderBinding.inflate(inflator, parent, false)
        return SimilarListingsViewHolder(binding.root)
    }

    inner class SimilarListingsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun onBind(vehicle: Vehicle, position: Int) {
            // A recycled view gets a new listener on every bind, so a tap always reports the
            // currently bound vehicle and position.
            itemView.setOnClickListener {
                this.similarListingClick(
                    this@SimilarListingsAdapter,
                    position,
                    vehicle,
                    it,
                )
            }

            // The binding is rebuilt from the row view on each bind, since the holder keeps only
            // the root view.
            val binding = SimilarListingViewHolderBinding.bind(itemView)
            val placeholderId = R.drawable.refresh_vehicle_placeholder_image
            // Caches both the source and the transformed images on disk, crops to fill the view,
            // and shows the placeholder while loading.
            val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().placeholder(placeholderId)

            val transition = com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions()
            transition.crossFade()

            com.bumptech.glide.Glide.with(itemView.context)
                .load(vehicle.primaryPhotoUrl)
                .apply(options)
                .transition(transition)
                .into(binding.imageView)

            // The listener only sends analytics events, tagged with this row's position.
            binding.favoriteIcon.onFavoriteListener = (object : FavoriteControl.OnFavoriteListener {
                override fun onFavorite(vehicle: Vehicle) {
                    sendEvent("favorite_tap", position)
                }

                override fun onUnFavorite(vehicle: Vehicle) {
                    sendEvent("remove_favorite_tap", position)
                }
            })
            binding.favoriteIcon.setFavoriteData(vehicle, sourcePage)

            binding.yearMakeModelView.text = vehicleDisplayUtils.yearMakeModelTrimString(vehicle)
            // The last search location is fetched on every bind and passed into the mileage, city
            // and state text.
            val location = locationUtils.lastSearchLocation(true)
            binding.mileageCityStateView.text = vehicleDisplayUtils.mileageCityStateString(vehicle, location)

            // Prefer the formatted price including fees; fall back to the plain price string
            val priceText = vehicle.pricePlusFees?.let { CurrencyUtils.formatInt(it.toInt()) }
                ?: vehicleDisplayUtils.priceString(vehicle)

            binding.priceView.text = priceText

            val disclaimerView = binding.feesDisclaimer
            // Only an explicit true counts as compliant, so both null and false show the
            // fees-may-apply text.
            val isFeesCompliant = vehicle.feesCompliant == true
            disclaimerView.text = if (isFeesCompliant) {
                disclaimerView.context.getString(R.string.includes_dealer_fees)
            } else {
                disclaimerView.context.getString(R.string.fees_may_apply)
            }
            // Underlines the disclaimer, which is tappable through the click listener set below.
            disclaimerView.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
            disclaimerView.setOnClickListener { view ->
                pricingDisclaimerClick(this@SimilarListingsAdapter, vehicle, view)
            }
        }

        /**
         * Records a vehicle_click event at the row position, then hands the vehicle to the host
         * listener.
         */
        private fun similarListingClick(
            adapter: SimilarListingsAdapter,
            position: Int,
            vehicle: Vehicle,
            view: View
        ) {
            adapter.sendEvent("vehicle_click", position)
            adapter.similarListingInteractionListener.onSimilarListingClick(vehicle)
        }

        /**
         * Forwards the disclaimer tap to the host listener without sending any analytics event.
         */
        private fun pricingDisclaimerClick(
            adapter: SimilarListingsAdapter,
            vehicle: Vehicle,
            view: View
        ) {
            adapter.similarListingInteractionListener.onPricingDisclaimerClick(vehicle)
        }
    }

    /**
     * Implemented by the host to react to a row tap or a disclaimer tap; both callbacks receive
     * the bound vehicle.
     */
    interface SimilarListingInteractionListener {
        fun onSimilarListingClick(vehicle: Vehicle)
        fun onPricingDisclaimerClick(vehicle: Vehicle)
    }

    companion object
}

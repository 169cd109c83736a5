/*
 * Shows a horizontal list of similar vehicles as cards, leaving out any the user has already
 * favorited. The init block injects its dependencies through the app component, so they are ready
 * before any row binds. updateVehicleList replaces the data and redraws every row. Each bind loads
 * the photo with Glide and fills in the favorite control, title, mileage/location, price and fee
 * disclaimer. Card and disclaimer taps go to the host's listener, while card and favorite taps
 * also send an engagement event tagged with the row position.
 */
package com.valrilor.autolist.vdp.similarlistings

import android.graphics.Paint
import android.view.LayoutInflater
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
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.engine.DiskCacheStrategy
import android.view.View
import javax.inject.Inject

class SimilarListingsAdapter(
    private val similarListingInteractionListener: SimilarListingInteractionListener,
    private val sourcePage: String
) :
    RecyclerView.Adapter<SimilarListingsAdapter.SimilarListingsViewHolder>() {

    /**
     * Implemented by the host screen, which decides what a card tap or a disclaimer tap opens.
     */
    interface SimilarListingInteractionListener {
        fun onSimilarListingClick(vehicle: Vehicle)
        fun onPricingDisclaimerClick(vehicle: Vehicle)
    }
    companion object {}

    /**
     * Runs before any bind, so the lateinit fields below are filled before onBind reads them.
     */
    init {
        AutoList.getApp().component.inject(this)
    }

    @Inject
    lateinit var locationUtils: LocationUtils
    @Inject
    lateinit var vehicleDisplayUtils: VehicleDisplayUtils
    @Inject
    lateinit var analytics: Analytics
    @Inject
    lateinit var favoritesManager: FavoritesManager

    // Event Logging
    fun sendEvent(engagementType: String, position: Int) {
        analytics.trackEvent(
            EngagementEvent(
                sourcePage,
                "similar_listings",
                engagementType,
                mapOf(
                    "search_result_index" to position,
                    "horizontal_position" to position,
                )
            )
        )
    }

    /**
     * Starts empty, so the list shows no rows until updateVehicleList is called.
     */
    private var vehicles: List<Vehicle> = listOf()

    override fun getItemCount(): Int {
        return vehicles.size
    }

    override fun onBindViewHolder(holder: SimilarListingsViewHolder, position: Int) {
        holder.onBind(vehicles[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimilarListingsViewHolder {
        val binding = SimilarListingViewHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SimilarListingsViewHolder(binding.root)
    }

    /**
     * The favorite check happens only here. If 5 vehicles arrive and 2 are favorites, 3 rows show,
     * and favoriting a shown row later does not remove it until the next update.
     */
    fun updateVehicleList(vehicles: List<Vehicle>) {
        this.vehicles = vehicles.filter { !favoritesManager.isFavorite(it.vin) }
        notifyDataSetChanged()
    }

    inner class SimilarListingsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun onBind(vehicle: Vehicle, position: Int) {
            // Holders are recycled, so the click listener is replaced on every bind to capture the
            // current vehicle and position.
            itemView.setOnClickListener {
                sendEvent("vehicle_click", position)
                similarListingInteractionListener.onSimilarListingClick(vehicle)
            }
            // Rebinds to the already inflated row view instead of inflating again.
            val binding = SimilarListingViewHolderBinding.bind(itemView)

            val options = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .placeholder(R.drawable.vehicle_placeholder_image)

            val transitionOptions: DrawableTransitionOptions =
                DrawableTransitionOptions().crossFade(11)

            Glide.with(itemView.context)
                .load(vehicle.primaryPhotoUrl)
                .apply(options)
                .transition(transitionOptions)
                .into(binding.imageView)

            // The listener is set before setFavoriteData, so the control has it from the moment it
            // receives its vehicle.
            binding.favoriteIcon.apply {
                onFavoriteListener = (object : FavoriteControl.OnFavoriteListener {
                    override fun onFavorite(vehicle: Vehicle) {
                        sendEvent("favorite_tap", position)
                    }

                    override fun onUnFavorite(vehicle: Vehicle) {
                        sendEvent("remove_favorite_tap", position)
                    }
                })
                setFavoriteData(vehicle, sourcePage)
            }

            binding.yearMakeModelView.text = vehicleDisplayUtils.yearMakeModelTrimString(vehicle)

            val currentLocation = locationUtils.lastSearchLocation(true)

            binding.mileageCityStateView.text =
                vehicleDisplayUtils.mileageCityStateString(vehicle, currentLocation)

            // A non-null pricePlusFees is shown as a formatted whole number; otherwise the display
            // utilities build the price string from the vehicle.
            binding.priceView.text = vehicle.pricePlusFees?.let {
                CurrencyUtils.formatInt(it.toInt())
            } ?: vehicleDisplayUtils.priceString(vehicle)


            binding.feesDisclaimer.apply {
                val disclaimerText =
                    if (vehicle.feesCompliant == true) {
                        context.getString(R.string.includes_dealer_fees)
                    } else {
                        context.getString(R.string.fees_may_apply)
                    }

                text = disclaimerText
                paintFlags = Paint.UNDERLINE_TEXT_FLAG

                setOnClickListener {
                    similarListingInteractionListener.onPricingDisclaimerClick(vehicle)
                }
            }
        }
    }
}

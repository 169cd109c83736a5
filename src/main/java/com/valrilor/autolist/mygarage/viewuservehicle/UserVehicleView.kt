/*
 * Shows one vehicle from the user's garage. It has a swipeable header, similar listings, price
 * history, and either the VIN with a copy button or a claim-vehicle prompt; when there is nothing
 * to show it offers an add-vehicle prompt instead. setUpView has to run first. It builds the
 * similar-listings and price-history helpers, stores the source page used by the analytics events,
 * and connects header swipes to the image-change listener; until it runs those parts are null and
 * displayVehicle skips them. displayVehicle and showAddVehiclePrompt switch the same sections in
 * opposite directions, and user actions leave through UserVehicleViewListener or the callbacks
 * given to setUpView.
 */
package com.valrilor.autolist.mygarage.viewuservehicle

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelStoreOwner
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.databinding.UserVehicleViewBinding
import com.valrilor.autolist.mygarage.MyGarageView
import com.valrilor.autolist.mygarage.UserVehicle
import com.valrilor.autolist.utils.ViewUtils
import com.valrilor.autolist.vdp.VdpActivity
import javax.inject.Inject

class UserVehicleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    MyGarageView {
    /**
     * Passing this as the parent attaches the inflated layout's views to this ConstraintLayout
     * itself.
     */
    private val binding = UserVehicleViewBinding.inflate(LayoutInflater.from(context), this)

    private val header = binding.headerView
    override val backgroundBottomGuideline = binding.backgroundBottomGuideline
    /**
     * The shared empty-state layout gets its add-more-vehicles title and subtitle once, at
     * construction. apply returns the root, so the field holds the prompt container.
     */
    private val trackVehiclePrompt = binding.trackVehiclePrompt.root.apply {
        binding.trackVehiclePrompt.emptyStateTitle.text = context.getString(R.string.add_more_vehicles_title)
        binding.trackVehiclePrompt.emptyStateSubtitle.text = context.getString(R.string.add_more_vehicles_subtitle)
    }
    private val addVehicleButton = binding.trackVehiclePrompt.addVehicleButton
    private val claimVehicleView = binding.myGarageClaimVehicle.root
    private val vinField = binding.myGarageVin.vehicleVin
    private val copyVinButton = binding.myGarageVin.copyVinButton
    private val priceHistoryView = binding.priceHistoryView

    /**
     * Null until setUpView assigns it, so any VIN visibility or tablet padding change made before
     * then is skipped.
     */
    private var vinView: ConstraintLayout? = null
    var similarListings: UserVehicleSimilarListings? = null
    private var priceHistory: UserVehiclePriceHistory? = null

    /**
     * Assigned in setUpView and sent as the page of each EngagementEvent this view records.
     */
    private var sourcePage: String = ""

    @Inject
    lateinit var similarListingsViewModelFactory: UserVehicleSimilarListingsViewModelFactory

    @Inject
    lateinit var analytics: Analytics

    var userVehicleViewListener: UserVehicleViewListener? = null

    init {
        // Injection is skipped in layout-editor previews, so analytics and the factory stay
        // uninitialized in that mode.
        if (!isInEditMode) {
            AutoList.getApp().component.inject(this)
        }

        // The listener is read at tap time, so a tap before userVehicleViewListener is assigned
        // does nothing.
        binding.myGarageClaimVehicle.claimVehicleButton.setOnClickListener {
            userVehicleViewListener?.onClaimVehicleClick()
        }
    }

    /**
     * Only called from displayVehicle on tablets. Side padding becomes 100dp for price history and
     * 120dp for the VIN and claim sections, with 16dp top and bottom, each converted to pixels. It
     * sets absolute values, so repeating it on every display gives the same layout.
     */
    private fun adjustViewForTablet() {
        val priceHistoryHorizontalPadding = ViewUtils.dipsToPixels(100f)
        val defaultHorizontalPadding = ViewUtils.dipsToPixels(120f)
        val verticalPadding = ViewUtils.dipsToPixels(16f)

        priceHistoryView.setPadding(
            priceHistoryHorizontalPadding,
            verticalPadding,
            priceHistoryHorizontalPadding,
            verticalPadding,
        )

        vinView?.setPadding(
            defaultHorizontalPadding,
            verticalPadding,
            defaultHorizontalPadding,
            verticalPadding,
        )

        claimVehicleView.setPadding(
            defaultHorizontalPadding,
            verticalPadding,
            defaultHorizontalPadding,
            verticalPadding,
        )
    }

    // Shows the VIN section when the vehicle has a VIN, otherwise the claim-vehicle prompt.
    private fun configureVinFields(vehicle: UserVehicle) {
        if (vehicle.vin != null) {
            vinField.text = vehicle.vin
            // The click listener is replaced on every call, so the copy action always uses the VIN
            // of the vehicle shown most recently.
            copyVinButton.setOnClickListener {
                userVehicleViewListener?.onCopyVinClick(vehicle.vin)
            }
            vinView?.visibility = VISIBLE
            claimVehicleView.visibility = GONE
        } else {
            vinView?.visibility = GONE
            claimVehicleView.visibility = VISIBLE
        }
    }

    private fun onPricingDetailsClicked(selectedVehicle: Vehicle) {
        userVehicleViewListener?.onPriceDetailsClick(selectedVehicle)
    }

    /**
     * Used as the similar-listings tap callback. It records a tap event, then opens the vehicle
     * details screen with the tapped vehicle's VIN and the whole vehicle as extras.
     */
    private fun onSimilarVehicleClicked(vehicle: Vehicle) {
        analytics.trackEvent(
            EngagementEvent(
                sourcePage,
                "similar_listings",
                "similar_listings_tap",
            ),
        )

        val intent = Intent(context, VdpActivity::class.java).apply {
            putExtra("vin_key", vehicle.vin)
            putExtra("search_vehicle_key", vehicle)
        }
        context.startActivity(intent)
    }

    /**
     * Switches from the add-vehicle prompt to the vehicle sections. It hides the prompt, fills the
     * header, starts a similar-vehicle lookup and sets the price-history vehicle, then chooses
     * between the VIN and claim sections. The controller calls it for every state that carries a
     * vehicle.
     */
    fun displayVehicle(vehicle: UserVehicle) {
        trackVehiclePrompt.visibility = GONE
        header.setVehicleText(vehicle)
        // The local copy lets the mutable property be smart-cast to non-null.
        val similarListings = similarListings
        if (similarListings != null) {
            similarListings.updateVisibility(true)
            similarListings.getSimilarVehiclesFor(vehicle)
        }
        priceHistory?.let {
            it.setVehicle(vehicle)
            it.updateVisibility(true)
        }
        configureVinFields(vehicle)
        if (ViewUtils.isTablet()) {
            adjustViewForTablet()
        }
    }

    override fun setHeaderBottom(headerBottom: Int) {
        super<MyGarageView>.setHeaderBottom(headerBottom)
    }

    /**
     * Calling this again replaces the similar-listings and price-history helpers with new
     * instances.
     */
    fun setUpView(
        viewModelStoreOwner: ViewModelStoreOwner,
        vehicleImageChangeListener: VehicleImageChangeListener,
        sourcePage: String,
        onVehicleAddClick: () -> Unit,
    ) {
        this.sourcePage = sourcePage
        // The click lambda uses the sourcePage parameter captured here, not the field.
        addVehicleButton.setOnClickListener {
            analytics.trackEvent(
                EngagementEvent(
                    sourcePage,
                    "my_garage",
                    "add_vehicle_tap",
                ),
            )
            onVehicleAddClick()
        }
        similarListings = UserVehicleSimilarListings(
            requireNotNull(binding.similarListings.root),
            sourcePage,
            viewModelStoreOwner,
            similarListingsViewModelFactory,
            ::onSimilarVehicleClicked,
            ::onPricingDetailsClicked,
        )
        priceHistory = UserVehiclePriceHistory(requireNotNull(binding.priceHistoryView))
        vinView = binding.myGarageVin.root
        // Left and right swipes only record scroll analytics. A completed swipe passes the header
        // position to the controller, which selects the vehicle at that position in the view
        // model.
        header.registerSwipeListener(object : GarageVehicleHeaderView.OnSwipeListener {
            override fun onSwipeLeft() {
                analytics.trackEvent(
                    EngagementEvent(
                        sourcePage,
                        "my_garage",
                        "vehicle_scroll_fwd",
                    ),
                )
            }

            override fun onSwipeCompleted(position: Int) {
                vehicleImageChangeListener.onIndexSet(position)
            }

            override fun onSwipeRight() {
                analytics.trackEvent(
                    EngagementEvent(
                        sourcePage,
                        "my_garage",
                        "vehicle_scroll_bk",
                    ),
                )
            }
        })
    }

    /**
     * Replaces the header's swipeable pages; the controller calls this on Refreshed states.
     */
    fun setVehicleSwipeData(data: List<MyGarageHeaderAdapter.PhotoMakeModelData>) {
        header.setVehicleData(data)
    }

    /**
     * Used when a state has no vehicle: it shows the prompt and hides the header's vehicle views,
     * the similar listings, the price history and the VIN section.
     */
    fun showAddVehiclePrompt() {
        trackVehiclePrompt.visibility = VISIBLE
        header.hideUserVehicleViews()
        similarListings?.updateVisibility(false)
        priceHistory?.updateVisibility(false)
        vinView?.visibility = GONE
    }

    /**
     * Scrolls the header by vehicle id, not by list position.
     */
    fun swipeToVehicleWithId(vehicleId: Int) {
        header.scrollToVehicle(vehicleId)
    }

    interface VehicleImageChangeListener {
        fun onIndexSet(position: Int)
    }

    interface UserVehicleViewListener {
        fun onClaimVehicleClick()
        fun onCopyVinClick(vin: String?)
        fun onPriceDetailsClick(vehicle: Vehicle)
    }
}

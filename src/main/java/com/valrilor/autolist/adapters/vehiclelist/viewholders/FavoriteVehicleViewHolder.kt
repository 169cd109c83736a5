/*
 * Shows a saved favorite vehicle as a search-result card, reusing SearchVehicleViewHolder's
 * binding and adding handling for listings that are no longer active. The constructor injects
 * analytics, caches views from three bindings over the same item view, wires the remove button
 * and, when asked, applies rounded, inset card styling. Each bind runs the parent bind first and
 * then switches the card between an active layout and an inactive one that masks the listing,
 * swaps the contact button for a remove button and drops tap targets. Removing an inactive vehicle
 * is routed through the parent's favorite control after an engagement event is logged.
 */
package com.valrilor.autolist.adapters.vehiclelist.viewholders

import android.location.Location
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import com.valrilor.autolist.AutoList
import com.valrilor.autolist.clean.adapter.ui.vehicles.VehicleDisplayUtils
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.databinding.BasicVehicleInfoBinding
import com.valrilor.autolist.databinding.SrpListingBinding
import com.valrilor.autolist.databinding.VehicleListingViewBinding
import com.valrilor.autolist.models.User
import com.valrilor.autolist.utils.LocalStorage
import com.valrilor.autolist.utils.MonthlyPaymentCalculator
import com.valrilor.autolist.utils.ViewUtils
import com.valrilor.autolist.views.ALButton
import com.valrilor.autolist.views.ImageCarouselView
import com.newrelic.agent.android.instrumentation.Instrumented

import javax.inject.Inject

@Instrumented
class FavoriteVehicleViewHolder(
    itemView: View,
    storage: LocalStorage,
    vehicleDisplayUtils: VehicleDisplayUtils,
    monthlyPaymentCalculator: MonthlyPaymentCalculator,
    sourcePage: String,
    interactionListener: VehicleViewHolder.VehicleViewHolderInteractionListener,
    showRefreshedView: Boolean,
) : SearchVehicleViewHolder(
    itemView,
    vehicleDisplayUtils,
    monthlyPaymentCalculator,
    storage,
    sourcePage,
    interactionListener,
) {
    /**
     * These views are looked up once in init from the item view's bindings, so every bind reuses
     * them instead of searching the hierarchy again.
     */
    private var removeButtonCTA: ALButton
    private var contactButton: ALButton
    private val monthlyPaymentView: TextView
    private val daysOnMarketViews: Group
    private var favoritesDisabledMask: ConstraintLayout
    private val imageCarousel: ImageCarouselView
    private var srpDisabledMask: View
    private val infoClickableOverlay: View

    @Inject
    lateinit var analytics: Analytics

    init {
        // Fills the lateinit analytics field; onRemoveClick reads it and would throw if this
        // injection had not run.
        AutoList.getApp().component.inject(this)

        val vehicleBinding = VehicleListingViewBinding.bind(itemView)
        val basicVehicleInfoBinding = BasicVehicleInfoBinding.bind(vehicleBinding.basicVehicleInfo)

        removeButtonCTA = basicVehicleInfoBinding.removeButtonCTA
        contactButton = basicVehicleInfoBinding.contactButton
        monthlyPaymentView = basicVehicleInfoBinding.monthlyPaymentView
        daysOnMarketViews = basicVehicleInfoBinding.daysOnMarketCTAContainer
        favoritesDisabledMask = vehicleBinding.favoritesDisabledMask.disabledMask
        imageCarousel = vehicleBinding.imageCarousel

        // A second binding over the same item view reaches the listing layout's own disabled mask
        // and clickable overlay, which the vehicle binding does not expose.
        val srpListingBinding = SrpListingBinding.bind(itemView)
        srpDisabledMask = srpListingBinding.disabledMask.disabledMask
        infoClickableOverlay = srpListingBinding.vehicleListingView.infoClickableOverlay

        removeButtonCTA.setOnClickListener { onRemoveClick(it) }
        vehicleListingView.setRefreshedSrpCard(showRefreshedView)
        vehicleListingView.setFavoriteCard(true)

        if (showRefreshedView) {
            val card = SrpListingBinding.bind(itemView).root
            card.radius = ViewUtils.dipsToPixels(16f).toFloat()
            // The cast throws if the card's layout params are not margin params; margins are 16 dp
            // on left, right and bottom with none on top, so stacked cards share one gap.
            val lParams = card.layoutParams as ViewGroup.MarginLayoutParams
            val margin = ViewUtils.dipsToPixels(16f)
            lParams.setMargins(margin, 0, margin, margin)
            card.layoutParams = lParams
        }
    }

    /**
     * callOnClick runs the favorite control's listener even though setUpInactive has made that
     * control GONE, so removal works while the control is hidden.
     */
    private fun onRemoveClick(view: View) {
        analytics.trackEvent(
            EngagementEvent(
                "favorites",
                "listing_card",
                "no_longer_available_remove_tap"
            )
        )

        // Removal goes through the favorite control so it behaves like un-favoriting
        favoriteControl.callOnClick()
    }

    /**
     * Toggles the interactive elements depending on whether the vehicle is still active.
     */
    private fun setUpInactive(isActive: Boolean) {
        if (!isActive) {
            // INVISIBLE keeps the contact button's space in the layout, unlike the GONE used for
            // the other hidden views.
            contactButton.visibility = View.INVISIBLE
            removeButtonCTA.visibility = View.VISIBLE
            // The search-results mask is hidden so that only the favorites mask covers an inactive
            // card.
            srpDisabledMask.visibility = View.GONE
            // Show "no longer available" overlay and remove button
            favoritesDisabledMask.visibility = View.VISIBLE
            infoClickableOverlay.visibility = View.GONE
            // Clearing these listeners makes taps on the carousel and payment text do nothing
            // while the listing is inactive.
            imageCarousel.setOnClickListener(null)
            monthlyPaymentView.setOnClickListener(null)
            monthlyPaymentView.isClickable = false
            favoriteControl.visibility = View.GONE
            daysOnMarketViews.visibility = View.GONE
        } else {
            // Restore state
            contactButton.visibility = View.VISIBLE
            removeButtonCTA.visibility = View.GONE
            favoritesDisabledMask.visibility = View.GONE
            infoClickableOverlay.visibility = View.VISIBLE
            favoriteControl.visibility = View.VISIBLE
            daysOnMarketViews.visibility = View.VISIBLE
        }
    }

    override fun bindSearchVehicle(vehicle: Vehicle, location: Location?, user: User) {
        super.bindSearchVehicle(vehicle, location, user)
        // Runs after the parent bind so its visibility choices override any the parent makes on
        // the same views each time a recycled holder is rebound.
        setUpInactive(vehicle.active)
    }
}

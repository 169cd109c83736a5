/*
 * Compound view that stacks a hot car banner, a price graph with a market value button, a Carfax
 * link and price history, with dividers between visible sections. Data arrives through
 * setVehicleInfo and setBuyerIntelligenceInfo in either order. Each call stores its value and
 * reruns showBanners, which works out every section's visibility from whatever has been stored so
 * far. Dependencies are injected in init outside edit mode. The Carfax tap handler is attached
 * only by setupListeners, which also stores the lateinit listener that handler reads.
 */
package com.valrilor.autolist.vdp

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.databinding.ViewBuyerIntelligenceBinding
import com.valrilor.autolist.fragments.VdpFragment
import com.valrilor.autolist.fragments.VdpMarketComparisonClickListener
import com.valrilor.autolist.models.BuyerIntelligence
import com.valrilor.autolist.utils.AnimationUtils
import com.valrilor.autolist.utils.FeatureFlagsManager
import com.valrilor.autolist.utils.ViewUtils
import com.valrilor.autolist.utils.validations.VinValidator

import javax.inject.Inject

/**
 * 1. Hot Car Banner + divider
 * 2. Buyer Intelligence Graph + divider
 * 3. Carfax link + divider
 * 4. Price history button + divider
 */
class BuyerIntelligenceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // Injection is skipped in the layout editor, so the lateinit fields below stay
        // uninitialized there and must not be read in edit mode.
        if (!isInEditMode) AutoList.getApp().component.inject(this@BuyerIntelligenceView)

        // The two-argument inflate attaches the layout's children to this view; later bind(this)
        // calls find them again instead of keeping the binding in a field.
        val binding = ViewBuyerIntelligenceBinding.inflate(LayoutInflater.from(context), this)

        binding.root.background = ColorDrawable(ContextCompat.getColor(context, R.color.white))
        val horizontalPadding = ViewUtils.dipsToPixels(12f)
        setPadding(/* left= */ horizontalPadding, /* top= */ 0, /* right= */ horizontalPadding, /* bottom= */ 0)

        // From API 28 the spot shadow color can be styled, and the market value button gets a higher elevation
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                setOutlineSpotShadowColor(context.getColor(R.color.grey5))
                binding.marketValueButton.root.elevation = 16f
            }
            else -> {
                binding.marketValueButton.root.elevation = 6f
            }
        }
    }

    @Inject
    lateinit var animationUtils: AnimationUtils

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var featureFlagManager: FeatureFlagsManager

    /**
     * Both start null; sections that depend on them stay hidden until the matching setter supplies
     * a value.
     */
    private var vehicle: Vehicle? = null
    private var buyerIntelligence: BuyerIntelligence? = null
    /**
     * The tap handler casts this to VdpMarketComparisonClickListener, so only that type works
     * here; when it is null, taps do nothing.
     */
    var marketComparisonClickListener: MarketComparisonClickListener? = null

    /**
     * Assigned in setupListeners; buyerIntelligenceListener is read only inside the Carfax tap
     * handler, which exists only after that call.
     */
    private lateinit var buyerIntelligenceListener: BuyerIntelligenceListener
    private lateinit var linkInteractionListener: LinkInteractionListener

    /**
     * Runs only from showBanners, once both the vehicle price and the target price are non-null.
     * The click handler is rebound on each run, so a tap reports the latest comparison.
     */
    private fun renderBuyerIntelligence() {
        val marketPrice = vehicle?.price
        val purchasePrice = buyerIntelligence?.targetPrice

        val priceDifference = MarketComparison.getPriceDifference(marketPrice, purchasePrice)
        val comparison = MarketComparison.getMarketComparison(marketPrice, purchasePrice)

        val binding = ViewBuyerIntelligenceBinding.bind(this)

        // The whole market value button is the tap target
        binding.marketValueButton.root.setOnClickListener {
            marketComparisonClickListener?.let {
                VdpFragment.onMarketComparisonClick((it as VdpMarketComparisonClickListener).fragment, comparison)
            }
        }
        binding.marketValueButton.marketValueView.setMarketValues(comparison, priceDifference)
    }

    /**
     * Recomputes every section from the stored vehicle and buyer intelligence, so repeated calls
     * redraw from the current state.
     */
    private fun showBanners() {
        val showHotCarBanner = vehicle?.isHot ?: false
        val price = this.vehicle?.price
        // The graph needs both prices; for example, a vehicle with a price but no buyer
        // intelligence yet keeps the graph hidden.
        val showBuyerIntelligenceGraph = price != null && this.buyerIntelligence?.targetPrice != null
        // show Carfax link only if the feature is enabled and vin is valid
        val showCarfaxLink =
            featureFlagManager.enableCarfax && this.vehicle != null && VinValidator.isValid(this.vehicle!!.vin)
        // A divider shows only between two visible sections, so the banner and the graph together
        // turn on the first divider.
        val showHotCarDivider = showHotCarBanner && showBuyerIntelligenceGraph
        // Example: banner hidden, graph shown and Carfax link shown gives true, while the Carfax
        // link alone gives false, so it has no divider above it.
        val showCarfaxDivider = (showHotCarBanner || showBuyerIntelligenceGraph) && showCarfaxLink
        val binding = ViewBuyerIntelligenceBinding.bind(this)

        if (showHotCarBanner) {
            binding.hotCarBannerView.show()
        } else {
            binding.hotCarBannerView.hide()
        }
        binding.hotCarBuyerIntelligenceDivider.isVisible = showHotCarDivider

        binding.buyerIntelligenceGroup.isVisible = showBuyerIntelligenceGraph
        if (showBuyerIntelligenceGraph) {
            renderBuyerIntelligence()
        }

        binding.buyerIntelligenceCarfaxDivider.isVisible = showCarfaxDivider
        binding.carfaxGroup.isVisible = showCarfaxLink

        // Price history needs both values and is only ever made visible here, never hidden again;
        // until both are set, its divider and view keep their layout default.
        this.buyerIntelligence?.let { buyerIntelligence ->
            vehicle?.let { vehicle ->
                binding.priceHistoryDivider.visibility = View.VISIBLE
                binding.priceHistoryView.apply {
                    visibility = View.VISIBLE
                    showPriceHistory(buyerIntelligence, vehicle.daysOnMarketCount, vehicle, "vdp")
                }
            }
        }
    }

    /**
     * Either setter may be called first; each triggers a full redraw through showBanners.
     */
    fun setBuyerIntelligenceInfo(buyerIntelligence: BuyerIntelligence) {
        this.buyerIntelligence = buyerIntelligence
        showBanners()
    }

    fun setVehicleInfo(vehicle: Vehicle) {
        this.vehicle = vehicle
        showBanners()
    }

    /**
     * The feature flag is read once here, so a later change to it neither adds nor removes the
     * Carfax handler.
     */
    fun setupListeners(
        linkInteractionListener: LinkInteractionListener,
        buyerIntelligenceListener: BuyerIntelligenceListener,
    ) {
        this.buyerIntelligenceListener = buyerIntelligenceListener
        this.linkInteractionListener = linkInteractionListener

        if (featureFlagManager.enableCarfax) {
            ViewBuyerIntelligenceBinding.bind(this).carfaxTapArea.setOnClickListener {
                analytics.trackEvent(
                    EngagementEvent("vdp", "buyer_intelligence", "carfax_tap"),
                )
                // The engagement event is sent before the listener opens the link.
                this.buyerIntelligenceListener.openCarfaxLink()
            }
        }
    }

    /**
     * Marker interface with no methods; its only use here is the cast in the market value tap
     * handler.
     */
    interface MarketComparisonClickListener
    interface BuyerIntelligenceListener {
        fun openCarfaxLink()
    }

    companion object
}

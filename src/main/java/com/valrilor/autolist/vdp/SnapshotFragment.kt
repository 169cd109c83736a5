/*
 * Shows a vehicle's price, fee disclosure, deal rating, call and primary action buttons, and an
 * optional negotiate button, all read from a view model shared with the host activity. Vehicle
 * data arrives through vehicleLoadStateLiveData, both by a direct read in onStart and through an
 * observer set up in onViewCreated, and each loaded vehicle rebinds every field through
 * displayVehicleInfo. The primary button's label and enabled state follow ctaActionLiveData on
 * their own. The helpers get the binding again with bind(requireView()), so they only work while
 * the view exists. Injection in onCreate must come before anything reads viewModel, because its
 * factory is an injected field.
 */
package com.valrilor.autolist.vdp

import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.clean.adapter.ui.vehicles.VehicleDisplayUtils
import com.valrilor.autolist.clean.domain.entities.CtaAction
import com.valrilor.autolist.clean.domain.entities.FeeDisclosure
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.databinding.FragmentVdpSnapshotBinding
import com.valrilor.autolist.fragments.BaseFragment
import com.valrilor.autolist.utils.FeatureFlagsManager
import com.valrilor.autolist.utils.ViewUtils
import com.valrilor.autolist.utils.currency.CurrencyUtils
import com.valrilor.autolist.vdp.imv.ImvComparison
import javax.inject.Inject
import androidx.core.content.ContextCompat

class SnapshotFragment : BaseFragment(), VdpCtaClickListener {
    companion object

    @Inject lateinit var vehicleDisplayUtils: VehicleDisplayUtils
    @Inject lateinit var featureFlagsManager: FeatureFlagsManager
    @Inject lateinit var viewModelFactory: VdpViewModel.Factory
    /**
     * Scoped to the activity, so other fragments of the same activity get this same instance; the
     * factory lambda is only evaluated on first access, after injection.
     */
    private val viewModel: VdpViewModel by activityViewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the @Inject fields, which viewModel's factory and displayVehicleInfo depend on.
        AutoList.getApp().component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The root is not attached to container; later code recovers the binding from it with
        // bind.
        return FragmentVdpSnapshotBinding.inflate(LayoutInflater.from(activity)).root
    }

    override fun onStart() {
        super.onStart()
        // Draws the current state right away; the observer from onViewCreated also delivers the
        // latest value when the view lifecycle starts, so a loaded vehicle may be drawn twice,
        // each pass overwriting the same texts and listeners.
        handleVehicleFetchState(viewModel.vehicleLoadStateLiveData.value)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.vehicleLoadStateLiveData.observe(viewLifecycleOwner) {
            handleVehicleFetchState(it)
        }
        viewModel.ctaActionLiveData.observe(viewLifecycleOwner) { action ->
            updateLeadButton(action)
        }
    }

    /**
     * Only the two loaded states carry a vehicle; any other state, or null, yields null and the
     * view is left as it is.
     */
    private fun getVehicle(vehicleFetchState: VdpViewModel.VehicleFetchState?): Vehicle? {
        return when (vehicleFetchState) {
            is VdpViewModel.VehicleFetchState.VehicleLoaded -> vehicleFetchState.vehicle
            is VdpViewModel.VehicleFetchState.SearchVehicleLoaded -> vehicleFetchState.searchVehicle
            else -> null
        }
    }

    private fun handleVehicleFetchState(vehicleFetchState: VdpViewModel.VehicleFetchState?) {
        val vehicle = getVehicle(vehicleFetchState) ?: return
        displayVehicleInfo(vehicle)
    }

    /**
     * The price prefers pricePlusFees, converted with toInt and formatted; if pricePlusFees is
     * null or formatInt returns null, priceString(vehicle) is shown instead.
     */
    fun displayVehicleInfo(vehicle: Vehicle) {
        val binding = FragmentVdpSnapshotBinding.bind(requireView())
        val priceText = vehicle.pricePlusFees?.let { price ->
            CurrencyUtils.formatInt(price.toInt()) ?: vehicleDisplayUtils.priceString(vehicle)
        } ?: vehicleDisplayUtils.priceString(vehicle)

        binding.vehiclePriceView.text = priceText

        setUpFeesText(vehicle)
        setUpCTAs(vehicle)

        val dealRating = vehicle.dealRating
        displayImvRating(dealRating, binding.marketValue)

        // The negotiate button is shown only when this flag is on, and is explicitly hidden
        // otherwise.
        if (featureFlagsManager.showNegotiator) {
            setUpNegotiateButton(binding, vehicle.vin, vehicle.remoteListingId)
        } else {
            binding.negotiateButton.visibility = View.GONE
        }
    }

    /**
     * Click listeners capture the vehicle passed here, and each display call replaces them, so
     * taps always report the most recently shown vehicle.
     */
    private fun setUpCTAs(vehicle: Vehicle) {
        val binding = FragmentVdpSnapshotBinding.bind(requireView())
        binding.primaryCtaButton.setOnClickListener {
            onPrimaryCtaTap()
            trackEngagementEvent("cta_tap", vehicle)
        }

        binding.callButton.let { callButton ->
            val dealershipNumber = vehicle.phone
            // The button is visible only when the vehicle has a phone number, and the number
            // itself is its label.
            callButton.visibility = dealershipNumber?.let { View.VISIBLE } ?: View.GONE
            callButton.text = dealershipNumber
            callButton.setOnClickListener {
                // The null check means a tap with no number only records the engagement event.
                dealershipNumber?.let { onPhoneCtaClick("seller_snapshot") }
                trackEngagementEvent("call_tap", vehicle)
            }
        }
    }

    private fun setUpFeesText(vehicle: Vehicle) {
        FragmentVdpSnapshotBinding.bind(requireView()).feesDisclaimer.let { feesDisclaimer ->
            feesDisclaimer.setText(feeDisclosureStringRes(vehicle))
            feesDisclaimer.setOnClickListener { onPricingDetailsClick() }
            feesDisclaimer.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        }
    }

    private fun trackEngagementEvent(engagementType: String, vehicle: Vehicle) {
        analytics.trackEvent(EngagementEvent(
            sourcePage = "vdp",
            feature = "vehicle_snapshot",
            engagementType = engagementType,
            eventContext = mapOf(
                "vin" to vehicle.vin,
                "trackingParams" to vehicle.trackingParams
            )
        ))
    }

    /**
     * An expression when over the enum plus null, so a new FeeDisclosure constant will not compile
     * until it is given a string here.
     */
    private fun feeDisclosureStringRes(vehicle: Vehicle) = when (vehicle.feeDisclosure) {
        null -> R.string.fees_may_apply
        FeeDisclosure.ALL_IN_DISCLOSED,
        FeeDisclosure.ALL_IN_NOT_DISCLOSED,
        FeeDisclosure.BASE_PRICE_DISCLOSED -> R.string.includes_dealer_fees
        FeeDisclosure.ALL_IN_NO_FEES -> R.string.no_additional_fees
        FeeDisclosure.BASE_PRICE_NOT_DISCLOSED -> R.string.fees_not_disclosed
    }

    /**
     * listingId may be null, in which case the event's value map carries a null listing_id.
     */
    private fun setUpNegotiateButton(binding: FragmentVdpSnapshotBinding, vin: String, listingId: Int?) {
        binding.negotiateButton.apply {
            visibility = View.VISIBLE
            setOnClickListener {
                val value = mapOf("vin" to vin, "listing_id" to listingId)
                analytics.trackEvent(
                    EngagementEvent(
                        sourcePage = "vdp",
                        feature = "autofetch",
                        engagementType = "negotiation_tap",
                        eventContext = mapOf(
                            "category" to "lead-cta",
                            "action" to "tap",
                            "label" to "negotiation_tap",
                            "owner" to "example-mobile",
                            "value" to value
                        )
                    )
                )
            }
        }
    }

    /**
     * ImvComparison turns the deal rating, even a null one, into a display name and an icon
     * resource.
     */
    private fun displayImvRating(dealRating: String?, marketValueField: TextView) {
        val imvRating = ImvComparison.getImvComparison(dealRating)
        marketValueField.setTextColor(requireContext().getColor(R.color.black))
        marketValueField.setText(imvRating.dealDisplayName)

        val imvIcon: Drawable? = ContextCompat.getDrawable(marketValueField.context, imvRating.dealIcon)
        val imvLearnMore: Drawable? = marketValueField.context.getDrawable(R.drawable.budget_calculator_tooltip)

        // setCompoundDrawables draws nothing without bounds, so the rating icon gets 20dp and the
        // tooltip icon 16dp before they are attached at the start and end.
        val drawableStartEndSize = ViewUtils.dipsToPixels(20.0f)
        val tooltipSize = ViewUtils.dipsToPixels(16.0f)
        imvIcon?.setBounds(0, 0, drawableStartEndSize, drawableStartEndSize)
        imvLearnMore?.setBounds(0, 0, tooltipSize, tooltipSize)
        marketValueField.setCompoundDrawables(imvIcon, null, imvLearnMore, null)

        marketValueField.setOnClickListener {
            // Each tap creates and shows a new dialog under this tag.
            DealRatingLearnMoreFragment().show(childFragmentManager, "imv_learn_more")
        }
    }

    /**
     * LEAD_SUBMIT and CLICK_OFF enable the button with their own label, and SUBMITTED disables it
     * with a sent label. Only CALL changes visibility, and no branch makes the button visible
     * again.
     */
    internal fun updateLeadButton(state: CtaAction) {
        FragmentVdpSnapshotBinding.bind(requireView()).primaryCtaButton.let {
            when (state) {
                CtaAction.LEAD_SUBMIT -> {
                    it.isEnabled = true
                    it.setText(it.context?.getString(R.string.lead_cta_request_info))
                }
                CtaAction.CLICK_OFF -> {
                    it.isEnabled = true
                    it.setText(it.context?.getString(R.string.click_off_link_text))
                }
                CtaAction.SUBMITTED -> {
                    it.isEnabled = false
                    it.setText(it.context?.getString(R.string.request_sent))
                }
                CtaAction.CALL -> it.visibility = View.GONE
                else -> FragmentVdpSnapshotBinding.bind(requireView()).primaryCtaButton.isEnabled = false
            }
        }
    }
}

/*
 * Shows a vehicle's price, fee disclaimer, call and primary action buttons and deal rating, all
 * taken from the activity-scoped VdpRefreshViewModel. Vehicle load states reach
 * handleVehicleFetchState from a LiveData observer and again in onStart, and only loaded states
 * lead to displayVehicleInfo, which fills every section. The CTA LiveData drives the primary
 * button's label and enabled state separately. Button taps pass through the VdpCtaClickListener
 * extensions, which post fragment results, and most taps also log an engagement event.
 */
package com.valrilor.autolist.vdp.refresh

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.appcompat.content.res.AppCompatResources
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
import com.valrilor.autolist.utils.ViewUtils
import com.valrilor.autolist.utils.currency.CurrencyUtils
import com.valrilor.autolist.vdp.imv.ImvComparison
import com.valrilor.autolist.vdp.refresh.VdpRefreshViewModel.VehicleFetchState
import javax.inject.Inject

class SnapshotFragment : BaseFragment(), VdpCtaClickListener {
    @Inject
    lateinit var viewModelFactory: VdpRefreshViewModel.Factory
    @Inject
    lateinit var vehicleDisplayUtils: VehicleDisplayUtils

    /**
     * Scoped to the activity, so other fragments of that activity share this instance;
     * viewModelFactory must be injected before the first access.
     */
    private val viewModel: VdpRefreshViewModel by activityViewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs here, before onViewCreated and onStart first read viewModel.
        AutoList.getApp().component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding isn't kept; each later method re-binds the root view with
        // bind(requireView()), so none of them may run before the view exists.
        return FragmentVdpSnapshotBinding.inflate(LayoutInflater.from(activity)).root
    }

    override fun onStart() {
        super.onStart()
        // Renders whatever state is current when the fragment starts; null and non-loaded states
        // are ignored downstream.
        handleVehicleFetchState(viewModel.vehicleLoadStateLiveData.value)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.vehicleLoadStateLiveData.observe(viewLifecycleOwner) { vehicleFetchState ->
            handleVehicleFetchState(vehicleFetchState)
        }

        viewModel.ctaActionLiveData.observe(viewLifecycleOwner) { ctaAction ->
            updateLeadButton(ctaAction)
        }
    }

    /**
     * Maps the deal rating through ImvComparison to a label, a 20dp deal icon on the left and a
     * 16dp info icon on the right; tapping the text opens the learn-more dialog.
     */
    private fun displayImvRating(dealRating: String?, marketValueField: TextView) {
        val imvComparison = ImvComparison.getImvComparison(dealRating)
        marketValueField.setTextColor(
            requireContext().getColor(R.color.black),
        )
        marketValueField.setText(imvComparison.dealDisplayName)
        val dealIcon = AppCompatResources.getDrawable(
            marketValueField.context,
            imvComparison.dealIcon,
        )
        val infoIcon =
            marketValueField.context.getDrawable(R.drawable.budget_calculator_tooltip)
        val imvIconSize = ViewUtils.dipsToPixels(
            20f,
        )
        val infoIconSize =
            ViewUtils.dipsToPixels(
                16f,
            )
        // setCompoundDrawables draws with each drawable's own bounds, so without these calls the
        // icons would have zero size.
        dealIcon?.setBounds(0, 0, imvIconSize, imvIconSize)
        infoIcon?.setBounds(0, 0, infoIconSize, infoIconSize)
        marketValueField.setCompoundDrawables(dealIcon, null, infoIcon, null)
        marketValueField.setOnClickListener {
            DealRatingLearnMoreFragment().show(
                childFragmentManager,
                "imv_learn_more",
            )
        }
    }

    /**
     * Only the two loaded states carry a vehicle; every other state, and null, gives null so
     * nothing is redrawn.
     */
    private fun getVehicle(vehicleFetchState: VehicleFetchState?): Vehicle? {
        return when (vehicleFetchState) {
            is VehicleFetchState.VehicleLoaded -> vehicleFetchState.vehicle
            is VehicleFetchState.SearchVehicleLoaded -> vehicleFetchState.searchVehicle
            else -> null
        }
    }

    @VisibleForTesting
    fun handleVehicleFetchState(vehicleFetchState: VehicleFetchState?) {
        getVehicle(vehicleFetchState)?.let {
            displayVehicleInfo(it)
        }
    }

    private fun setUpCTAs(vehicle: Vehicle) {
        with(FragmentVdpSnapshotBinding.bind(requireView())) {
            primaryCtaButton.setOnClickListener {
                this@SnapshotFragment.onPrimaryCtaTap()
                trackEngagementEvent("cta_tap", vehicle)
            }
            // With no phone the button is hidden and its text is null.
            callButton.apply {
                val vehiclePhone = vehicle.phone
                visibility = if (vehiclePhone != null) View.VISIBLE else View.GONE
                text = vehiclePhone
                setOnClickListener {
                    // The call result is posted only when a phone exists, but the tap is tracked
                    // either way.
                    vehiclePhone?.let { this@SnapshotFragment.onPhoneCtaClick("seller_snapshot") }
                    trackEngagementEvent("call_tap", vehicle)
                }
            }
        }
    }

    @StringRes
    private fun feeDisclosureStringRes(vehicle: Vehicle): Int {
        // Base-price-disclosed and both all-in disclosed and not-disclosed values share one
        // string; a missing disclosure falls back to "fees may apply".
        return when (vehicle.feeDisclosure) {
            FeeDisclosure.BASE_PRICE_DISCLOSED -> R.string.includes_dealer_fees
            FeeDisclosure.ALL_IN_DISCLOSED,
            FeeDisclosure.ALL_IN_NOT_DISCLOSED,
            -> R.string.includes_dealer_fees
            FeeDisclosure.ALL_IN_NO_FEES -> R.string.no_additional_fees
            FeeDisclosure.BASE_PRICE_NOT_DISCLOSED -> R.string.fees_not_disclosed
            null -> R.string.fees_may_apply
        }
    }

    private fun setUpFeesText(vehicle: Vehicle) {
        with(FragmentVdpSnapshotBinding.bind(requireView()).feesDisclaimer) {
            setText(feeDisclosureStringRes(vehicle))
            setOnClickListener { this@SnapshotFragment.onPricingDetailsClick() }
            // Assigning replaces any other paint flags, leaving underline as the only one.
            paintFlags = Paint.UNDERLINE_TEXT_FLAG
        }
    }

    /**
     * Sends the tap under page "vdp" and section "vehicle_snapshot", with the VIN and tracking
     * params as parameters.
     */
    private fun trackEngagementEvent(engagementType: String, vehicle: Vehicle) {
        val params = mapOf(
            "vin" to vehicle.vin,
            "trackingParams" to vehicle.trackingParams,
        )
        analytics.trackEvent(
            EngagementEvent(
                "vdp",
                "vehicle_snapshot",
                engagementType,
                params,
            ),
        )
    }

    @VisibleForTesting
    fun updateLeadButton(state: CtaAction) {
        with(FragmentVdpSnapshotBinding.bind(requireView()).primaryCtaButton) {
            // Only the CALL branch touches visibility, so once a CALL state hides the button,
            // later states re-enable or relabel it without showing it again. Any CtaAction not
            // listed here leaves the button disabled.
            when (state) {
                CtaAction.SUBMITTED -> {
                    isEnabled = false
                    text = context?.getString(R.string.request_sent)
                }
                CtaAction.LEAD_SUBMIT -> {
                    isEnabled = true
                    text = context?.getString(R.string.lead_cta_request_info)
                }
                CtaAction.CLICK_OFF -> {
                    isEnabled = true
                    text = context?.getString(R.string.click_off_link_text)
                }
                CtaAction.CALL -> visibility = View.GONE
                else -> FragmentVdpSnapshotBinding.bind(requireView()).primaryCtaButton.isEnabled = false
            }
        }
    }

    fun displayVehicleInfo(vehicle: Vehicle) {
        // A price with fees, if present, is converted with toInt and formatted; if formatting
        // returns null, or there is no such price, vehicleDisplayUtils.priceString is used
        // instead.
        val price = vehicle.pricePlusFees?.let {
            CurrencyUtils.formatInt(it.toInt()) ?: vehicleDisplayUtils.priceString(vehicle)
        } ?: vehicleDisplayUtils.priceString(vehicle)

        // Every section is rebuilt on each call, so click listeners are replaced, not added.
        with(FragmentVdpSnapshotBinding.bind(requireView())) {
            vehiclePriceView.text = price
            setUpFeesText(vehicle)
            setUpCTAs(vehicle)
            displayImvRating(vehicle.dealRating, marketValue)
        }
    }

    companion object
}

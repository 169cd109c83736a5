/*
 * Shows a vehicle's price analysis: an estimated monthly payment, instant market value details
 * and, outside Texas, a price history. The vehicle comes from the load state held by the
 * activity-scoped VdpViewModel. The screen is drawn once in onStart from the current LiveData
 * value and again on each observed change. Each render re-binds the existing root view rather than
 * keeping a binding field.
 */
package com.valrilor.autolist.vdp

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.databinding.FragmentPriceAnalysisBinding
import com.valrilor.autolist.databinding.ViewPriceHistoryBinding
import com.valrilor.autolist.settings.monthlypayment.MonthlyPaymentActivity
import com.valrilor.autolist.utils.MonthlyPaymentCalculator
import com.valrilor.autolist.utils.UserManager
import com.valrilor.autolist.vdp.views.WebViewDialog
import java.util.Locale
import javax.inject.Inject

class PriceAnalysisFragment : Fragment(), VdpCtaClickListener {

    /**
     * The activity-scoped delegate builds the view model through viewModelFactory, so it must not
     * be read before onCreate has injected the factory.
     */
    private val viewModel: VdpViewModel by activityViewModels { viewModelFactory }

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var viewModelFactory: VdpViewModel.Factory

    @Inject
    lateinit var monthlyPaymentCalculator: MonthlyPaymentCalculator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before any lateinit field or the viewModel delegate is used,
        // otherwise they throw on first access.
        AutoList.getApp().component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentPriceAnalysisBinding.inflate(LayoutInflater.from(activity)).root

    override fun onStart() {
        super.onStart()
        // Draws whatever state is already present when the fragment starts; a null or non-loaded
        // state leaves the view as it is.
        handleVehicleFetchState(viewModel.vehicleLoadStateLiveData.value)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.vehicleLoadStateLiveData.observe(viewLifecycleOwner) {
            handleVehicleFetchState(it)
        }
    }

    // Only loaded states carry a vehicle
    private val VdpViewModel.VehicleFetchState.vehicle: Vehicle?
        get() = when (this) {
            is VdpViewModel.VehicleFetchState.VehicleLoaded -> vehicle
            is VdpViewModel.VehicleFetchState.SearchVehicleLoaded -> searchVehicle
            else -> null
        }

    internal fun handleVehicleFetchState(vehicleFetchState: VdpViewModel.VehicleFetchState?) {
        // Returns early for a null state and for any state other than the two loaded ones, since
        // only those carry a vehicle.
        val vehicle = vehicleFetchState?.vehicle ?: return
        setVehicleInfo(vehicle)
    }

    /**
     * Returns a deferred action, so the dialog opens only when the view invokes it; it is shown in
     * the child fragment manager under the tag "dialog".
     */
    private fun launchWebViewDialog(url: String): () -> Unit = {
        WebViewDialog.newInstance(url).show(childFragmentManager, "dialog")
    }

    private fun renderEstimatedMonthlyPayment(
        vehicle: Vehicle,
        binding: FragmentPriceAnalysisBinding
    ) {
        with(binding.estimatedMonthlyPaymentView) {
            renderEstimatedMonthlyPayment(
                vehicle,
                userManager.user,
                monthlyPaymentCalculator,
                View.OnClickListener {
                    val analyticsProps = mapOf(
                        "vin" to vehicle.vin,
                        "trackingParams" to vehicle.trackingParams
                    )
                    // The tap is tracked before MonthlyPaymentActivity is opened, with the
                    // vehicle's vin and tracking params as properties.
                    analytics.trackEvent(
                        EngagementEvent(
                            "vdp",
                            "price_analysis",
                            "adjust_payment_tap",
                            analyticsProps
                        )
                    )
                    startActivity(Intent(activity, MonthlyPaymentActivity::class.java))
                }
            )
        }
    }

    private fun setVehicleInfo(vehicle: Vehicle) {
        // requireView() throws if called before onCreateView or after the view is destroyed.
        val binding = FragmentPriceAnalysisBinding.bind(requireView())
        renderEstimatedMonthlyPayment(vehicle, binding)
        binding.imvPrice.setUpImvViews(
            vehicle,
            launchWebViewDialog(getString(R.string.imv_disclaimer_url)),
            launchWebViewDialog(getString(R.string.tx_dmv_contact_url))
        )
        // The state is upper-cased with Locale.ROOT, so "tx" also skips this block. A null state
        // gives null != "TX", which is true, so the history is still shown.
        if (vehicle.state?.uppercase(Locale.ROOT) != "TX") {
            binding.priceHistoryView.visibility = View.VISIBLE
            binding.priceHistoryView.showPriceHistory(vehicle, "vdp")
            ViewPriceHistoryBinding.bind(binding.priceHistoryView).titleText.isAllCaps = true
        }
    }

    companion object
}

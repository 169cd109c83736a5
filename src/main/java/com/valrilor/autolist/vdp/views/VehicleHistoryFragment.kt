/*
 * Shows a vehicle's history as a vertical list of rows, rebuilt whenever the activity-scoped
 * VdpViewModel reports a loaded vehicle. onCreate injects the factory before the lazily created
 * viewModel is first read in onViewCreated, where the load state is observed for the view's
 * lifetime. Each loaded state clears the list container and adds one VehicleHistoryItemView per
 * VehicleHistoryItem. Any other state is ignored, so the rows already shown stay on screen.
 */
package com.valrilor.autolist.vdp.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.databinding.FragmentVehicleHistoryBinding
import com.valrilor.autolist.vdp.VdpViewModel
import com.valrilor.autolist.vdp.VehicleHistoryItem
import javax.inject.Inject

class VehicleHistoryFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: VdpViewModel.Factory

    // Shared with the hosting activity
    private val viewModel by activityViewModels<VdpViewModel> { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before viewModel is first read, because the activityViewModels factory lambda
        // reads viewModelFactory.
        AutoList.getApp().component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding is not kept; handleVehicleFetchState rebinds to requireView() on each
        // update.
        val binding = FragmentVehicleHistoryBinding.inflate(LayoutInflater.from(activity))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tying the observer to viewLifecycleOwner stops updates once the view is destroyed, so
        // requireView() in the handler has a view. A recreated view receives the latest state
        // again.
        viewModel.vehicleLoadStateLiveData.observe(viewLifecycleOwner, ::handleVehicleFetchState)
    }

    private fun handleVehicleFetchState(vehicleFetchState: VdpViewModel.VehicleFetchState) {
        // Both loaded states yield a vehicle; every other state returns early without touching the
        // list.
        val vehicle = when (vehicleFetchState) {
            is VdpViewModel.VehicleFetchState.SearchVehicleLoaded -> vehicleFetchState.searchVehicle
            is VdpViewModel.VehicleFetchState.VehicleLoaded -> vehicleFetchState.vehicle

            else -> return
        }
        val binding = FragmentVehicleHistoryBinding.bind(requireView())
        // Without clearing, each repeated loaded state would append a duplicate set of rows.
        binding.vehicleHistoryItemList.removeAllViews()
        val allHistoryItems = VehicleHistoryItem.getAllHistoryItems(vehicle)
        allHistoryItems.forEach {
            binding.vehicleHistoryItemList.addView(createHistoryItemView(it, vehicle))
        }
    }

    private fun createHistoryItemView(
        item: VehicleHistoryItem,
        vehicle: Vehicle
    ): VehicleHistoryItemView =
        VehicleHistoryItemView(requireContext()).apply {
            // Summary and details text depend on both the history item and the vehicle.
            setValues(
                imageRes = item.statusIcon,
                summaryValue = item.getSummaryText(requireContext(), vehicle),
                detailsValue = item.getDetailsText(requireContext(), vehicle),
                textColorRes = item.textColorRes
            )
        }
}

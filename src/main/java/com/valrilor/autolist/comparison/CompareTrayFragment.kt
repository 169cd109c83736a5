/*
 * Shows a tray of up to two vehicles picked for comparison, backed by a view model shared across
 * the host activity. The observer on compareVehicles redraws both slots whenever the list changes,
 * and the compare button is enabled only when exactly two vehicles are present. The close, remove
 * and compare taps change the view model and send an engagement event tagged with the page passed
 * to newInstance. Injection in onCreate must run before anything reads viewModel, and
 * onViewCreated restores the list saved in onSaveInstanceState.
 */
package com.valrilor.autolist.comparison

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.clean.adapter.ui.vehicles.VehicleDisplayUtils
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.databinding.FragmentCompareTrayBinding
import com.valrilor.autolist.utils.GlideImageLoader
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.imageview.ShapeableImageView
import javax.inject.Inject

class CompareTrayFragment : Fragment() {
    /**
     * Stays "unknown" until onViewCreated reads the argument, and it also falls back to "unknown"
     * when no argument was passed.
     */
    private var sourcePage: String = "unknown"

    /**
     * Scoped to the host activity, so the list outlives this fragment's view. The factory lambda
     * runs on first access, which depends on the injected factory already being set.
     */
    private val viewModel: CompareVehiclesViewModel by activityViewModels {
        compareVehiclesViewModelFactory
    }

    @Inject
    lateinit var compareVehiclesViewModelFactory: CompareVehiclesViewModelFactory

    @Inject lateinit var glideImageLoader: GlideImageLoader

    @Inject lateinit var vehicleDisplayUtils: VehicleDisplayUtils

    @Inject lateinit var analytics: Analytics

    companion object {
        /**
         * The key used here must match the one read in onViewCreated.
         */
        fun newInstance(sourcePage: String): CompareTrayFragment {
            val fragment = CompareTrayFragment()
            val args = Bundle()
            args.putString("source_page_key", sourcePage)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the lateinit fields, and reading any of them before this call throws.
        AutoList.getApp().component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is not kept, so onViewCreated gets a fresh one through bind(view).
        val binding: FragmentCompareTrayBinding =
            FragmentCompareTrayBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A null list is saved as an empty list.
        val vehicleList = viewModel.compareVehicles.value ?: listOf()
        outState.putParcelableArrayList("compare_vehicles", ArrayList(vehicleList))
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A saved empty list is still non-null, so it resets the view model to empty.
        if (savedInstanceState != null) {
            val list: ArrayList<Vehicle>? =
                savedInstanceState.getParcelableArrayList("compare_vehicles")
            if (list != null) {
                // reset the view model list only if we have new data
                viewModel.resetCompareVehicleList(list)
            }
        }

        sourcePage = arguments?.getString("source_page_key") ?: "unknown"
        val binding = FragmentCompareTrayBinding.bind(view)

        binding.closeButton.setOnClickListener {
            viewModel.resetCompareVehicleList()
            trackEngagementEvent("close_tap", createEventContext("close_tap"))
        }

        binding.compareButton.setOnClickListener {
            trackEngagementEvent("compare_tap", createEventContext("compare_tap"))
            // Starts loading full vehicle data before the sheet is shown.
            viewModel.loadFullVehiclesForComparison("comparisons")
            val vehicleComparisonSheet = VehicleComparisonBottomSheet()
            vehicleComparisonSheet.show(childFragmentManager, "compare")
        }

        // Bound to the view lifecycle, so updates stop when the view is destroyed.
        viewModel.compareVehicles.observe(viewLifecycleOwner) { vehicles ->
            updateVehicles(vehicles, binding)
        }
    }

    /**
     * Only the first two entries are used. For example, with one vehicle the first slot shows its
     * image, the second slot shows the empty placeholder, its remove button is hidden, and compare
     * stays disabled.
     */
    private fun updateVehicles(vehicles: List<Vehicle>, binding: FragmentCompareTrayBinding) {
        val firstVehicle = vehicles.getOrNull(0)
        val secondVehicle = vehicles.getOrNull(1)

        if (firstVehicle != null) {
            loadVehicleImage(firstVehicle, binding.firstCompareVehicle)
            binding.firstVehicleRemove.setOnClickListener {
                removeVehicle(firstVehicle, 0)
            }
        }

        binding.apply {
            // INVISIBLE keeps the slot's space in the layout, while the empty view and the remove
            // button use GONE.
            secondCompareVehicle.visibility = if (secondVehicle != null) View.VISIBLE else View.INVISIBLE
            secondCompareVehicleEmpty.visibility = if (secondVehicle == null) View.VISIBLE else View.GONE
            secondVehicleRemove.visibility = if (secondVehicle != null) View.VISIBLE else View.GONE

            if (secondVehicle != null) {
                loadVehicleImage(secondVehicle, binding.secondCompareVehicle)
                secondVehicleRemove.setOnClickListener {
                    removeVehicle(secondVehicle, 1)
                }
            }
            // A list of three vehicles would also disable the button.
            compareButton.isEnabled = vehicles.size == 2
        }
    }

    private fun loadVehicleImage(vehicle: Vehicle, imageView: ShapeableImageView) {
        // The image source is chosen in order: the cached URL first, then the second photo, then
        // the first. With photoUrls [a, b] and no cached URL, b is used.
        val imageUrl = vehicleDisplayUtils.getCachedPhotoUrl(vehicle)
            ?: vehicle.photoUrls.getOrNull(1)
            ?: vehicle.photoUrls.firstOrNull().orEmpty()

        glideImageLoader.loadIntoImageView(
            imageView.context,
            imageUrl,
            imageView,
            RequestOptions()
                .placeholder(R.drawable.vehicle_placeholder_image)
                .clone()
        )
    }

    /**
     * slotIndex is sent only to analytics. The view model call gets the same vehicle object that
     * was captured when the slot was drawn.
     */
    private fun removeVehicle(vehicle: Vehicle, slotIndex: Int) {
        viewModel.addOrRemoveVehicleToCompare(vehicle)
        trackEngagementEvent(
            "remove_tap",
            createEventContext(
                "remove_tap",
                value = mapOf("vin" to vehicle.vin, "slot_index" to slotIndex),
            ),
        )
    }

    /**
     * In the shown calls, action is always "tap", and only remove taps set value, as a nested map.
     */
    @Suppress("SameParameterValue")
    private fun createEventContext(
        label: String,
        action: String = "tap",
        value: Map<String, Any?> = emptyMap(),
    ): Map<String, Any?> = mapOf(
        "category" to "modal",
        "action" to action,
        "label" to label,
        "value" to value,
        "owner" to "autolist-mobile"
    )

    /**
     * Every event uses the page from arguments and the fixed "comparisons" name.
     */
    private fun trackEngagementEvent(engagementType: String, eventContext: Map<String, Any?>) {
        val event = EngagementEvent(
            sourcePage,
            "comparisons",
            engagementType,
            eventContext,
        )
        analytics.trackEvent(event)
    }
}

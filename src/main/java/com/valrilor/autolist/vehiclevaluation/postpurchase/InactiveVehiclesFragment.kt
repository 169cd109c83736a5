/*
 * Shows the vehicles passed in the fragment arguments as a vertical list, under a subtitle in
 * which the dealer name is bolded. onCreate injects dependencies and reads the vehicle list, and
 * onViewCreated then builds the adapter, the subtitle and the result listener from those values.
 * Tapping a vehicle opens a confirmation bottom sheet on parentFragmentManager. A
 * "confirm_vehicle" result that carries a vehicle then calls claimVehicle on a view model shared
 * with the parent fragment or activity. Tapping VIN search instead publishes an
 * "inactive_vehicles_request" result on that same manager.
 */
package com.valrilor.autolist.vehiclevaluation.postpurchase

import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionInflater
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.clean.adapter.ui.vehicles.VehicleDisplayUtils
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.core.analytics.events.PageViewEvent
import com.valrilor.autolist.databinding.FragmentInactiveVehiclesBinding
import com.valrilor.autolist.fragments.BaseFragment
import com.valrilor.autolist.utils.GlideImageLoader
import java.util.Locale
import kotlin.math.roundToInt

class InactiveVehiclesFragment : BaseFragment() {
    /**
     * Expected to be filled by the inject call in onCreate; onViewCreated reads this and
     * glideImageLoader, and reading either before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var vehicleDisplayUtils: VehicleDisplayUtils
    lateinit var glideImageLoader: GlideImageLoader
    /**
     * Assigned in onCreate from the arguments, falling back to an empty list when the key is
     * missing, so the adapter always receives a list.
     */
    private lateinit var inactiveVehicles: List<Vehicle>

    /**
     * Scoped to the parent fragment when there is one, otherwise to the activity, so the same
     * instance is shared with that owner; the factory is read on first access, after injection has
     * set viewModelFactory.
     */
    val viewModel: PostPurchaseDialogViewModel by viewModels(
        ownerProducer = { parentFragment ?: requireActivity() },
        factoryProducer = { viewModelFactory },
    )

    lateinit var viewModelFactory: PostPurchaseDialogViewModel.Factory

    /**
     * Tied to viewLifecycleOwner, so the listener is removed when the view is destroyed and
     * re-registered on each onViewCreated. A bundle without a "vehicle" parcelable is ignored.
     */
    private fun claimVehicleOnFragmentResult() {
        parentFragmentManager.setFragmentResultListener("confirm_vehicle", viewLifecycleOwner) { _, bundle ->
            val selectedVehicle =
                bundle.getParcelable<Vehicle>("vehicle")
            if (selectedVehicle != null) {
                viewModel.claimVehicle(
                    selectedVehicle,
                    VEHICLE_CLAIMED_EVENT_TYPE,
                    "feedback_form",
                )
            }
        }
    }

    private fun setSubtitleText(
        binding: FragmentInactiveVehiclesBinding,
        dealerName: String?,
        location: String?,
    ) {
        val subtitle = getString(
            R.string.vehicles_sold_by_dealer,
            dealerName,
            location,
        )

        val spannableString = SpannableStringBuilder(subtitle)

        // The dealer name is expected at a language-dependent offset within the subtitle
        val boldStartPosition = if (Locale.getDefault().displayLanguage == "English") {
            ENGLISH_DEALER_NAME_START_POSITION
        } else {
            LOCALIZED_DEALER_NAME_START_POSITION
        }
        if (dealerName != null) {
            // The name is searched for when it is not at the expected offset. If it is absent,
            // nothing is bolded.
            val nameStart = if (subtitle.startsWith(dealerName, boldStartPosition)) {
                boldStartPosition
            } else {
                subtitle.indexOf(dealerName)
            }
            // indexOf returns -1 when the name is absent, which skips the span. A null dealerName
            // also leaves the text unbolded.
            if (nameStart >= 0) {
                // The end index is exclusive, so start plus length covers exactly the name.
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    nameStart,
                    nameStart + dealerName.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE,
                )
            }
        }
        binding.subtitle.setText(spannableString)
    }

    /**
     * Converts dp to pixels with the screen density. At density 2.0, the first item gets a 32px
     * top margin and middle items get a 32px bottom margin. The last item gets a 32px top margin
     * and a 64px bottom margin. A single item is both first and last, so it gets the last-item
     * values.
     */
    private val itemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            val spacing = view.context.resources.displayMetrics.density
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = (spacing * SPACING_AROUND_ITEMS).roundToInt()
            }
            parent.adapter?.let {
                if (parent.getChildAdapterPosition(view) == it.itemCount - 1) {
                    outRect.bottom = (spacing * SPACING_BELOW_LAST_ITEM).roundToInt()
                    outRect.top = (spacing * SPACING_AROUND_ITEMS).roundToInt()
                } else {
                    outRect.bottom = (spacing * SPACING_AROUND_ITEMS).roundToInt()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything reads the injected lateinit fields or the view model.
        AutoList.getApp().component.inject(this)
        val data = requireArguments().getParcelableArrayList<Vehicle>(VEHICLES_KEY)
        inactiveVehicles = data ?: emptyList()
        val inflater = TransitionInflater.from(requireContext())
        enterTransition = inflater.inflateTransition(R.transition.fade_dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding is not kept; onViewCreated binds to the returned root again.
        val binding = FragmentInactiveVehiclesBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Fires on every onStart, so returning to the screen from the background logs another page
        // view.
        analytics.trackEvent(PageViewEvent("known_dealer_vehicles_list", "page_view", emptyMap(), "feedback_form"))
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val dealerName = requireArguments().getString(DEALER_NAME_KEY)
        val location = requireArguments().getString(LOCATION_KEY)
        val binding = FragmentInactiveVehiclesBinding.bind(view)
        val listener = object : InactiveVehiclesAdapter.VehicleSelectListener {
            override fun onVehicleSelect(vehicle: Vehicle) {
                // Shown on parentFragmentManager, the same manager that
                // claimVehicleOnFragmentResult listens on for "confirm_vehicle".
                VehicleSelectConfirmationDialog.newInstance(vehicle)
                    .show(parentFragmentManager, BOTTOM_SHEET_TAG)
                analytics.trackEvent(
                    EngagementEvent(
                        "known_dealer_vehicles_list",
                        "feedback_form",
                        "vehicle_tap",
                    ),
                )
            }

            override fun onSearchByVinTap() {
                analytics.trackEvent(
                    EngagementEvent(
                        "known_dealer_vehicles_list",
                        "feedback_form",
                        "search_by_vin_tap",
                    ),
                )
                // The only payload is a true flag; whichever listener is registered for this key
                // on parentFragmentManager decides what happens next.
                val requestKey = "inactive_vehicles_request"
                val bundle = Bundle().apply {
                    putBoolean("inactive_vehicles_result", true)
                }
                parentFragmentManager.setFragmentResult(
                    requestKey,
                    bundle,
                )
            }
        }

        val inactiveVehiclesAdapter =
            InactiveVehiclesAdapter(
                vehicleDisplayUtils,
                glideImageLoader,
                listener,
            )
        // The list is filled before the adapter is attached, so the first layout already has the
        // items.
        inactiveVehiclesAdapter.populateInactiveVehiclesList(inactiveVehicles)
        binding.inactiveVehicleRecyclerView.adapter = inactiveVehiclesAdapter
        binding.inactiveVehicleRecyclerView.layoutManager = LinearLayoutManager(
            context,
            RecyclerView.VERTICAL,
            false,
        )
        setSubtitleText(binding, dealerName, location)
        // Each created view gets a fresh RecyclerView, so adding the decoration here does not
        // stack offsets.
        binding.inactiveVehicleRecyclerView.addItemDecoration(itemDecoration)
        claimVehicleOnFragmentResult()
    }

    companion object {
        private const val BOTTOM_SHEET_TAG = "vehicle_select"
        private const val SPACING_AROUND_ITEMS = 16
        private const val SPACING_BELOW_LAST_ITEM = 32
        private const val VEHICLES_KEY = "vehicles_key"
        private const val DEALER_NAME_KEY = "dealerName"
        private const val LOCATION_KEY = "location"
        /**
         * These are the indices where setSubtitleText first looks for the dealer name; when the
         * name is not there it searches the subtitle instead.
         */
        private const val ENGLISH_DEALER_NAME_START_POSITION = 30
        private const val LOCALIZED_DEALER_NAME_START_POSITION = 38
        private const val VEHICLE_CLAIMED_EVENT_TYPE = "known_dealer_vehicle_confirmation"

        /**
         * The keys match the ones read in onCreate and onViewCreated; null dealerName or location
         * values are stored and read back as null.
         */
        fun newInstance(
            inactiveVehicles: List<Vehicle>,
            dealerName: String?,
            location: String?,
        ) = InactiveVehiclesFragment().apply {
            arguments = bundleOf(
                VEHICLES_KEY to inactiveVehicles,
                DEALER_NAME_KEY to dealerName,
                LOCATION_KEY to location,
            )
        }
    }
}

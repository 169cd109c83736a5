/*
 * Bottom sheet that lets the user pick one of their vehicles, or ask for another estimate, as the
 * basis for a monthly payment. newInstance packs the vehicle list and an optional selected id into
 * arguments, and onCreate unpacks them. onCreateView builds the list through
 * ClaimedVehiclesAdapter, with a listener that clears the visible radio buttons and tracks taps.
 * Picking a vehicle sends a fragment result holding its trade-in value, and the estimate button
 * sends the same result key with an empty bundle; both then dismiss the sheet. The close button
 * cancels it without a result.
 */
package com.valrilor.autolist.settings.monthlypayment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.databinding.MonthlyPaymentClaimedVehiclesBinding
import com.valrilor.autolist.mygarage.UserVehicle
import com.valrilor.autolist.utils.BottomSheetDialogUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.math.roundToInt
import androidx.fragment.app.setFragmentResult
import javax.inject.Inject

class MonthlyPaymentClaimedVehiclesFragment : BottomSheetDialogFragment() {

    @Inject
    lateinit var analytics: Analytics

    /**
     * Filled from arguments in onCreate; stays empty if no list was passed.
     */
    private var userVehicles: List<UserVehicle> = listOf()
    /**
     * Null when no vehicle was preselected; passed to the adapter to set the initially checked
     * row.
     */
    private var selectedVehicleId: Int? = null

    /**
     * Takes the RecyclerView so the listener can reach the holders currently on screen.
     */
    private fun createVehicleInteractionListener(
        claimedVehiclesRecyclerView: RecyclerView,
    ): ClaimedVehiclesAdapter.VehicleInteractionListener {
        return object : ClaimedVehiclesAdapter.VehicleInteractionListener {
            override fun onSelectVehicle() {
                claimedVehiclesRecyclerView.run {
                    // Only attached children are visited, so rows off screen or in the recycler
                    // pool are not unchecked here. Each child is cast to the adapter's holder
                    // type, which holds because this list only uses ClaimedVehiclesAdapter.
                    val totalVisibleItems = childCount
                    (0 until totalVisibleItems).forEach { index ->
                        val viewHolder =
                            getChildViewHolder(getChildAt(index))
                                as ClaimedVehiclesAdapter.VehicleManagerViewHolder
                        viewHolder.unCheckRadioButton()
                    }
                }
                analytics.trackEvent(EngagementEvent(
                    "monthly_payment_basis_selection_modal",
                    "monthly_payment_basis",
                    "vehicle_select_tap"
                ))
            }

            override fun onVehicleSelected(vehicle: UserVehicle) {
                // The result carries just the trade-in value, not the vehicle or its id.
                val result = Bundle().apply {
                    putInt(SELECTED_VEHICLE_VALUE_KEY, vehicle.currentTradeInValue)
                }
                // Uses the same key as the estimate button, so the receiver tells the two apart by
                // whether SELECTED_VEHICLE_VALUE_KEY is present.
                setFragmentResult(CLAIMED_VEHICLES_FRAGMENT_RESULT_KEY, result)
                dismiss()
            }
        }
    }

    private val itemDecoration: RecyclerView.ItemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            // Offsets are set in dp and converted to pixels: at density 2.0 the first row gets 40
            // px above it and every row gets 32 px below.
            val density = view.context.getResources().displayMetrics.density

            // Only position 0 gets top space, so the gap between rows is just the bottom offset.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = (density * 20).roundToInt()
            }
            outRect.bottom = (density * 16).roundToInt()
        }
    }

    private fun setUpRecyclerView(claimedVehiclesRecyclerView: RecyclerView) {
        claimedVehiclesRecyclerView.addItemDecoration(itemDecoration)
        val adapter = ClaimedVehiclesAdapter(createVehicleInteractionListener(claimedVehiclesRecyclerView))
        // Relies on onCreate having already loaded userVehicles and selectedVehicleId from
        // arguments; the adapter copies them into its own list here.
        adapter.setUserVehicleList(userVehicles, selectedVehicleId)
        claimedVehiclesRecyclerView.adapter = adapter
        claimedVehiclesRecyclerView.layoutManager =
            LinearLayoutManager(claimedVehiclesRecyclerView.context, RecyclerView.VERTICAL, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection runs before onCreateView, where analytics is first used by the click
        // listeners.
        AutoList.getApp().getComponent().inject(this)

        // Arguments come from newInstance; without them the sheet shows an empty list with no
        // preselection.
        arguments?.let { arguments ->
            arguments.getParcelableArrayList<UserVehicle>(USER_VEHICLES_KEY)?.let { vehicles ->
                userVehicles = vehicles
            }
            // A negative value means no vehicle was preselected
            arguments.getInt(SELECTED_VEHICLE_KEY, -1).takeIf { it >= 0 }?.let { id ->
                selectedVehicleId = id
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = MonthlyPaymentClaimedVehiclesBinding.inflate(
            inflater,
            container,
            false,
        )

        binding.closeButton.setOnClickListener {
            // Cancelling sends no fragment result, so the caller receives nothing when the sheet
            // is closed this way.
            dialog?.cancel()
        }
        val claimedVehiclesRecyclerView = binding.claimedVehiclesRecyclerView
        setUpRecyclerView(claimedVehiclesRecyclerView)
        binding.estimateAnotherButton.setOnClickListener {
            analytics.trackEvent(
                EngagementEvent(
                    "monthly_payment_basis_selection_modal",
                    "monthly_payment_basis",
                    "get_estimate_tap"
                ),
            )
            // Sends the result key with no value, which the receiver can read as the
            // estimate-another choice.
            setFragmentResult(
                CLAIMED_VEHICLES_FRAGMENT_RESULT_KEY,
                Bundle(),
            )
            dismiss()
        }
        // For a dialog fragment the dialog exists by the time onCreateView runs, so this listener
        // is attached before the sheet shows and expands it on show.
        dialog?.setOnShowListener(BottomSheetDialogUtil.expandDialogOnShow())
        return binding.root
    }

    companion object {
        /**
         * A null selectedId leaves SELECTED_VEHICLE_KEY out, so onCreate reads the -1 default and
         * keeps selectedVehicleId null. The list is copied into an ArrayList because
         * putParcelableArrayList takes that type.
         */
        fun newInstance(
            userVehicles: List<UserVehicle>, selectedId: Int?,
        ): MonthlyPaymentClaimedVehiclesFragment {
            return MonthlyPaymentClaimedVehiclesFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(USER_VEHICLES_KEY, ArrayList(userVehicles))
                    selectedId?.let {
                        putInt(SELECTED_VEHICLE_KEY, it)
                    }
                }
            }
        }
        /**
         * Public keys for whoever listens for this sheet's result; the two private keys below are
         * only used between newInstance and onCreate.
         */
        const val CLAIMED_VEHICLES_FRAGMENT_RESULT_KEY = "claimed_vehicles_fragment_result_key"
        const val SELECTED_VEHICLE_VALUE_KEY = "selected_vehicle_value_key"
        private const val USER_VEHICLES_KEY = "userVehicles"
        private const val SELECTED_VEHICLE_KEY = "selectedVehicleId"
    }
}

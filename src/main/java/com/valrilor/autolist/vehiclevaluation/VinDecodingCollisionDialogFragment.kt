/*
 * Shows the vehicles decoded from a VIN and lets the user confirm one, then asks an
 * activity-scoped view model to update an existing vehicle with that choice. The dialog's inputs
 * come from the Bundle built by newInstance: the candidate array and the UpdateVehicleInfo.
 * Control runs from the buttons to updateVehicleWithSelection and the view model. The result comes
 * back through the observed view state. On Success the dialog returns the selected candidate
 * through setFragmentResult and dismisses itself. Injection must run before the view model is
 * first read, because its lazy delegate uses the injected factory.
 */
package com.valrilor.autolist.vehiclevaluation

import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.databinding.DecodedVinErrorDialogBinding
import com.valrilor.autolist.fragments.dialogs.BaseDialogFragment
import com.valrilor.autolist.mygarage.AddUserVehiclesViewModel
import com.valrilor.autolist.mygarage.AddUserVehiclesViewModelFactory
import com.valrilor.autolist.mygarage.DecodedVinCandidate
import com.valrilor.autolist.mygarage.UpdateVehicleInfo
import com.valrilor.autolist.mygarage.adapters.VinDecodingErrorAdapter
import com.valrilor.autolist.utils.ViewUtils
import com.valrilor.autolist.views.ALButton
import javax.inject.Inject
import androidx.fragment.app.setFragmentResult
import kotlin.math.roundToInt

class VinDecodingCollisionDialogFragment : BaseDialogFragment() {
    private lateinit var recyclerView: RecyclerView
    private lateinit var subtitle: TextView
    private lateinit var errorMessage: TextView
    private lateinit var confirmButton: ALButton
    /**
     * Set by a card tap when there are several candidates, and preset to the only candidate
     * otherwise. It stays null for an empty list or before any tap, and it is read both when
     * confirming and when building the Success result.
     */
    private var selectedVehicle: DecodedVinCandidate? = null

    @Inject
    lateinit var addUserVehiclesViewModelFactory: AddUserVehiclesViewModelFactory
    /**
     * Scoped to the host activity, so this dialog shares state with other screens that use the
     * same view model; that is why Loading is filtered by isFromDialog below.
     */
    val viewModel: AddUserVehiclesViewModel by activityViewModels { addUserVehiclesViewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Must come before the view model is first touched, since the lazy delegate reads the
        // lateinit factory.
        injectDependencies()
        return inflateViewBinding().root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        createIncomingStateObservers()
        // Holds UpdateVehicleInfo despite the name; if the argument is missing, a confirm tap only
        // logs the analytics event.
        val vehicleId = arguments?.getParcelable<UpdateVehicleInfo>(UPDATE_VIN_EXTRA_KEY)
        with(DecodedVinErrorDialogBinding.bind(view)) {
            this@VinDecodingCollisionDialogFragment.recyclerView = confirmVehicleRecyclerView
            this@VinDecodingCollisionDialogFragment.subtitle = dialogSubtitle
            this@VinDecodingCollisionDialogFragment.errorMessage = errorText
            confirmButton = positiveButton.apply {
                // Starts disabled and is enabled by setupViews once a vehicle is chosen or
                // preselected.
                isEnabled = false
                setOnClickListener {
                    analytics.trackEvent(
                        EngagementEvent(
                            "vehicles_dont_match_dialog",
                            "progressive_voc",
                            "add_vehicle_tap"
                        )
                    )
                    vehicleId?.let { updateVehicleWithSelection(it) }
                }
            }
            negativeButton.setOnClickListener {
                analytics.trackEvent(
                    EngagementEvent(
                        "vehicles_dont_match_dialog",
                        "progressive_voc",
                        "cancel_tap"
                    )
                )
                dismiss()
            }
        }
        // Runs after the binding block, because setupViews reads the lateinit views assigned there
        // and would throw if they were unset.
        setupViews()
        dialog?.run {
            val dialogBackground = ColorDrawable(context.getColor(R.color.transparent))
            // A transparent background inset by 32dp on every side leaves a margin around the
            // full-width dialog content.
            val inset = InsetDrawable(dialogBackground, ViewUtils.dipsToPixels(32f))
            window?.setBackgroundDrawable(inset)
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    private fun setupViews() {
        // Each element is cast back to DecodedVinCandidate; a missing argument yields an empty
        // list, which takes the single-vehicle branch.
        val vehicleCandidates = arguments?.getParcelableArray(VEHICLE_CANDIDATES_KEY)?.map {
            it as DecodedVinCandidate
        } ?: listOf()

        if (vehicleCandidates.size > 1) {
            subtitle.text = recyclerView.context.getString(R.string.pvoc_claim_error_dialog_subtitle_multi_vehicle)
            recyclerView.adapter = VinDecodingErrorAdapter(
                object : VinDecodingErrorAdapter.VehicleInteractionListener {
                    override fun onSelectVehicle(vehicle: DecodedVinCandidate) {
                        selectedVehicle = vehicle
                        confirmButton.isEnabled = true
                    }
                },
                vehicleCandidates
            )
        } else {
            subtitle.text = recyclerView.context.getString(R.string.pvoc_claim_error_dialog_subtitle_one_vehicle)
            confirmButton.isEnabled = true
            // With an empty list this stays null, so the enabled confirm button sends no update.
            selectedVehicle = vehicleCandidates.firstOrNull()
            // No listener is passed, so the preselected candidate cannot change.
            recyclerView.adapter = VinDecodingErrorAdapter(null, vehicleCandidates)
        }
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        // Spacing between candidate cards, with none above the first or below the last
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Converts dp to pixels; for example, at density 2.0 the 16dp gap becomes 32px.
                val density = view.context.resources.displayMetrics.density
                val position = parent.getChildAdapterPosition(view)
                if (position == 0) {
                    outRect.top = (0f * density).roundToInt()
                }
                // For three items, positions 0 and 1 get a bottom gap and position 2 gets none;
                // without an adapter no bottom offset is set.
                val numItems = parent.adapter?.itemCount ?: return
                if (position == numItems - 1) {
                    outRect.bottom = (0f * density).roundToInt()
                } else {
                    outRect.bottom = (16f * density).roundToInt()
                }
            }
        })
    }

    private fun injectDependencies() {
        AutoList.getApp().component.inject(this)
    }

    private fun inflateViewBinding() =
        DecodedVinErrorDialogBinding.inflate(LayoutInflater.from(context), null, false)

    private fun createIncomingStateObservers() {
        viewModel.addUserVehicleViewState.observe(this) { state ->
            updateAddUserVehicleResultState(state)
        }
    }

    /**
     * States arrive from the observer registered in onViewCreated, including those caused by
     * updateUserVehicle below.
     */
    private fun updateAddUserVehicleResultState(state: AddUserVehiclesViewModel.AddUserVehicleViewState) {
        when (state) {
            is AddUserVehiclesViewModel.AddUserVehicleViewState.Success -> {
                // The result may carry null if no vehicle was selected.
                val result = Bundle().apply {
                    putParcelable(SELECTED_VEHICLE_KEY, selectedVehicle)
                }
                setFragmentResult(VIN_PARSE_REQUEST_KEY, result)
                dismiss()
            }
            is AddUserVehiclesViewModel.AddUserVehicleViewState.Loading -> {
                // Loading states started outside this dialog are ignored, so the button shows
                // progress only for its own request.
                if (state.isFromDialog) {
                    confirmButton.setLoading(true)
                }
            }
            is AddUserVehiclesViewModel.AddUserVehicleViewState.VinUpdateFailure -> {
                // Shows the error, stops the spinner and restores the button label so the user can
                // retry.
                errorMessage.visibility = View.VISIBLE
                confirmButton.setLoading(false)
                confirmButton.text = context?.getString(R.string.confirm)
            }
            else -> {}
        }
    }

    private fun updateVehicleWithSelection(updateVehicleInfo: UpdateVehicleInfo) {
        // Sends nothing until a vehicle is selected; mileage falls back to 0 when the existing
        // value is null.
        selectedVehicle?.let { vehicle ->
            val values = VehicleCaptureFormValues(
                vehicle.vin,
                null,
                null,
                vehicle.make,
                vehicle.model,
                vehicle.year,
                vehicle.trim,
                updateVehicleInfo.existingMileageValue ?: 0
            )
            viewModel.updateUserVehicle(
                updateVehicleInfo.vehicleId,
                values,
                "vehicles_dont_match_dialog",
                "progressive_voc",
                true
            )
        }
    }

    companion object {
        private const val VEHICLE_CANDIDATES_KEY = "vin_decoding_candidates"
        private const val VIN_PARSE_REQUEST_KEY = "decoded_vin_request_key"
        private const val SELECTED_VEHICLE_KEY = "selected_vehicle_key"
        /**
         * This key stores the UpdateVehicleInfo passed to newInstance.
         */
        private const val UPDATE_VIN_EXTRA_KEY = "upgrade_vehicle_id_key"

        /**
         * Builds the only argument Bundle the dialog reads; candidates go in as a Parcelable
         * array, which setupViews maps back to a list.
         */
        fun newInstance(
            candidates: List<DecodedVinCandidate>,
            updateVehicleInfo: UpdateVehicleInfo,
        ): VinDecodingCollisionDialogFragment {
            return VinDecodingCollisionDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArray(
                        VEHICLE_CANDIDATES_KEY,
                        candidates.toTypedArray()
                    )
                    putParcelable(UPDATE_VIN_EXTRA_KEY, updateVehicleInfo)
                }
            }
        }
    }
}

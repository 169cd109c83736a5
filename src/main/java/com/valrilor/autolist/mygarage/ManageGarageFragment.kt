/*
 * Shows the user's garage vehicles in a bottom sheet and lets them delete one or start adding
 * another. When the view is created it observes the activity-scoped view model's view state and
 * then asks it to load the vehicles; each state toggles the content visibility and the add
 * button's loading spinner, and VehiclesPresent pushes the view model's vehicle list into the
 * adapter. A delete goes from an adapter tap to a confirmation dialog, then a fragment result,
 * then a view model delete, which emits a new state. Analytics events are tracked for each user
 * action, and destroying the view posts an empty "MyGarageKey" result.
 */
package com.valrilor.autolist.mygarage

import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.core.analytics.events.PageViewEvent
import com.valrilor.autolist.databinding.FragmentManageGarageBinding
import com.valrilor.autolist.fragments.dialogs.AutolistAlertDialog
import com.valrilor.autolist.fragments.dialogs.SelectedAlertButton
import com.valrilor.autolist.mygarage.ManageGarageViewModel.ViewState
import com.valrilor.autolist.mygarage.adapters.ManageGarageAdapter
import com.valrilor.autolist.utils.BottomSheetDialogUtil
import com.valrilor.autolist.utils.SnackbarUtils
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.math.roundToInt

/**
 * Dependencies arrive through the constructor, which newInstance simply forwards, rather than
 * through fragment arguments.
 */
class ManageGarageFragment(
    private val viewModelFactory: MyGarageViewModelFactory,
    private val autoListAnalytics: Analytics,
) : BottomSheetDialogFragment(), ManageGarageAdapter.VehicleInteractionListener {

    companion object {
        fun newInstance(viewModelFactory: MyGarageViewModelFactory, autoListAnalytics: Analytics): ManageGarageFragment {
            return ManageGarageFragment(viewModelFactory, autoListAnalytics)
        }
    }

    /**
     * Scoped to the host activity, so the view model and its userVehicles list outlive this sheet;
     * delete positions index into that list.
     */
    private val viewModel: ManageGarageViewModel by activityViewModels { viewModelFactory }

    private lateinit var adapter: ManageGarageAdapter
    private lateinit var recyclerView: RecyclerView
    /**
     * Injected in onCreate, before any view state can arrive, so the Error branch can use it.
     */
    @Inject lateinit var snackbarUtils: SnackbarUtils

    /**
     * Spacing between vehicle cards: the first item gets 16dp on top, the last item 16dp below,
     * and every other item 8dp below. For example, at density 2.75 that is 44px and 22px.
     */
    private val itemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val scale = view.context.resources.displayMetrics.density

            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = (scale * 16f).roundToInt()
            }

            parent.adapter?.let {
                // larger bottom margin after the last item
                if (parent.getChildAdapterPosition(view) == it.itemCount - 1) {
                    outRect.bottom = (scale * 16f).roundToInt()
                    // Returning here skips the 8dp default, so the last item keeps its 16dp
                    // bottom.
                    return@getItemOffsets
                }
                outRect.bottom = (scale * 8f).roundToInt()
            }
        }
    }

    private fun sendCloseTapEngagementEvent() {
        autoListAnalytics.trackEvent(
            EngagementEvent("manage_my_garage", "my_garage", "close_tap")
        )
    }

    private fun showVehicleDeleteConfirmationDialog(position: Int) {
        val requestKey = "delete_vehicle_request_key"
        // The dialog below is shown in parentFragmentManager with the same request key, so its
        // result reaches this listener. Registering again with the same key replaces the previous
        // listener, so only the latest tapped position is used.
        setFragmentResultListener(requestKey) { _, bundle ->
            if (AutolistAlertDialog.getSelectedButton(bundle) == SelectedAlertButton.Positive) {
                autoListAnalytics.trackEvent(
                    EngagementEvent(
                        "vehicle_delete_confirmation",
                        "manage_my_garage",
                        "yes_tap"
                    )
                )
                // The position is read only when the result arrives and indexes the view model's
                // current list, which is the list last given to the adapter.
                val userVehicleId = viewModel.userVehicles[position].id
                viewModel.deleteUserVehicle(userVehicleId, "vehicle_delete_confirmation", "manage_my_garage")
            } else {
                autoListAnalytics.trackEvent(
                    EngagementEvent(
                        "vehicle_delete_confirmation",
                        "manage_my_garage",
                        "no_tap"
                    )
                )
            }
        }

        val confirmDialog = AutolistAlertDialog.Builder()
            .setTitle(R.string.my_garage_delete_vehicle_confirmation_message)
            .setPositiveButtonText(R.string.remove)
            .setRequestKey(requestKey)
            .build()

        confirmDialog.show(parentFragmentManager, "dialog")
    }

    /**
     * Fires on back press, because outside touches are disabled in onCreateView, so this close is
     * tracked the same way as the close button.
     */
    override fun onCancel(dialog: DialogInterface) {
        sendCloseTapEngagementEvent()
        super.onCancel(dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AutoList.getApp().component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = FragmentManageGarageBinding.inflate(inflater, container, false)

        recyclerView = binding.userVehiclesRecyclerView
        adapter = ManageGarageAdapter(this, autoListAnalytics)
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView.addItemDecoration(itemDecoration)
        recyclerView.adapter = adapter

        // Expands the sheet when it appears and stops it from being dragged. Touches outside it
        // are also ignored, so it closes only through the close button, back, or an Empty state.
        dialog?.setOnShowListener(BottomSheetDialogUtil.expandDialogOnShowSetNonDraggable())

        binding.closeButton.setOnClickListener {
            sendCloseTapEngagementEvent()
            dismiss()
        }
        binding.addVehicleButton.setOnClickListener {
            // The feedback dialog opens on top of this sheet in the same fragment manager.
            MyGarageVocFragment.newInstance(
                R.string.my_garage_voc_title,
                R.string.my_garage_voc_anonymous_subtitle,
                "my_garage_capture_vin",
                "my_garage"
            ).show(parentFragmentManager, "dialog")
            autoListAnalytics.trackEvent(
                EngagementEvent("manage_my_garage", "manage_my_garage", "add_vehicle_tap")
            )
        }

        (dialog!! as BottomSheetDialog).setCanceledOnTouchOutside(false)
        return binding.root
    }

    override fun onDeleteButtonTap(position: Int) {
        autoListAnalytics.trackEvent(
            PageViewEvent(
                "manage_my_garage",
                "modal_view",
                mapOf("modal_name" to "vehicle_delete_confirmation")
            )
        )
        // The modal page view is logged before the confirmation dialog opens.
        showVehicleDeleteConfirmationDialog(position)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs each time the view is torn down, including after dismiss(), so a listener on the
        // parent manager can refresh after the sheet closes.
        setFragmentResult("MyGarageKey", Bundle())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        autoListAnalytics.trackEvent(PageViewEvent("manage_my_garage", "page_view", emptyMap(), "my_garage"))

        // Tied to the view lifecycle so no observer outlives the view, and on observe LiveData
        // delivers its latest state at once.
        viewModel.viewStateLiveData.observe(
            viewLifecycleOwner
        ) { viewState ->
            onViewStateChanged(view, viewState)
        }

        // Called after the observer is attached, so the states this load produces reach the UI.
        viewModel.populateUserVehicles()
    }

    private fun onViewStateChanged(view: View, viewState: ViewState) {
        // Rebinds the existing view on each state instead of keeping a binding field.
        val binding = FragmentManageGarageBinding.bind(view)

        when (viewState) {
            ViewState.Empty -> {
                binding.addVehicleButton.setLoading(false)
                // Empty closes the sheet, for example after the last vehicle is deleted, which
                // then posts the result from onDestroyView.
                dismiss()
            }
            ViewState.Error -> {
                // The error message is always the delete-failure string, whatever led to this
                // state.
                binding.manageGarageViews.visibility = View.VISIBLE
                binding.addVehicleButton.setLoading(false)

                snackbarUtils.renderRedSnackbar(
                    binding.coordinatorLayout,
                    resources.getString(R.string.my_garage_delete_vehicle_error_message),
                    Snackbar.LENGTH_SHORT
                )
            }
            ViewState.Loading -> {
                // INVISIBLE hides the content but keeps its space, so the sheet does not resize
                // while loading.
                binding.manageGarageViews.visibility = View.INVISIBLE
                binding.addVehicleButton.setLoading(true)
            }
            ViewState.VehiclesPresent -> {
                binding.manageGarageViews.visibility = View.VISIBLE
                binding.addVehicleButton.setLoading(false)
                adapter.setUserVehicleList(viewModel.userVehicles)
            }
        }
    }
}

/*
 * Shows the vehicle overview in a bottom sheet. It implements VehicleOverviewFragmentInterface by
 * supplying injected helpers, the activity-scoped view model, a show listener and its dialog.
 * Binding is delegated to bindViews with the inflated view and context. Injection in onCreate must
 * come before onViewCreated or any access to viewModel, since both rely on injected fields.
 */
package com.valrilor.autolist.vdp.views

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.clean.adapter.ui.vehicles.VehicleDisplayUtils
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.utils.AnimationUtils
import com.valrilor.autolist.utils.BottomSheetDialogUtil
import com.valrilor.autolist.utils.GlideImageLoader
import com.valrilor.autolist.vdp.VdpViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

class VehicleOverviewBottomSheet : BottomSheetDialogFragment(), VehicleOverviewFragmentInterface {

    /**
     * These overrides meet the interface's members; they are set by the inject call in onCreate.
     */
    @Inject
    override lateinit var vehicleDisplayUtils: VehicleDisplayUtils

    @Inject
    override lateinit var glideImageLoader: GlideImageLoader

    @Inject
    override lateinit var animationUtils: AnimationUtils

    @Inject
    override lateinit var analytics: Analytics

    @Inject
    lateinit var viewModelFactory: VdpViewModel.Factory

    // Shared with the hosting activity
    override val viewModel by activityViewModels<VdpViewModel> { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AutoList.getApp().component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(R.layout.fragment_vehicle_overview, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()
        bindViews(view, context)
    }

    /**
     * Creates a new sheet and shows it on this sheet's child fragment manager, so it is nested
     * under this one.
     */
    override fun showAsDialog() {
        VehicleOverviewBottomSheet().show(childFragmentManager, "VehicleOverviewFragment")
    }

    /**
     * The sheet opens expanded and cannot be dragged. The cast throws unless the dialog is a
     * BottomSheetDialog.
     */
    override val onShowListener: DialogInterface.OnShowListener get() = BottomSheetDialogUtil.expandDialogOnShowSetNonDraggable { dialogInterface ->
        BottomSheetDialogUtil.setHeightToMatchParent(dialogInterface as BottomSheetDialog)
    }

    /**
     * Null before the dialog is created and after it is destroyed.
     */
    override val fragmentDialog: Dialog? get() = dialog
}

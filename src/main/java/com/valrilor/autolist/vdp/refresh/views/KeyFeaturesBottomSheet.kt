/*
 * Bottom sheet that shows a vehicle's key features, with the views filled by the default bindViews
 * in KeyFeaturesFragmentInterface. onCreate injects analytics and the view-model factory, which
 * must happen before the activity-scoped viewModel is first read. The layout is inflated in
 * onCreateView and bound in onViewCreated. The sheet supplies its own dialog and show listener to
 * that interface.
 */
package com.valrilor.autolist.vdp.refresh.views

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.databinding.FragmentVdpKeyFeaturesBinding
import com.valrilor.autolist.utils.BottomSheetDialogUtil
import com.valrilor.autolist.vdp.refresh.VdpRefreshViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

class KeyFeaturesBottomSheet :
    BottomSheetDialogFragment(),
    KeyFeaturesFragmentInterface {
    @Inject override lateinit var analytics: Analytics

    @Inject lateinit var viewModelFactory: VdpRefreshViewModel.Factory

    /**
     * Scoped to the hosting activity, so the sheet reads the same instance as the screen behind
     * it. The delegate uses the factory only on first access.
     */
    override val viewModel: VdpRefreshViewModel by activityViewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AutoList.getApp().component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(R.layout.fragment_vdp_key_features, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view, requireContext())
    }

    /**
     * The framework's dialog, null until the fragment has created it.
     */
    override val fragmentDialog: Dialog?
        get() = dialog

    /**
     * This override forwards to the default implementation in KeyFeaturesFragmentInterface.
     */
    override fun bindViews(view: View, context: Context) =
        super<KeyFeaturesFragmentInterface>.bindViews(view, context)

    override val onShowListener: DialogInterface.OnShowListener get() =
        BottomSheetDialogUtil.expandDialogOnShowSetNonDraggable {
            // The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog by
            // default.
            BottomSheetDialogUtil.setHeightToMatchParent(it as BottomSheetDialog)
        }

    override fun showAsDialog() {
        // Opens a fresh instance as a child of this sheet instead of reusing this one.
        KeyFeaturesBottomSheet().show(childFragmentManager, "KeyFeaturesFragment")
    }
}

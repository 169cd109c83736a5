/*
 * Shows the vehicle key-features layout in a bottom sheet that opens fully expanded, cannot be
 * dragged and is sized to match its parent's height. Dependencies are injected in onCreate. The
 * inflated view and context are then passed to bindViews from KeyFeaturesFragmentInterface.
 */
package com.valrilor.autolist.vdp.views

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.utils.BottomSheetDialogUtil
import com.valrilor.autolist.vdp.VdpViewModel

import javax.inject.Inject

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog

class KeyFeaturesBottomSheet :
    BottomSheetDialogFragment(),
    KeyFeaturesFragmentInterface {
    @Inject lateinit var viewModelFactory: VdpViewModel.Factory
    /**
     * The view model is scoped to the host activity and created lazily on first read, so
     * viewModelFactory must already be injected by then.
     */
    override val viewModel by activityViewModels<VdpViewModel> { viewModelFactory }
    @Inject override lateinit var analytics: Analytics

    /**
     * Each read of this getter builds a new listener that expands the sheet, makes it
     * non-draggable and then calls setHeightOnShow.
     */
    override val onShowListener: DialogInterface.OnShowListener
        get() = BottomSheetDialogUtil.expandDialogOnShowSetNonDraggable(::setHeightOnShow)

    override val fragmentDialog get() = dialog

    private fun setHeightOnShow(di: DialogInterface) {
        // The cast relies on this fragment's dialog being a BottomSheetDialog.
        BottomSheetDialogUtil.setHeightToMatchParent(di as BottomSheetDialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs right after super.onCreate, before any lifecycle step reads viewModel or
        // analytics.
        AutoList.getApp().component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = inflater.inflate(R.layout.fragment_vdp_key_features, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view, requireContext())
    }

    override fun showAsDialog() {
        // Opens a fresh instance as a child of this fragment under the tag "KeyFeaturesFragment",
        // not this instance.
        KeyFeaturesBottomSheet().show(childFragmentManager, "KeyFeaturesFragment")
    }
}

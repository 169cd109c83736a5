/*
 * Shows the vehicle key-features layout in a plain centered dialog. Its window is sized to a
 * square three quarters of the screen width. The window background is made transparent, so the
 * rounded drawable set on the root view shows its corners. As in the bottom-sheet variant,
 * injection in onCreate comes before the activity-scoped view model is read, and bindViews fills
 * the inflated view.
 */
package com.valrilor.autolist.vdp.views

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels

import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.utils.ViewUtils
import com.valrilor.autolist.vdp.VdpViewModel

import javax.inject.Inject

class KeyFeaturesDialog :
    DialogFragment(),
    KeyFeaturesFragmentInterface {
    @Inject lateinit var viewModelFactory: VdpViewModel.Factory
    override val viewModel by activityViewModels<VdpViewModel> { viewModelFactory }
    @Inject override lateinit var analytics: Analytics

    override val onShowListener: DialogInterface.OnShowListener
        get() = DialogInterface.OnShowListener(::onShowSetWindow)

    override val fragmentDialog get() = dialog

    private fun onShowSetWindow(di: DialogInterface) {
        // For example, a 1080 px wide screen gives 810 px, and the window becomes 810 × 810 px.
        val dialogWidthPercentage = 0.75f
        val widthPixels = (ViewUtils.screenWidthPx * dialogWidthPercentage).toInt()
        (di as Dialog).window?.setLayout(widthPixels, widthPixels)
        // Without a transparent window background, the window's own background would fill in
        // behind the rounded corners of the content.
        di.window?.setBackgroundDrawable(
            ColorDrawable(di.context.getColor(R.color.transparent)),
        )
        // Asks the content to lay out again for the new window size. requireView throws if the
        // fragment has no view at this point.
        requireView().requestLayout()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AutoList.getApp().component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = inflater.inflate(R.layout.fragment_vdp_key_features, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This rounded background pairs with the transparent window set in onShowSetWindow.
        view.background = view.context.getDrawable(R.drawable.rounded_16dp_corner_rect_borderless)
        bindViews(view, requireContext())
    }

    override fun showAsDialog() {
        // Opens a new KeyFeaturesDialog as a child of this fragment, tagged "KeyFeaturesFragment".
        KeyFeaturesDialog().show(childFragmentManager, "KeyFeaturesFragment")
    }
}

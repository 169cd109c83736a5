/*
 * Shows the vehicle overview as a dialog fragment and reuses the shared binding logic from
 * VehicleOverviewFragmentInterface. Dependencies are injected in onCreate, the layout is inflated
 * in onCreateView, and onViewCreated hands the view to bindViews. Because fragmentDialog returns
 * the fragment's own dialog, bindViews takes the dialog path. That path installs onShowListener,
 * which resizes the window when the dialog appears.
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
import com.valrilor.autolist.clean.adapter.ui.vehicles.VehicleDisplayUtils
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.utils.AnimationUtils
import com.valrilor.autolist.utils.GlideImageLoader
import com.valrilor.autolist.utils.ViewUtils
import com.valrilor.autolist.vdp.VdpViewModel
import javax.inject.Inject

class VehicleOverviewDialog : DialogFragment(), VehicleOverviewFragmentInterface {
    /**
     * The ViewModel is scoped to the host activity, so this dialog shares vehicle state with the
     * screen that opened it. The factory is read lazily on first access, so it must already be
     * injected by then.
     */
    override val viewModel: VdpViewModel by activityViewModels { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: VdpViewModel.Factory

    @Inject
    override lateinit var analytics: Analytics

    @Inject
    override lateinit var vehicleDisplayUtils: VehicleDisplayUtils

    @Inject
    override lateinit var glideImageLoader: GlideImageLoader

    @Inject
    override lateinit var animationUtils: AnimationUtils

    override val fragmentDialog: Dialog? get() = dialog

    /**
     * Each read builds a new listener. The window width is three quarters of the screen width in
     * pixels, so a 1080px-wide screen gives an 810px dialog, while the height wraps the content.
     */
    override val onShowListener: DialogInterface.OnShowListener
        get() = DialogInterface.OnShowListener { dialogInterface ->
            val widthDp = ViewUtils.screenWidthPx * 0.75f

            val dialog = dialogInterface as Dialog
            dialog.window?.apply {
                setLayout(
                    widthDp.toInt(),
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            // The transparent window background lets the rounded-corner drawable set on the root
            // view in onViewCreated show at its corners instead of the default rectangular window
            // background.
            dialog.window?.apply {
                val transparentColor = dialog.context.getColor(R.color.transparent)
                setBackgroundDrawable(
                    ColorDrawable(transparentColor)
                )
            }
            // Asks the content to lay out again against the new window size, and requireView
            // throws if the fragment has no view at this point.
            this.requireView().requestLayout()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view callback, so every @Inject field, including the factory behind
        // viewModel, is set before bindViews reads them.
        AutoList.getApp().component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_vehicle_overview, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.background = view.context.getDrawable(R.drawable.rounded_16dp_corner_rect_borderless)

        val context = this.requireContext()
        bindViews(view, context)
    }

    /**
     * Opens a fresh instance as a child of this fragment, so calling it from inside the dialog
     * stacks another dialog on top.
     */
    override fun showAsDialog() {
        val dialog =
            VehicleOverviewDialog()
        dialog.show(childFragmentManager, "VehicleOverviewFragment")
    }
}

/*
 * Holds the shared view logic for the vehicle overview, used inline or inside a dialog depending
 * on whether fragmentDialog is null. bindViews sets up the highlights grid and picks the inline or
 * dialog layout groups. It then observes the ViewModel's vehicle load state, and each
 * VehicleLoaded state fills the title, VIN, image, highlights and stock number. The VIN copy and
 * "view all" buttons both send an engagement event, and the "view all" button also opens the
 * dialog through showAsDialog.
 */
package com.valrilor.autolist.vdp.views

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.graphics.Rect
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valrilor.autolist.R
import com.valrilor.autolist.clean.adapter.ui.vehicles.VehicleDisplayUtils
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.databinding.FragmentVehicleOverviewBinding
import com.valrilor.autolist.utils.AnimationUtils
import com.valrilor.autolist.utils.CustomTypeFaceSpan
import com.valrilor.autolist.utils.GlideImageLoader
import com.valrilor.autolist.utils.ViewUtils
import com.valrilor.autolist.vdp.VdpViewModel
import com.bumptech.glide.request.RequestOptions
import androidx.lifecycle.findViewTreeLifecycleOwner

interface VehicleOverviewFragmentInterface {
    val viewModel: VdpViewModel
    val analytics: Analytics
    val vehicleDisplayUtils: VehicleDisplayUtils
    val glideImageLoader: GlideImageLoader
    val animationUtils: AnimationUtils

    val fragmentDialog: Dialog?

    val onShowListener: DialogInterface.OnShowListener

    fun showAsDialog()

    fun bindViews(view: View, context: Context): FragmentVehicleOverviewBinding {
        val binding = FragmentVehicleOverviewBinding.bind(view)
        // The grid has two columns, which highlightDecoration relies on to find the right-hand
        // items.
        binding.highlightsRecyclerView.layoutManager = GridLayoutManager(context, 2)
        binding.highlightsRecyclerView.adapter = VehicleHighlightsRecyclerViewAdapter(vehicleDisplayUtils)
        // The getter makes a new decoration object each time, so each call to bindViews adds one.
        binding.highlightsRecyclerView.addItemDecoration(highlightDecoration)
        binding.highlightsRecyclerView.overScrollMode = RecyclerView.OVER_SCROLL_NEVER

        val dialogIfPresent = fragmentDialog

        if (dialogIfPresent == null) {
            binding.setupInlineViews()
        } else {
            binding.setupDialogViews(dialogIfPresent)
        }

        // If the view has no lifecycle owner in its tree, nothing is observed and the vehicle
        // fields stay as inflated. The observer is tied to the owner, so it stops with that
        // lifecycle.
        view.findViewTreeLifecycleOwner()?.let { owner ->
            viewModel.vehicleLoadStateLiveData.observe(owner) { state ->
                onVehicleLoadStateChanged(state, binding)
            }
        }
        return binding
    }

    fun FragmentVehicleOverviewBinding.setupDialogViews(dialog: Dialog) {
        // Each view in the dialogPaddedViews group gets 16dp side margins. The cast requires those
        // views to have MarginLayoutParams.
        dialogPaddedViews.referencedIds.forEach { referencedId ->
            root.findViewById<View>(referencedId)?.let { view ->
                view.layoutParams = (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    marginStart = ViewUtils.dipsToPixels(16f)
                    marginEnd = ViewUtils.dipsToPixels(16f)
                }
            }
        }
        dialog.setOnShowListener(onShowListener)
        closeButton.apply {
            setOnClickListener { dialog.dismiss() }
        }
        dialogGroup.visibility = View.VISIBLE
        inlineGroup.visibility = View.GONE
    }

    fun FragmentVehicleOverviewBinding.setupInlineViews() {
        dialogGroup.visibility = View.GONE
        inlineGroup.visibility = View.VISIBLE
    }

    /**
     * Copies the VIN to the clipboard as plain text labelled "VIN", fades the copy toast in, fades
     * it out after 1000ms, and logs a copy_vin_tap event carrying the VIN and tracking params.
     */
    private fun createVinCopyClickListener(
        vin: String,
        trackingParams: Map<String, Any?>,
        binding: FragmentVehicleOverviewBinding,
        context: Context
    ): (View) -> Unit = {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("VIN", vin)
        clipboard.setPrimaryClip(clip)

        animationUtils.fadeViewIn(binding.copyVinToast)
        binding.copyVinToast.postDelayed(
            {
                animationUtils.fadeViewOut(binding.copyVinToast)
            },
            1_000L
        )

        analytics.trackEvent(
            EngagementEvent(
                "vdp",
                "vehicle_overview",
                "copy_vin_tap",
                mapOf("vin" to vin, "tracking_params" to trackingParams)
            )
        )
    }

    /**
     * Opens the overview dialog through showAsDialog and logs a show_tap event with the same VIN
     * and tracking params.
     */
    private fun createShowAllHighlightsClickListener(
        vin: String,
        trackingParams: Map<String, Any?>
    ): (View) -> Unit = {
        showAsDialog()

        analytics.trackEvent(
            EngagementEvent(
                "vdp",
                "vehicle_overview",
                "show_tap",
                mapOf("vin" to vin, "tracking_params" to trackingParams)
            )
        )
    }

    private fun onVehicleLoadStateChanged(
        state: VdpViewModel.VehicleFetchState,
        binding: FragmentVehicleOverviewBinding
    ) {
        val context = binding.root.context

        // Any other fetch state is ignored, and the views keep whatever they last showed.
        if (state is VdpViewModel.VehicleFetchState.VehicleLoaded) {
            val vehicle = state.vehicle
            binding.mmytText.text = vehicleDisplayUtils.yearMakeModelTrimString(vehicle)
            binding.vinField.text = getLabelWithBoldedValue(
                context,
                context.getString(R.string.vin),
                vehicle.vin
            )

            // Listeners are replaced on every loaded state, so they always capture the latest
            // vehicle's VIN and tracking params.
            binding.copyVinButton.setOnClickListener(
                createVinCopyClickListener(
                    vehicle.vin,
                    vehicle.trackingParams,
                    binding,
                    context
                )
            )
            binding.viewAllVehicleInfoButton.setOnClickListener(
                createShowAllHighlightsClickListener(
                    vehicle.vin,
                    vehicle.trackingParams
                )
            )

            // photoUrls must hold at least one entry, since first() throws on an empty list.
            val photoUrl = vehicle.photoUrls.first()
            glideImageLoader.loadIntoImageView(
                context, photoUrl, binding.vehicleImage,
                RequestOptions().placeholder(R.drawable.vehicle_placeholder_image)
            )

            val maxResults =
                if (fragmentDialog != null) {
                    // If we're in a dialog, show up to 20 highlights
                    20
                } else {
                    // If we're not in a dialog, show only the first 5 highlights
                    5
                }
            (binding.highlightsRecyclerView.adapter as VehicleHighlightsRecyclerViewAdapter)
                .setItems(
                    viewModel.getOverViewHighlights(maxResults)
                )

            // A null remoteSku becomes an empty value, so the label still shows, followed by ": ".
            binding.stockNumberView.text = getLabelWithBoldedValue(
                context,
                context.getString(R.string.remote_sku_label),
                vehicle.remoteSku ?: ""
            )
        }
    }

    private fun getLabelWithBoldedValue(
        context: Context,
        label: String,
        value: String
    ): Spannable {
        // The semi-bold span starts at label.length + 1, which is the space after the colon. For
        // label "VIN" and value "ABC", the string "VIN: ABC" has length 8, so the span covers
        // indices 4 to 8, " ABC". With EXCLUSIVE_INCLUSIVE, text inserted at the end also takes
        // the span.
        val fullString = SpannableString("$label: $value")
        fullString.setSpan(
            CustomTypeFaceSpan(context, R.font.titillium_semi_bold),
            label.length + 1,
            fullString.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        return fullString
    }

    private val highlightDecoration: RecyclerView.ItemDecoration
        get() {
            return object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Every item gets 24dp below; only items at an odd adapter position also get the
                    // 16dp left gap.
                    outRect.bottom = ViewUtils.dipsToPixels(24f)
                    // In the two-column grid, odd positions such as 1 and 3 sit in the right
                    // column, so the gap falls between the columns. Even positions have no left
                    // offset.
                    if (parent.getChildAdapterPosition(view) % 2 == 1) {
                        outRect.left = ViewUtils.dipsToPixels(16f)
                    }
                }
            }
        }

    companion object
}

/*
 * Binds the vehicle key-features layout in one of two modes: inline when `fragmentDialog` is null,
 * and inside that dialog otherwise. `bindViews` is the entry point. It installs an adapter on both
 * lists, lays out the views for the chosen mode, then observes the view model's vehicle load
 * state. When a vehicle arrives, the "view all" button is wired to `showAsDialog` plus an
 * analytics event. The lists are filled from `viewModel.getKeyFeatures`, or, when no key features
 * come back, from the vehicle's plain feature list.
 */
package com.valrilor.autolist.vdp.views

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valrilor.autolist.R
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.databinding.FragmentVdpKeyFeaturesBinding
import com.valrilor.autolist.vdp.VdpViewModel

interface KeyFeaturesFragmentInterface {
    val viewModel: VdpViewModel
    val fragmentDialog: Dialog?
    val analytics: Analytics
    val onShowListener: DialogInterface.OnShowListener

    fun showAsDialog()

    /**
     * Builds the "view all" click handler; it opens the dialog first, then sends an engagement
     * event with the vin and the vehicle's tracking params nested under one key.
     */
    private fun createShowAllKeyFeaturesListener(
        vin: String,
        trackingParams: Map<String, Any>,
    ): (View) -> Unit = { _ ->
        showAsDialog()
        analytics.trackEvent(
            EngagementEvent(
                "vdp",
                "key_features",
                "show_tap",
                mapOf("vin" to vin, "tracking_params" to trackingParams),
            ),
        )
    }

    fun bindViews(view: View, context: Context): FragmentVdpKeyFeaturesBinding {
        val binding = FragmentVdpKeyFeaturesBinding.bind(view)
        // Key features show two per row and the other features one per row; these adapters are
        // later cast back to `KeyFeaturesRecyclerViewAdapter`, so both lists must be set up here
        // first.
        binding.keyFeaturesRecyclerView.setupAdapter(GridLayoutManager(context, 2))
        binding.moreFeaturesRecyclerView.setupAdapter(LinearLayoutManager(context))

        // The `?:` branch runs only when `fragmentDialog` is null, because `setupDialogViews`
        // returns `Unit` rather than null.
        fragmentDialog?.let { binding.setupDialogViews(it) }
            ?: binding.setupInlineViews()

        // If no lifecycle owner is found for the view, no observer is added, and the lists stay
        // unfilled.
        view.findViewTreeLifecycleOwner()?.let { lifecycleOwner ->
            viewModel
                .vehicleLoadStateLiveData
                .observe(lifecycleOwner) { state ->
                    onVehicleLoadStateChanged(state, binding)
                }
        }
        return binding
    }

    fun RecyclerView.setupAdapter(layoutManager: RecyclerView.LayoutManager) {
        this.layoutManager = layoutManager
        adapter = KeyFeaturesRecyclerViewAdapter()
    }

    fun FragmentVdpKeyFeaturesBinding.setupDialogViews(dialog: Dialog) {
        dialog.setOnShowListener(onShowListener)
        closeButton.setOnClickListener { dialog.dismiss() }

        // In dialog mode both dialog groups are shown and the "view all" button is hidden, since
        // the full list is already open.
        nonScrollableDialogGroup.visibility = View.VISIBLE
        scrollableDialogGroup.visibility = View.VISIBLE
        viewAllFeaturesButton.visibility = View.GONE
    }

    fun FragmentVdpKeyFeaturesBinding.setupInlineViews() {
        // Assigning the modified params back makes the view request a new layout; inline, the
        // content wraps its items instead of keeping a fixed height.
        scrollableFeaturesContent.layoutParams = scrollableFeaturesContent.layoutParams.apply {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        nonScrollableDialogGroup.visibility = View.GONE
        scrollableDialogGroup.visibility = View.GONE
        viewAllFeaturesButton.visibility = View.VISIBLE
    }

    private fun onVehicleLoadStateChanged(
        state: VdpViewModel.VehicleFetchState,
        binding: FragmentVdpKeyFeaturesBinding,
    ) {
        // Only a loaded vehicle changes the views; every other state leaves them as they are.
        when (state) {
            is VdpViewModel.VehicleFetchState.VehicleLoaded -> {
                val vehicle = state.vehicle
                val allFeatures = state.vehicle.allFeatures
                binding.viewAllFeaturesButton.setOnClickListener(
                    createShowAllKeyFeaturesListener(vehicle.vin, vehicle.trackingParams),
                )
                binding.setUpFeaturesList(allFeatures)
            }
            else -> {}
        }
    }

    fun FragmentVdpKeyFeaturesBinding.setUpFeaturesList(
        allFeatures: ArrayList<String>,
    ) {
        // Inline caps key features at 8, while the dialog asks for as many as the vehicle has; for
        // a vehicle with 20 features, inline asks for 8 and the dialog for 20.
        val maxFeatures = if (fragmentDialog == null) {
            MAX_KEY_FEATURES
        } else {
            allFeatures.size
        }
        val keyFeatures = viewModel.getKeyFeatures(maxFeatures)
        // Key features get the icon row style, while the remaining features from
        // `getNonMatchingFeatures` get the bulleted style in the second list.
        if (keyFeatures.isNotEmpty()) {
            sectionTitle.visibility = View.VISIBLE
            scrollableFeaturesContent.visibility = View.VISIBLE
            keyFeaturesRecyclerView.visibility = View.VISIBLE
            viewAllFeaturesButton.visibility =
                if (fragmentDialog == null) View.VISIBLE else View.GONE

            (keyFeaturesRecyclerView.adapter as KeyFeaturesRecyclerViewAdapter)
                .setItems(keyFeatures, true)
            (moreFeaturesRecyclerView.adapter as KeyFeaturesRecyclerViewAdapter)
                .setItems(viewModel.getNonMatchingFeatures(), false)
        } else {
            setUpEmptyKeyFeaturesView(allFeatures)
        }
    }

    // Without matching key features, shows the plain feature list (shortened when inline)
    // or hides the section entirely when the vehicle has no features at all.
    fun FragmentVdpKeyFeaturesBinding.setUpEmptyKeyFeaturesView(
        allFeatures: ArrayList<String>,
    ) {
        if (allFeatures.isEmpty()) {
            nonScrollableDialogGroup.visibility = View.GONE
            scrollableFeaturesContent.visibility = View.GONE
            viewAllFeaturesButton.visibility = View.GONE
        } else {
            // `inline` follows the same rule as `bindViews`: no dialog means the section is
            // embedded in the page.
            val inline = fragmentDialog == null
            val nonMatchingFeatures = if (inline) {
                // Inline keeps MAX_KEY_FEATURES + 1 = 9 items; a list of 5 stays at 5, and the
                // dialog keeps the whole list.
                allFeatures.take(MAX_KEY_FEATURES + 1)
            } else {
                allFeatures
            }
            sectionTitle.visibility = View.GONE
            scrollableDialogGroup.visibility = View.VISIBLE
            keyFeaturesRecyclerView.visibility = View.GONE
            moreFeaturesTitle.text =
                root.context.getString(R.string.vehicle_features_header)
            // The header is shown only inline; in the dialog it stays hidden.
            moreFeaturesTitle.visibility = if (inline) View.VISIBLE else View.GONE
            moreFeaturesRecyclerView.visibility = View.VISIBLE
            (moreFeaturesRecyclerView.adapter as KeyFeaturesRecyclerViewAdapter)
                .setItems(nonMatchingFeatures, false)
        }
    }

    companion object {
        /**
         * Inline limit on key features, also used to size the inline fallback list.
         */
        private const val MAX_KEY_FEATURES = 8
    }
}

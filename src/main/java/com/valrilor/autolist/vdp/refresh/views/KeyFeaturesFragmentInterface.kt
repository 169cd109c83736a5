/*
 * Shows a vehicle's features on the detail page, either inline or inside a dialog; a non-null
 * fragmentDialog selects the dialog layout. bindViews is the entry point: it binds the layout,
 * gives both lists a KeyFeaturesRecyclerViewAdapter, sets visibility for the chosen mode, then
 * observes the view model's vehicle load state. Each VehicleLoaded emission rewires the view-all
 * button and calls setUpFeaturesList. That method asks the view model for key features and falls
 * back to setUpEmptyKeyFeaturesView when none come back. bindViews must run first, because later
 * steps cast each list's adapter.
 */
package com.valrilor.autolist.vdp.refresh.views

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
import com.valrilor.autolist.vdp.refresh.VdpRefreshViewModel

interface KeyFeaturesFragmentInterface {
    val viewModel: VdpRefreshViewModel
    /**
     * Read on every call to decide the mode, so a null dialog always means the inline layout.
     */
    val fragmentDialog: Dialog?
    val analytics: Analytics

    fun showAsDialog()

    /**
     * setupDialogViews installs this on the dialog, so it runs each time the dialog is shown.
     */
    val onShowListener: DialogInterface.OnShowListener

    companion object {
        /**
         * Caps the key features requested inline. In dialog mode the request count is the full
         * feature list size instead.
         */
        private const val MAX_KEY_FEATURES = 8
        /**
         * Applies only on the fallback path with no key features. For example, 12 features inline
         * show only the first 9.
         */
        private const val MOBILE_FEATURE_LIMIT = 9
    }

    /**
     * The vin and tracking params are captured when the listener is built, and the event is
     * tracked after the dialog is asked to show.
     */
    private fun createShowAllKeyFeaturesListener(
        vin: String,
        trackingParams: Map<String, Any>
    ): (View) -> Unit =
        { _ ->
            showAsDialog()
            analytics.trackEvent(
                EngagementEvent(
                    "vdp",
                    "key_features",
                    "show_tap",
                    mapOf("vin" to vin, "tracking_params" to trackingParams)
                )
            )
        }

    /**
     * States other than VehicleLoaded are ignored, so the views keep whatever they last showed.
     */
    private fun onVehicleLoadStateChanged(
        state: VdpRefreshViewModel.VehicleFetchState,
        binding: FragmentVdpKeyFeaturesBinding
    ) {
        if (state is VdpRefreshViewModel.VehicleFetchState.VehicleLoaded) {
            state.vehicle.let { vehicle ->
                val allFeatures = state.vehicle.allFeatures
                // The button is rewired on every load, so a tap always reports the most recently
                // loaded vehicle.
                binding.viewAllFeaturesButton.setOnClickListener(
                    createShowAllKeyFeaturesListener(
                        vehicle.vin,
                        vehicle.trackingParams
                    )
                )
                binding.setUpFeaturesList(allFeatures)
            }
        }
    }

    fun FragmentVdpKeyFeaturesBinding.setupInlineViews() {
        // The params are assigned back rather than only mutated, so the new height is applied to
        // the view. Inline content then wraps its content.
        scrollableFeaturesContent.layoutParams = scrollableFeaturesContent.layoutParams.apply {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        nonScrollableDialogGroup.visibility = View.GONE
        scrollableDialogGroup.visibility = View.GONE
        viewAllFeaturesButton.visibility = View.VISIBLE
    }

    fun FragmentVdpKeyFeaturesBinding.setupDialogViews(dialog: Dialog) {
        dialog.setOnShowListener(onShowListener)
        closeButton.setOnClickListener { dialog.dismiss() }
        nonScrollableDialogGroup.visibility = View.VISIBLE
        scrollableDialogGroup.visibility = View.VISIBLE
        viewAllFeaturesButton.visibility = View.GONE
    }

    /**
     * An empty feature list hides the content and button. Otherwise the plain features are shown
     * as a bulleted list without the key features grid.
     */
    fun FragmentVdpKeyFeaturesBinding.setUpEmptyKeyFeaturesView(allFeatures: ArrayList<String>) {
        if (allFeatures.isEmpty()) {
            nonScrollableDialogGroup.visibility = View.GONE
            scrollableFeaturesContent.visibility = View.GONE
            viewAllFeaturesButton.visibility = View.GONE
        } else {
            val isInlineView = fragmentDialog == null

            // Truncate the full features list to limit the number of items in the inline view
            val applicableFeaturesList = if (isInlineView) {
                allFeatures.take(MOBILE_FEATURE_LIMIT)
            } else {
                allFeatures
            }

            sectionTitle.visibility = View.GONE
            scrollableDialogGroup.visibility = View.VISIBLE
            keyFeaturesRecyclerView.visibility = View.GONE

            moreFeaturesTitle.text =
                root.context.getString(R.string.vehicle_features_header)
            moreFeaturesTitle.visibility =
                if (isInlineView) View.VISIBLE else View.GONE

            // The cast throws if bindViews has not installed the adapter. false selects bullet
            // styling.
            moreFeaturesRecyclerView.visibility = View.VISIBLE
            (moreFeaturesRecyclerView.adapter as KeyFeaturesRecyclerViewAdapter).setItems(
                applicableFeaturesList,
                false
            )
        }
    }

    fun FragmentVdpKeyFeaturesBinding.setUpFeaturesList(allFeatures: ArrayList<String>) {
        // In the dialog every feature may be a key feature. For example, 20 features request up to
        // 20, while inline requests up to 8.
        val maxNumFeaturesToShow = if (fragmentDialog != null) {
            allFeatures.size
        } else {
            MAX_KEY_FEATURES
        }

        val keyFeatures = viewModel.getKeyFeatures(
            count = maxNumFeaturesToShow
        )
        if (keyFeatures.isEmpty()) {
            setUpEmptyKeyFeaturesView(allFeatures)
        } else {
            sectionTitle.visibility = View.VISIBLE
            scrollableFeaturesContent.visibility = View.VISIBLE
            keyFeaturesRecyclerView.visibility = View.VISIBLE
            // In the dialog everything is already visible, so the view-all button is hidden.
            viewAllFeaturesButton.visibility =
                if (fragmentDialog != null) View.GONE else View.VISIBLE
            (keyFeaturesRecyclerView.adapter as KeyFeaturesRecyclerViewAdapter).setItems(
                keyFeatures,
                true
            )
            (moreFeaturesRecyclerView.adapter as KeyFeaturesRecyclerViewAdapter).setItems(
                viewModel.getNonMatchingFeatures(),
                false
            )
        }
    }

    /**
     * Each call replaces the layout manager and installs a fresh, empty adapter.
     */
    fun RecyclerView.setupAdapter(layoutManager: RecyclerView.LayoutManager) {
        this.layoutManager = layoutManager
        this.adapter = KeyFeaturesRecyclerViewAdapter()
    }

    fun bindViews(view: View, context: Context): FragmentVdpKeyFeaturesBinding {
        val binding = FragmentVdpKeyFeaturesBinding.bind(view)

        // Key features use a two-column grid; the remaining features use a single column.
        binding.keyFeaturesRecyclerView.setupAdapter(GridLayoutManager(context, 2))
        binding.moreFeaturesRecyclerView.setupAdapter(LinearLayoutManager(context))

        // Copied to a local so the null check smart-casts.
        val dialog = fragmentDialog
        if (dialog != null) {
            binding.setupDialogViews(dialog)
        } else {
            binding.setupInlineViews()
        }

        // Attach listener
        view.findViewTreeLifecycleOwner()?.let { owner ->
            viewModel.vehicleLoadStateLiveData.observe(owner) { state ->
                onVehicleLoadStateChanged(state, binding)
            }
        }

        return binding
    }
}

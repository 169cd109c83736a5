/*
 * Shows a vehicle-features form: a color dropdown, a vertical list of feature toggles and a submit
 * button, each forwarding to the Listener. The adapter is created once in init and cast back on
 * later calls. onTrimSelected replaces the color list and features for a new trim, clearing any
 * shown color. fillForm then restores a saved color and the checked features.
 */
package com.valrilor.autolist.imco.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.valrilor.autolist.R
import com.valrilor.autolist.databinding.ViewImcoVehicleFeaturesBinding
import com.valrilor.autolist.imco.ImcoViewModel
import com.valrilor.autolist.imco.domain.SelectedResponses
import com.valrilor.autolist.imco.domain.TrimOption
import com.valrilor.autolist.utils.ViewUtils

class ImcoVehicleFeaturesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

    var listener: Listener? = null

    val binding = ViewImcoVehicleFeaturesBinding
        .inflate(LayoutInflater.from(context), this)

    init {
        val padding = ViewUtils.dipsToPixels(24f)
        setPadding(padding, 0, padding, 0)

        // The lambda reads listener at click time, so a listener set after init still receives
        // feature clicks.
        val featuresAdapter = VehicleFeaturesAdapter { feature, isSelected ->
            listener?.onFeatureClicked(feature, isSelected)
        }

        binding.featuresView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = featuresAdapter
        }

        binding.colorSelector.apply {
            setSimpleItemSelectedColor(ContextCompat.getColor(context, R.color.grey4))
            // The position indexes the list most recently passed to displayColors.
            setOnItemClickListener { _, _, position, _ ->
                listener?.onColorSelected(position)
            }
        }

        binding.submitFeaturesButton.setOnClickListener {
            listener?.onSubmit()
        }
    }

    /**
     * The cast depends on init having installed a VehicleFeaturesAdapter as featuresView's
     * adapter.
     */
    private fun displayFeatures(features: List<TrimOption>) {
        (binding.featuresView.adapter as VehicleFeaturesAdapter).setFeatureList(features)
    }

    private fun displayColors(colorTrimOptions: List<String>) {
        // Clears the previous color text so it is not shown against the new trim's color list.
        binding.colorSelector.setText("")
        binding.colorSelector.setSimpleItems(colorTrimOptions.toTypedArray())
    }

    fun onTrimSelected(trimDetails: ImcoViewModel.TrimDetails) {
        displayColors(
            trimDetails.colorNames
        )

        displayFeatures(
            trimDetails.features
        )
    }

    fun disableSubmitButton() {
        binding.submitFeaturesButton.isEnabled = false
    }

    fun enableSubmitButton() {
        binding.submitFeaturesButton.isEnabled = true
    }

    fun fillForm(selectionsForDisplay: SelectedResponses.SelectionsForDisplay) {
        // Passing false for filtering keeps the dropdown closed, and setting the text does not
        // call onColorSelected.
        binding.colorSelector.setText(selectionsForDisplay.colorName, false)
        (binding.featuresView.adapter as VehicleFeaturesAdapter)
            .markFeaturesChecked(selectionsForDisplay.selectedFeatures)
    }

    /**
     * onColorSelected reports a position, not a color name.
     */
    interface Listener {
        fun onColorSelected(index: Int)
        fun onFeatureClicked(feature: TrimOption, isSelected: Boolean)
        fun onSubmit()
    }
}

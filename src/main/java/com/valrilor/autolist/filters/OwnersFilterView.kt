/*
 * Single-slider filter for the maximum number of previous owners, stepping by one from 1 to 5,
 * where 5 stands for five or more. Init inflates the layout, takes the slider and max field from
 * the binding, sets SearchParams.MAX_OWNERS and then configures both. Slider moves rewrite the
 * field text, and finishing a drag calls onValuesUpdatedCallback. Field edits are parsed back and
 * applied through setMax, and getQueryMax turns the slider value into the query value, sending no
 * cap at 5.
 */
package com.valrilor.autolist.filters

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.valrilor.autolist.R
import com.valrilor.autolist.api.SearchParams
import com.valrilor.autolist.databinding.FilterViewOwnersBinding
import com.valrilor.autolist.utils.numbers.NumberUtils
import com.valrilor.autolist.views.FormTextInputView
import com.google.android.material.slider.Slider
import java.text.NumberFormat

class OwnersFilterView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : SingleRangeFilterView(context, attrs, defStyle) {

    private val binding: FilterViewOwnersBinding
    override val slider: Slider
    override val maxField: FormTextInputView

    /**
     * Private lower limit; unlike the max, it is not an override.
     */
    private val minLimitValue = 1f
    override val maxLimitValue = 5f
    override val resolution = 1

    /**
     * Examples: 0 shows as 1, 3 shows as 3 in the owner label, and 7 shows as 5+.
     */
    override fun getFieldTextFromValue(value: Int): String {
        return if (value >= 5) {
            context.getString(R.string.owner_field_label, "5+")
        } else {
            val safeValue = if (value < 1) 1 else value
            context.getString(R.string.owner_field_label, NumberFormat.getNumberInstance().format(safeValue))
        }
    }

    /**
     * The exact 5+ label is matched first, then blank text keeps the slider value; other text is
     * parsed and clamped, so 9 becomes 5, 0 becomes 1 and unparseable text falls back to the
     * current slider value.
     */
    override fun getValueFromFieldText(text: String, currentSliderValue: Float): Float {
        var textValue = NumberUtils.numberStringToLong(text)?.toFloat()
        if (textValue == null) {
            textValue = currentSliderValue
        }

        val fiveAndUpText = context.getString(R.string.owner_field_label, "5+")

        return when {
            text == fiveAndUpText -> maxLimitValue
            text.isBlank() -> currentSliderValue
            textValue <= minLimitValue -> minLimitValue
            textValue >= maxLimitValue -> maxLimitValue
            else -> textValue
        }
    }

    /**
     * Exact float comparisons rely on the slider staying on whole steps: 1 sends "1", 3 sends "3"
     * and 5 sends no cap.
     */
    override fun getQueryMax(): String? {
        val maxVal = slider.value

        return when {
            maxVal == minLimitValue -> "1"
            maxVal == maxLimitValue -> null
            else -> maxVal.toInt().toString()
        }
    }

    override fun configureSliderAndField() {
        val slider = this.slider
        slider.valueFrom = minLimitValue
        slider.valueTo = maxLimitValue
        slider.stepSize = resolution.toFloat()
        // Runs on every change, including programmatic ones, so the field always mirrors the
        // slider.
        slider.addOnChangeListener { changedSlider, value, fromUser -> onSliderChanged(changedSlider, value, fromUser) }
        slider.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {}

            override fun onStopTrackingTouch(slider: Slider) {
                // Fires once when a drag ends rather than on every intermediate value.
                onValuesUpdatedCallback()
            }
        })
        configureField(maxField) { onMaxFieldEdited() }
        // Starts the filter at the lower limit of 1.
        setMax(minLimitValue)
    }

    /**
     * Kotlin runs initializers in textual order, so the limits above are set before this block,
     * and slider and maxField are assigned before configureSliderAndField reads them.
     */
    init {
        binding = FilterViewOwnersBinding.inflate(LayoutInflater.from(context), this)
        slider = binding.singleRangeSlider.slider
        maxField = binding.singleRangeSlider.maxField

        setParam(SearchParams.MAX_OWNERS)
        configureSliderAndField()
    }

    private fun onSliderChanged(slider: Slider, maxValue: Float, fromUser: Boolean) {
        // Uses slider.value instead of the maxValue argument; the result is the same.
        setFieldTextValue(maxField, slider.value.toInt())
    }

    private fun onMaxFieldEdited() {
        val newMaxVal = getValueFromFieldText(maxField.getText(), slider.value)
        setMax(newMaxVal)
    }
}

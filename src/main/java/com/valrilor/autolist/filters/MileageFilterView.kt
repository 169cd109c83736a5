/*
 * Shows a maximum-mileage filter as a single slider paired with a text field, built on
 * SingleRangeFilterView and bound to MAX_MILEAGE. The slider runs from 0 to 201,000 in steps of
 * 1,000, and its top position means no upper limit.
 */
package com.valrilor.autolist.filters

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.valrilor.autolist.R
import com.valrilor.autolist.api.SearchParams
import com.valrilor.autolist.databinding.FilterViewMileageBinding
import com.valrilor.autolist.utils.numbers.NumberUtils
import com.valrilor.autolist.views.FormTextInputView
import com.google.android.material.slider.Slider
import java.text.NumberFormat

class MileageFilterView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : SingleRangeFilterView(context, attrs, defStyle) {

    private var minLimitValue: Float = 0f

    private val binding: FilterViewMileageBinding = FilterViewMileageBinding.inflate(
        LayoutInflater.from(context), this)

    override val slider: Slider = binding.singleRangeSlider.slider
    override val maxField: FormTextInputView = binding.singleRangeSlider.maxField
    /**
     * Sits one step above 200,000, so the top slider position is shown as the max-mileage text and
     * sent as no limit.
     */
    override val maxLimitValue: Float = 201_000F
    override val resolution: Int = 1000

    init {
        setParam(SearchParams.MAX_MILEAGE)
        configureSliderAndField()
    }

    override fun getFieldTextFromValue(value: Int): String {
        if (value > 200_000) {
            return context.getString(R.string.max_mileage_value)
        }
        // Values below one step, i.e. the zero end, are shown as 30 rather than 0.
        val sanitizedValue = if (value < resolution) 30 else value
        return context.getString(
            R.string.mileage_value,
            NumberFormat.getNumberInstance().format(sanitizedValue))
    }

    override fun getQueryMax(): String? {
        // 0f becomes "30", 201,000f becomes null so no limit is sent, and e.g. 45,000f becomes
        // "45000".
        return when (val value = slider.value) {
            minLimitValue -> "30"
            maxLimitValue -> null
            else -> "${value.toInt()}"
        }
    }

    override fun getValueFromFieldText(text: String, currentSliderValue: Float): Float {
        return when {
            text == context.getString(R.string.max_mileage_value) -> maxLimitValue
            // Text that doesn't parse as a number leaves the slider at its current value.
            !text.isBlank() -> NumberUtils.numberStringToLong(text)?.toFloat() ?: currentSliderValue
            else -> currentSliderValue
        }
    }
}

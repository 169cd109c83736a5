/*
 * Two-thumb price filter whose slider spans 0 to 200,500 in steps of 500, with the top step
 * meaning no upper cap. Init inflates the layout, takes the range slider and both fields from the
 * binding, sets the PRICE param, then calls configureSliderAndFields. The overrides convert
 * between slider values, field text and query strings.
 */
package com.valrilor.autolist.filters

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.valrilor.autolist.R
import com.valrilor.autolist.api.SearchParams
import com.valrilor.autolist.databinding.FilterViewPriceBinding
import com.valrilor.autolist.utils.currency.CurrencyUtils
import com.valrilor.autolist.views.FormTextInputView
import com.google.android.material.slider.RangeSlider

/**
 * Custom View which implements FilterView, to provide searching by min/max price
 */
class PriceFilterView
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : MinMaxRangeFilterView(context, attrs, defStyle) {

    private val binding: FilterViewPriceBinding
    override val rangeSlider: RangeSlider
    override val minField: FormTextInputView
    override val maxField: FormTextInputView
    override val minLimitValue = 0f
    // One step above 200,000, so only the top step shows the max label.
    override val maxLimitValue = 200500f
    override val resolution = 500

    // Examples: 150000 is formatted as currency, and 200500 shows the max price label.
    override fun getFieldTextFromValue(value: Int): String {
        return when {
            // Max value -> "Max" indication
            value > 200_000 -> context.getString(R.string.max_price_value)
            // Default -> Put This amount into a numeric string
            else -> CurrencyUtils.formatInt(value).orEmpty()
        }
    }

    // Blank or unparseable text keeps the current slider value; no clamping happens here.
    override fun getValueFromFieldText(text: String, currentSliderValue: Float): Float {
        return when {
            text.isBlank() -> currentSliderValue
            else -> {
                val num = CurrencyUtils.unformatCurrencyString(text)?.toFloatOrNull()
                num ?: currentSliderValue
            }
        }
    }

    // Examples: 0 sends no lower bound, 12500 sends "12500", and 200500 sends "200000".
    override fun getQueryMin(): String? {
        val min = rangeSlider.values[0]
        return when {
            min == minLimitValue -> null
            min == maxLimitValue -> "200000"  // if the minimum is the maximum, set MIN to be the same as the cap on MAX
            else -> min.toInt().toString()
        }
    }

    // Either slider limit sends no upper bound; any other value sends its whole number.
    override fun getQueryMax(): String? {
        val max = rangeSlider.values[1]
        return when {
            max == minLimitValue -> null
            max == maxLimitValue -> null
            else -> max.toInt().toString()
        }
    }

    // The slider and field overrides are assigned from the binding before setParam and
    // configureSliderAndFields run.
    init {
        binding = FilterViewPriceBinding.inflate(LayoutInflater.from(context), this)
        rangeSlider = binding.minMaxRangeSlider.rangeSlider
        minField = binding.minMaxRangeSlider.minField
        maxField = binding.minMaxRangeSlider.maxField

        setParam(SearchParams.PRICE)
        configureSliderAndFields()
    }
}

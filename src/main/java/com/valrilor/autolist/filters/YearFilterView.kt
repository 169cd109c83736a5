/*
 * Year range filter for SearchParams.YEAR, built on a min/max slider with text fields. The slider
 * runs one step past each real end, from minYear - 1 to next year + 1. Those two end values show
 * as "pre minYear" and "any" in the fields. In the query they become null or minYear - 1.
 */
package com.valrilor.autolist.filters

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import com.valrilor.autolist.R
import com.valrilor.autolist.api.SearchParams
import com.valrilor.autolist.databinding.MinMaxRangeSliderBinding
import com.valrilor.autolist.views.FormTextInputView
import com.google.android.material.slider.RangeSlider
import java.util.Calendar

class YearFilterView
@JvmOverloads
constructor(
    ctx: Context,
    private val minYear: Int = 1960,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : MinMaxRangeFilterView(ctx, attrs, defStyle) {

    private val minMaxRangeSliderBinding =
        MinMaxRangeSliderBinding.inflate(LayoutInflater.from(context), this, true)

    override val minField: FormTextInputView = minMaxRangeSliderBinding.minField

    override val maxField: FormTextInputView = minMaxRangeSliderBinding.maxField

    override val rangeSlider: RangeSlider = minMaxRangeSliderBinding.rangeSlider

    override val resolution: Int = 1

    private val newestVehicleYear = Calendar.getInstance().get(Calendar.YEAR) + 1

    override val minLimitValue: Float = minYear.toFloat() - 1

    override val maxLimitValue: Float = newestVehicleYear.toFloat() + 1

    // Blank or non-numeric text keeps the slider's current value.
    override fun getValueFromFieldText(text: String, currentSliderValue: Float): Float {
        if (text.isBlank()) return currentSliderValue
        return text.toFloatOrNull() ?: currentSliderValue
    }

    override fun getFieldTextFromValue(value: Int): String {
        return when {
            value < minYear -> context.getString(R.string.pre, minYear)
            value.toFloat() >= maxLimitValue -> context.getString(R.string.any)
            else -> value.toString()
        }
    }

    override fun getQueryMin(): String? =
        rangeSlider.values[0].let {
            when (it) {
                minLimitValue -> null
                maxLimitValue -> null
                else -> it.toInt().toString()
            }
        }

    // A max thumb at the low limit sends minYear - 1, e.g. 1959 for the default 1960, so the
    // search covers only earlier years.
    override fun getQueryMax(): String? =
        rangeSlider.values[1].let {
            when (it) {
                minLimitValue -> (minYear - 1).toString()
                maxLimitValue -> null
                else -> it.toInt().toString()
            }
        }

    // Runs after every property above is set; during the base constructor these overrides would
    // still be uninitialized.
    init {
        minField.addInputFilter(InputFilter.LengthFilter(1960))
        maxField.addInputFilter(InputFilter.LengthFilter(1960))
        setParam(SearchParams.YEAR)
        configureSliderAndFields()
    }
}

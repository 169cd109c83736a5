/*
 * A budget slider paired with a numeric field, whose upper bound and step resolution are supplied
 * at run time rather than fixed in the layout. initializeView must run first: it stores the
 * resolution and limit that the overridden getters return, then has the inherited setup configure
 * the slider and field. When the field loses focus, its value drives the slider, clamped to the
 * limit. The field's whole-number value is reported under a non-search parameter.
 */
package com.valrilor.autolist.onboarding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.valrilor.autolist.api.SearchParams
import com.valrilor.autolist.databinding.BudgetCalcSliderBinding
import com.valrilor.autolist.filters.SingleRangeFilterView
import com.valrilor.autolist.utils.Query
import com.valrilor.autolist.utils.currency.CurrencyUtils
import com.valrilor.autolist.utils.params.Param
import com.valrilor.autolist.views.NumberFieldLayout
import com.google.android.material.slider.Slider
import kotlin.jvm.JvmOverloads

class BudgetCalculatorSliderView @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    defaultStyleAttr: Int = 0,
) : SingleRangeFilterView(ctx, set, defaultStyleAttr) {

    val binding: BudgetCalcSliderBinding = BudgetCalcSliderBinding.inflate(LayoutInflater.from(context), this)

    override val slider: Slider = binding.slider
    override val maxField: NumberFieldLayout = binding.textValue

    /**
     * Both stay at 1 until initializeView replaces them.
     */
    private var budgetCalculatorSliderResolution = 1
    private var budgetCalculatorSliderMaxLimit: Float = 1F
    override val maxLimitValue: Float
        get() = budgetCalculatorSliderMaxLimit
    override val resolution: Int
        get() = budgetCalculatorSliderResolution
    /**
     * With a limit of 500000, an input of 750000 gives 500000, while 300000 passes through
     * unchanged.
     */
    private fun getMaxSliderValue(minValue: Float): Float {
        return if (minValue > maxLimitValue) maxLimitValue else minValue
    }
    private fun getMaxValue(): Float = getRoundedValue(maxField.numericValue)

    /**
     * Detaches the formatting watcher while writing text that is already formatted, then
     * reattaches it.
     */
    private fun NumberFieldLayout.setNumberFieldText(text: String) {
        removeNumberFormattingTextWatcher()
        setText(text)
        addNumberFormattingTextWatcher()
    }

    override fun getParamValues(): Map<Param, Collection<String>> {
        // The value goes through getRoundedValue, then is truncated to an Int string, such as
        // "25000".
        return mapOf(SearchParams.NON_SEARCH_PARAM to listOf(getMaxValue().toInt().toString()))
    }

    fun initializeView(titleResId: Int, resolution: Int, sliderMaxLimit: Float) {
        budgetCalculatorSliderResolution = resolution
        budgetCalculatorSliderMaxLimit = sliderMaxLimit
        binding.title.setText(titleResId)
        // Runs last so setup reads the new resolution and limit through the overridden getters.
        configureSliderAndField()
    }

    override fun onMaxFocusRemoved() {
        val value = getMaxValue()
        // Only the slider is clamped; the field keeps the unclamped value.
        slider.value = getMaxSliderValue(value)
        maxField.setFieldTextValue(value.toInt())
    }

    override fun NumberFieldLayout.setFieldTextValue(value: Int) {
        // If formatInt returns null, the field text is left unchanged.
        CurrencyUtils.formatInt(value)?.let { formattedValue ->
            setNumberFieldText(formattedValue)
        }
    }

    override fun setInitialValues(query: Query) {
        // The query is ignored; both controls reset to zero.
        slider.value = 0f
        maxField.setFieldTextValue(0f.toInt())
    }
}

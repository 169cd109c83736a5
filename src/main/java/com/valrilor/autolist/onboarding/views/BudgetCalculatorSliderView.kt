/*
 * Provides a budget slider paired with a currency-formatted number field for the onboarding budget
 * calculator, built on SingleRangeFilterView. initializeView must be called first. Until then,
 * resolution and max limit are both 1. The field's text, rounded, is the reported value under
 * NON_SEARCH_PARAM. The slider is clamped to the limit while the field keeps the full number.
 * setInitialValues does nothing, so the starting value comes only from setSliderValue.
 */
package com.valrilor.autolist.onboarding.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.StringRes
import com.valrilor.autolist.api.SearchParams
import com.valrilor.autolist.databinding.BudgetCalcSliderBinding
import com.valrilor.autolist.filters.SingleRangeFilterView
import com.valrilor.autolist.utils.Query
import com.valrilor.autolist.utils.currency.CurrencyUtils
import com.valrilor.autolist.utils.params.Param
import com.valrilor.autolist.views.NumberFieldLayout

class BudgetCalculatorSliderView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : SingleRangeFilterView(ctx, attrs, defStyleAttr) {
    val binding: BudgetCalcSliderBinding =
        BudgetCalcSliderBinding.inflate(LayoutInflater.from(context), this)
    override val slider = binding.slider
    override val maxField = binding.textValue
    private var budgetCalculatorSliderResolution = 1
    private var budgetCalculatorSliderMaxLimit = 1.toFloat()

    /**
     * Re-parsed and rounded from the field's text on every read.
     */
    private val maxValue get() = getRoundedValue(maxField.numericValue)
    override val maxLimitValue get() = budgetCalculatorSliderMaxLimit
    override val resolution: Int
        get() = budgetCalculatorSliderResolution

    /**
     * Clamps only from above. For example, with a limit of 100000, 150000 gives 100000 and 40000
     * stays 40000.
     */
    private fun getMaxSliderValue(value: Float) =
        if (value > maxLimitValue) maxLimitValue else value

    override fun getParamValues() =
        mapOf<Param, Collection<String>>(
            SearchParams.NON_SEARCH_PARAM to listOf(maxValue.toInt().toString()),
        )

    override fun setInitialValues(query: Query) {}

    fun initializeView(@StringRes titleId: Int, resolution: Int, maxLimit: Float) {
        budgetCalculatorSliderResolution = resolution
        budgetCalculatorSliderMaxLimit = maxLimit

        binding.title.setText(titleId)

        configureSliderAndField()
    }

    /**
     * The slider gets the clamped value, but the field is rewritten with the unclamped rounded
     * number.
     */
    override fun onMaxFocusRemoved() {
        val value = maxValue
        slider.value = getMaxSliderValue(value)
        setFieldTextValue(maxField, value.toInt())
    }

    /**
     * Ignores numberField and always writes maxField. The formatting watcher is detached during
     * setText so it does not reformat text that is already formatted. If formatInt returns null,
     * the field is left unchanged.
     */
    override fun setFieldTextValue(numberField: NumberFieldLayout, value: Int) {
        CurrencyUtils.formatInt(value)?.let {
            maxField.removeNumberFormattingTextWatcher()
            maxField.setText(it)
            maxField.addNumberFormattingTextWatcher()
        }
    }

    /**
     * Values above the limit put the slider at the limit without rounding. The field always shows
     * the raw value.
     */
    fun setSliderValue(value: Int) {
        val currentValue = value.toFloat()
        val sliderValue = if (currentValue > maxLimitValue) {
            maxLimitValue
        } else {
            getRoundedValue(currentValue)
        }
        slider.value = sliderValue
        setFieldTextValue(maxField, value)
    }
}

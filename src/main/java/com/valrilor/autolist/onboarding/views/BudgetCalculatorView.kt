/*
 * Shows a titled slider with a currency text field for one maximum amount, building on
 * SingleRangeView by supplying its slider, field, resolution, limit, and currency parsing and
 * formatting. initializeView should run first, so the resolution and limit are set before
 * configureSliderAndField is called. The max field's own text, parsed and rounded, is what gets
 * reported to valueUpdateListener. A flag decides whether a field refresh echoes that text or
 * defers to the base class.
 */
package com.valrilor.autolist.onboarding.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.valrilor.autolist.databinding.BudgetCalcSliderBinding
import com.valrilor.autolist.utils.currency.CurrencyUtils
import com.valrilor.autolist.views.FormTextInputView
import com.valrilor.autolist.views.SingleRangeView
import com.google.android.material.slider.Slider

class BudgetCalculatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : SingleRangeView(context, attrs, defStyleAttr) {
    private val binding: BudgetCalcSliderBinding = BudgetCalcSliderBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    override val slider: Slider = binding.singleRangeSlider.slider
    override val maxField: FormTextInputView = binding.singleRangeSlider.maxField

    /**
     * These stay at 1 until initializeView replaces them, and resolution and maxLimitValue read
     * them.
     */
    private var budgetCalculatorSliderResolution = 1
    private var budgetCalculatorSliderMaxLimit = 1f

    // While true, the max field shows the rounded value of its own text instead of the slider value.
    private var overrideMaxFieldTextUpdate = true

    override fun getValueFromFieldText(fieldText: String, currentSliderValue: Float): Float {
        var textValue = currentSliderValue

        // Blank text keeps the current slider value. So does text whose unformatted form is null
        // or not a float, because textValue is only overwritten on a successful parse.
        if (fieldText.isBlank()) return textValue

        val amountString = CurrencyUtils.unformatCurrencyString(fieldText)
        (amountString?.toFloatOrNull()?.run { textValue = this })

        return textValue
    }

    override val resolution: Int
        get() = budgetCalculatorSliderResolution

    override val maxLimitValue: Float
        get() = budgetCalculatorSliderMaxLimit

    override fun getFieldTextFromValue(value: Int): String {
        return CurrencyUtils.formatInt(value).orEmpty()
    }

    /**
     * Reports the rounded field text rather than the slider position.
     */
    override fun onValuesUpdatedCallback() {
        valueUpdateListener?.onValueUpdated(maxFieldValue)
    }
    override fun setMaxFieldTextValue(maxSliderValue: Float) {
        // Outside setSliderAndFieldValue, the field is rewritten from its own rounded text, so a
        // typed amount is reformatted instead of being replaced by the slider value.
        if (overrideMaxFieldTextUpdate) {
            val maxValue = maxFieldValue
            setFieldTextValue(maxField, maxValue)
            return
        }
        super.setMaxFieldTextValue(maxSliderValue)
    }

    /**
     * @return The rounded value of the max field's text. If the text is blank or can't be parsed,
     * the current slider value is used instead.
     */
    private val maxFieldValue: Int
        get() {
            val fieldValue = getValueFromFieldText(maxField.text, slider.value)
            val round = getRoundedValue(fieldValue)
            return round.toInt()
        }

    fun initializeView(sliderTitle: Int, sliderIncrementalResolution: Int, maxSliderValue: Float) {
        budgetCalculatorSliderResolution = sliderIncrementalResolution
        budgetCalculatorSliderMaxLimit = maxSliderValue
        binding.title.setText(sliderTitle)
        configureSliderAndField()
    }

    /**
     * @param value this will be set to the value for our slider's max range.
     */
    fun setSliderAndFieldValue(value: Int) {
        // The flag is off only around setMax, so any field refresh during that call goes through
        // the base class with the new value; it is then restored.
        overrideMaxFieldTextUpdate = false
        setMax(value.toFloat())
        overrideMaxFieldTextUpdate = true
    }
}

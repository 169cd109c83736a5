package com.valrilor.autolist.views.surveyviews.welcome

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import com.valrilor.autolist.R
import com.valrilor.autolist.api.SearchParams
import com.valrilor.autolist.databinding.WelcomeSurveyYearFilterBinding
import com.valrilor.autolist.views.YearFieldLayout
import com.valrilor.autolist.views.surveyviews.BaseSurveyContentView
import com.google.android.material.slider.RangeSlider

import java.util.Calendar

class SurveyYearFilterContentView(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseSurveyContentView(ctx, attrs, defStyleAttr) {

    /**
     * Current calendar year. newestVehicleYear is one above it, so the slider's top is next year.
     */
    private val defaultYear: Int
    private val newestVehicleYear: Int

    private lateinit var rangeSlider: RangeSlider
    private lateinit var minYearField: YearFieldLayout
    private lateinit var maxYearField: YearFieldLayout
    private val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    override var slideType: String = "year_filter_view"
    /**
     * Runs the base listener first, then logs the page view for this slide.
     */
    override var onViewEventListener: () -> Unit = {
        super.onViewEventListener.invoke()
        surveyEventEmitter.logPageViewEvent(
                "onboarding_vehicle_age",
                "onboarding_survey",
        )
    }

    /**
     * On blur, this commits the typed minimum. The min-year label or blank text means 1989, the
     * slider's floor. On focus, the label is cleared so the user types into an empty field.
     */
    private val minFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
        val minText = minYearField.text.toString()
        if (!hasFocus) {
            val maxValue = rangeSlider.values[1]
            val min: Int = when (minText) {
                context.getString(R.string.welcome_survey_min_vehicle_year) -> 1989
                else -> {
                    if (minText.isBlank()) 1989
                    else minText.toInt()
                }
            }
            updateMinValueDisplay(min, maxValue)

            imm.hideSoftInputFromWindow(this.windowToken, 0)
        } else if (minText == context.getString(R.string.welcome_survey_min_vehicle_year)) {
            // Clear the preset text
            minYearField.setYear(null)
        }
    }

    /**
     * On blur, blank text means newestVehicleYear. The max field also shows the min-year label
     * when both thumbs sit at 1989, so that label is cleared on focus too.
     */
    private val maxFocusChangeListener: View.OnFocusChangeListener get() = View.OnFocusChangeListener { _, hasFocus ->
        val maxText = maxYearField.text.toString()

        if (!hasFocus) {
            val minValue = rangeSlider.values[0]
            val max: Int = when {
                maxText.isBlank() -> newestVehicleYear
                else -> maxText.toInt()
            }
            updateMaxValueDisplay(max, minValue)

            imm.hideSoftInputFromWindow(this.windowToken, 0)
        } else if (maxText == context.getString(R.string.welcome_survey_min_vehicle_year)) {
            // Clear the preset text
            maxYearField.setYear(null)
        }
    }

    /**
     * Done clears focus from this view, which fires the field's focus listener to commit the typed
     * year, then moves focus to the slider. Returning false leaves the event unconsumed, so the
     * IME's default handling still runs.
     */
    private val yearEditorActionListener =
        TextView.OnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                clearFocus()
                rangeSlider.requestFocus()
            }

            return@OnEditorActionListener false
        }

    /**
     * 1989 is the slider floor and is shown as the min-year label rather than a number. Any year
     * from 1990 up is shown as the year itself.
     */
    private fun setFieldTextValue(field: YearFieldLayout, value: Int) {
        if (value < 1990) {
            field.setTextString(context.getString(R.string.welcome_survey_min_vehicle_year))
        } else {
            field.setYear(value)
        }
    }

    /** Change what is displayed in the text box for the maximum value.
     * The text box value must never be lower than the min slider value.
     * The text box value cannot be higher than the newest permitted vehicle year.
     *
     * Note the two set methods called always run, so it is possible that a text box value override
     * will set the slider values and then the text field end up with a differing value than the one
     * entered by the user. e.g. via [setFieldTextValue].
     * */
    private fun updateMaxValueDisplay(maxTextValue: Int, minValue: Float) {
        // Every branch keeps the max within minValue..newestVehicleYear, so the slider never gets
        // a value outside its range. setValues also notifies the slider's change listener, which
        // rewrites both fields before the explicit write.
        when {
            maxTextValue > newestVehicleYear -> {
                // Cap the maximum value to the newest permitted vehicle year
                rangeSlider.setValues(minValue, newestVehicleYear.toFloat())
                setFieldTextValue(maxYearField, newestVehicleYear)
            }
            // For example, with min 2010 and 2005 typed, both thumbs move to 2010.
            maxTextValue < minValue.toInt() -> {
                // Cap the maximum value to the minimum slider value
                rangeSlider.setValues(minValue, minValue)
                setFieldTextValue(maxYearField, minValue.toInt())
            }
            else -> {
                rangeSlider.setValues(minValue, maxTextValue.toFloat())
                setFieldTextValue(maxYearField, maxTextValue)
            }
        }
    }

    /** Change what is displayed in the text box for the minimum value.
     * The text box value must never be higher than the max slider value.
     * The text box value cannot be lower than the first permitted vehicle year.
     *
     * Note the two set methods called always run, so it is possible that a text box value override
     * will set the slider values and then the text field end up with a differing value than the one
     * entered by the user. e.g. via [setFieldTextValue].
     * */
    private fun updateMinValueDisplay(minTextValue: Int, maxValue: Float) {
        // Every branch keeps the min within 1989..maxValue.
        when {
            // For example, if 1975 is typed, the slider goes to 1989 and the field shows the
            // min-year label, since 1975 < 1990.
            minTextValue < 1990 -> {
                // Cap the minimum value to the first permitted vehicle year
                rangeSlider.setValues(1989.toFloat(), maxValue)
                setFieldTextValue(minYearField, minTextValue)
            }
            // For example, with max 2010 and 2015 typed, both thumbs move to 2010.
            minTextValue > maxValue.toInt() -> {
                // Cap the minimum value to the maximum slider value
                rangeSlider.setValues(maxValue, maxValue)
                setFieldTextValue(minYearField, maxValue.toInt())
            }
            else -> {
                rangeSlider.setValues(minTextValue.toFloat(), maxValue)
                setFieldTextValue(minYearField, minTextValue)
            }
        }
    }

    init {
        defaultYear = Calendar.getInstance().get(Calendar.YEAR)
        newestVehicleYear = defaultYear + 1

        val inflater = LayoutInflater.from(context)
        val binding = WelcomeSurveyYearFilterBinding.inflate(inflater, this)
        rangeSlider = binding.rangeSlider
        minYearField = binding.minYearField
        maxYearField = binding.maxYearField
        val submitYearFilterButton = binding.submitYearFilterButton

        // Configure the range slider before adding the value change listener
        rangeSlider.valueFrom = 1989f
        rangeSlider.valueTo = newestVehicleYear.toFloat()
        rangeSlider.setValues(rangeSlider.valueFrom, rangeSlider.valueTo)
        // This fires on drags and on every later setValues call, keeping both fields in step with
        // the thumbs.
        rangeSlider.addOnChangeListener { slider, _, _ ->
            setFieldTextValue(minYearField, slider.values[0].toInt())
            setFieldTextValue(maxYearField, slider.values[1].toInt())
        }
        rangeSlider.addOnSliderTouchListener(object : RangeSlider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: RangeSlider) {
                // Clearing focus fires the fields' focus listeners, so any typed year is committed
                // to the slider before the drag starts.
                minYearField.clearFocus()
                maxYearField.clearFocus()
            }

            override fun onStopTrackingTouch(slider: RangeSlider) {
            }
        })

        // The change listener was added after the initial setValues, so the fields are filled
        // here. Min shows the label and max shows the newest year.
        setFieldTextValue(minYearField, rangeSlider.values[0].toInt())
        minYearField.onFocusChangeListener = minFocusChangeListener
        minYearField.editText.setOnEditorActionListener(yearEditorActionListener)

        setFieldTextValue(maxYearField, rangeSlider.values[1].toInt())
        maxYearField.onFocusChangeListener = maxFocusChangeListener
        maxYearField.editText.setOnEditorActionListener(yearEditorActionListener)

        submitYearFilterButton.setOnClickListener {
            surveyInteractionListener?.submitSlide()
        }
    }

    override fun getSurveyData(): Map<String, String> {
        val params: HashMap<String, String> = HashMap()

        // Min is only added if it's a non-default range
        val minValue = rangeSlider.values[0].toInt()
        // 1989 means no lower bound, so YEAR_MIN is sent only above it. YEAR_MAX is always sent,
        // even at newestVehicleYear.
        if (minValue != 1989) {
            params[SearchParams.YEAR_MIN.name] = minValue.toString()
        }
        params[SearchParams.YEAR_MAX.name] = rangeSlider.values[1].toInt().toString()
        return params
    }
}

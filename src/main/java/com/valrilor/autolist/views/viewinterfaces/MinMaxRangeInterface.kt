/*
 * Keeps a two-thumb slider and a min and a max text field in step. Slider drags copy both thumb
 * values into the fields. A field that loses focus is parsed, rounded to the resolution and
 * clamped between the limits and the other thumb before the slider is set. Finishing a drag or
 * leaving a field calls onValuesUpdatedCallback. configureSliderAndFields must run first to set
 * the slider range and listeners.
 */
package com.valrilor.autolist.views.viewinterfaces

import com.valrilor.autolist.utils.ViewUtils
import com.valrilor.autolist.views.FormTextInputView
import com.google.android.material.slider.RangeSlider
import com.google.android.material.slider.BaseOnSliderTouchListener
import com.google.android.material.slider.BaseOnChangeListener
interface MinMaxRangeInterface : RangeInterface {
  val rangeSlider: RangeSlider

  val minField: FormTextInputView

  val minLimitValue: Float

  private fun getMinValue(
    newMinValue: Float,
    currentMaxValue: Float,
  ): Float {
    val newMinValueRounded = getRoundedValue(newMinValue)
    val currentMaxValueRounded = getRoundedValue(currentMaxValue)
    // With resolution 100 and a min limit of 0, a new min of 1260 rounds to 1300, and if the max
    // is 1000 it is clamped down to 1000.
    return when {
      newMinValueRounded < minLimitValue -> minLimitValue
      newMinValueRounded > currentMaxValueRounded -> currentMaxValueRounded
      else -> newMinValueRounded
    }
  }

  private fun getMaxValue(
    currentMinValue: Float,
    newMaxValue: Float,
  ): Float {
    val currentMinValueRounded = getRoundedValue(currentMinValue)
    val newMaxValueRounded = getRoundedValue(newMaxValue)
    // Mirror of getMinValue: the result stays between the rounded current min and maxLimitValue.
    return when {
      newMaxValueRounded > maxLimitValue -> maxLimitValue
      newMaxValueRounded < currentMinValueRounded -> currentMinValueRounded
      else -> newMaxValueRounded
    }
  }

  private fun createOnRangeSliderChangeListener(): RangeSlider.OnChangeListener =
    RangeSlider.OnChangeListener { slider, _, _ ->
      setFieldTextValue(minField, slider.values[0].toInt())
      setFieldTextValue(maxField, slider.values[1].toInt())
    }

  private fun onMinFocusRemoved() {
    val minFieldValue =
      getValueFromFieldText(
        minField.text,
        rangeSlider.values[0],
      )
    setMin(minFieldValue)
  }

  private fun onMaxFocusRemoved() {
    val maxFieldValue =
      getValueFromFieldText(
        maxField.text,
        rangeSlider.values[1],
      )
    setMax(maxFieldValue)
  }

  fun configureSliderAndFields() {
    rangeSlider.apply {
      thumbRadius = ViewUtils.dipsToPixels(10f)
      valueFrom = minLimitValue
      valueTo = maxLimitValue
      // stepSize comes from resolution so slider values line up with what getRoundedValue
      // produces.
      stepSize = resolution.toFloat()
      addOnChangeListener(createOnRangeSliderChangeListener())
      addOnSliderTouchListener(
        object : RangeSlider.OnSliderTouchListener {
          override fun onStartTrackingTouch(slider: RangeSlider) = Unit

          override fun onStopTrackingTouch(slider: RangeSlider) {
            onValuesUpdatedCallback()
          }
        },
      )
    }
    configureField(minField) { onMinFocusRemoved() }
    configureField(maxField) { onMaxFocusRemoved() }
    setMinMax(minLimitValue, maxLimitValue)
  }

  fun setMinMax(
    min: Float,
    max: Float,
  ) {
    // The min is fixed first and the max is then clamped against it, so setMinMax(500, 200) at
    // resolution 100 yields 200 and 200.
    val minSliderValue = getMinValue(min, max)
    val maxSliderValue = getMaxValue(minSliderValue, max)
    rangeSlider.apply {
      // Change listeners are removed while values are set, so the listener cannot rewrite the
      // fields mid-update; this clears every change listener on the slider, not only the ones
      // added here.
      clearOnChangeListeners()
      setValues(minSliderValue, maxSliderValue)
      addOnChangeListener(createOnRangeSliderChangeListener())
    }
    setFieldTextValue(minField, minSliderValue.toInt())
    setFieldTextValue(maxField, maxSliderValue.toInt())
  }

  private fun setMin(newMinValue: Float) {
    // Only the min thumb moves; the max thumb and max field keep their values.
    val minSliderValue = getMinValue(newMinValue, rangeSlider.values[1])
    rangeSlider.apply {
      clearOnChangeListeners()
      setValues(minSliderValue, values[1])
      addOnChangeListener(createOnRangeSliderChangeListener())
    }
    setFieldTextValue(minField, minSliderValue.toInt())
  }

  private fun setMax(newMaxValue: Float) {
    val maxSliderValue = getMaxValue(rangeSlider.values[0], newMaxValue)
    rangeSlider.apply {
      clearOnChangeListeners()
      setValues(values[0], maxSliderValue)
      addOnChangeListener(createOnRangeSliderChangeListener())
    }
    setFieldTextValue(maxField, maxSliderValue.toInt())
  }
}

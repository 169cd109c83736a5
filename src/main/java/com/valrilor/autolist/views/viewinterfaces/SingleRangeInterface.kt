/*
 * Links one slider, running from 0 to maxLimitValue, with the max text field. Values typed into
 * the field are rounded to the resolution and capped at the upper limit before the slider and
 * field are set. Drag changes are copied into the field, and finishing a drag calls
 * onValuesUpdatedCallback.
 */
package com.valrilor.autolist.views.viewinterfaces

import com.google.android.material.slider.Slider
import com.google.android.material.slider.BaseOnSliderTouchListener
interface SingleRangeInterface : RangeInterface {
  val slider: Slider

  private fun getMaxValue(maxValue: Float): Float {
    return when {
      // Only the upper limit is enforced; nothing here raises values below 0.
      maxValue > maxLimitValue -> maxLimitValue
      else -> maxValue
    }
  }

  private fun createOnSliderChangeListener(): Slider.OnChangeListener =
    Slider.OnChangeListener { slider, _, _ ->
      setFieldTextValue(maxField, slider.value.toInt())
    }

  private fun onMaxFocusRemoved() {
    val maxFieldValue =
      getValueFromFieldText(
        maxField.text,
        slider.value,
      )
    setMax(maxFieldValue)
  }

  fun setMax(value: Float) {
    val maxSliderValue = getMaxValue(getRoundedValue(value))
    slider.apply {
      // Listeners are removed during setValue so the change listener does not write the field that
      // is set below.
      clearOnChangeListeners()
      setValue(maxSliderValue)
      addOnChangeListener(createOnSliderChangeListener())
    }
    setMaxFieldTextValue(maxSliderValue)
  }

  fun setMaxFieldTextValue(maxSliderValue: Float) {
    setFieldTextValue(maxField, maxSliderValue.toInt())
  }

  fun configureSliderAndField() {
    slider.apply {
      valueFrom = 0f
      valueTo = maxLimitValue
      stepSize = resolution.toFloat()
      addOnChangeListener(createOnSliderChangeListener())
      addOnSliderTouchListener(
        object : Slider.OnSliderTouchListener {
          override fun onStartTrackingTouch(slider: Slider) = Unit

          override fun onStopTrackingTouch(slider: Slider) {
            onValuesUpdatedCallback()
          }
        },
      )
    }
    configureField(maxField) { onMaxFocusRemoved() }
    // Starts the slider and field at 0 once the range and listeners exist.
    setMax(0f)
  }
}

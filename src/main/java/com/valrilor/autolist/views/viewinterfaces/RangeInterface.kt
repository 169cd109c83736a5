/*
 * Shared setup and rounding for number fields backed by sliders. A field that loses focus runs its
 * own handler, hides the keyboard and then calls onValuesUpdatedCallback. Pressing Done only
 * clears focus, so that same path runs.
 */
package com.valrilor.autolist.views.viewinterfaces

import android.content.Context
import android.text.InputFilter
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.valrilor.autolist.views.FormTextInputView

interface RangeInterface {
  val maxField: FormTextInputView

  val maxLimitValue: Float

  val resolution: Int

  fun onValuesUpdatedCallback()

  private fun createFocusChangeListener(onFocusRemoved: () -> Unit): View.OnFocusChangeListener =
    View.OnFocusChangeListener { v, hasFocus ->
      if (!hasFocus) {
        // The handler runs before the callback fires, so the callback sees the value the handler
        // set.
        onFocusRemoved()
        // hide keyboard once the field is no longer being edited
        val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(v.windowToken, 0)
        onValuesUpdatedCallback()
      }
    }

  private fun createOnEditorActionListener(): TextView.OnEditorActionListener =
    TextView.OnEditorActionListener { v, actionId, _ ->
      if (actionId == EditorInfo.IME_ACTION_DONE) {
        v.clearFocus()
      }
      // Returning false leaves the editor action to its default handling as well.
      false
    }

  fun configureField(
    field: FormTextInputView,
    onFocusRemoved: () -> Unit,
  ) {
    field.apply {
      hint = null
      editText?.apply {
        setTextSize(14.0f)
        setTextAlignment(View.TEXT_ALIGNMENT_CENTER)
        // Input is capped at 12 characters; the padding set below is in pixels.
        setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(12)))
        setOnEditorActionListener(createOnEditorActionListener())
        setPadding(0, 20, 0, 20)
        setSelectAllOnFocus(true)
        setOnFocusChangeListener(createFocusChangeListener(onFocusRemoved))
      }
    }
  }

  fun getFieldTextFromValue(value: Int): String

  fun getValueFromFieldText(
    text: String,
    currentSliderValue: Float,
  ): Float

  fun getRoundedValue(value: Float): Float {
    // Float division and then rounding to the nearest integer: 1260 with resolution 100 gives
    // 12.6, then 13, then 1300.
    val rounded = Math.round(value / resolution)
    return (rounded * resolution).toFloat()
  }

  fun setFieldTextValue(
    field: FormTextInputView,
    value: Int,
  ) {
    field.text = getFieldTextFromValue(value)
  }
}

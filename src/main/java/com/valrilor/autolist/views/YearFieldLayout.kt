package com.valrilor.autolist.views

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import com.valrilor.autolist.R
import com.valrilor.autolist.utils.validations.NonEmptyTextValidator
import com.valrilor.autolist.utils.validations.Validator

class YearFieldLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ValidatingTextFieldLayout(
    context,
    attrs,
    defStyleAttr,
    context.getString(R.string.field_required),
    context.getString(R.string.invalid_input)
) {

    /**
     * Applied only by setYear, since init installs no length filter, so input is not capped at 4
     * digits until setYear runs.
     */
    private val maxDigits: Int = 4

    init {
        shouldShowValidationIcon = false
        editText.textAlignment = View.TEXT_ALIGNMENT_CENTER
        // These padding values are in pixels, not dp.
        editText.setPadding(0, 20, 0, 20)
    }

    override var validator: Validator
        get() = NonEmptyTextValidator()
        set(_) {
            // ignore custom validator
        }

    // 2 corresponds to android.text.InputType.TYPE_CLASS_NUMBER
    override val inputType: Int
        get() = InputType.TYPE_CLASS_NUMBER

    override val autofillHint: String get() {
        return ""
    }

    /**
     * Allows showing text that isn't in the shape of a year, by removing the
     * length filter before setting the text.
     */
    fun setTextString(text: String) {
        // First remove the filter, so that it won't limit the length of the string
        editText.filters = emptyArray()
        // Filters also apply to setText, which is why they are cleared first; this clears every
        // filter, not only the length one.
        setText(text)
    }

    fun setYear(text: Int?) {
        // Re-assign the length filter, in case #setTextString previously removed it,
        // then turn the number into a string and set it.
        editText.filters = arrayOf(
            InputFilter.LengthFilter(maxDigits)
        )
        // A null year clears the field, so the user types into an empty field.
        val textString = text?.toString() ?: ""
        setText(textString)
    }
}

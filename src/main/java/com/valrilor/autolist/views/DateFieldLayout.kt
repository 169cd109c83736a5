/*
 * Provides a date entry field that limits input to ten characters and inserts slashes as the user
 * types, through DateFormattingTextWatcher. It checks the result with DateValidator, including
 * whenever text is set in code.
 */
package com.valrilor.autolist.views

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import com.valrilor.autolist.R
import com.valrilor.autolist.utils.date.DateFormattingTextWatcher
import com.valrilor.autolist.utils.validations.DateValidator
import com.valrilor.autolist.utils.validations.Validator

class DateFieldLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ValidatingTextFieldLayout(
    context,
    attrs,
    defStyleAttr,
    context.getString(R.string.form_field_date_title),
    context.getString(R.string.invalid_date)
) {

    // Always show the date keyboard for this field.
    override val inputType: Int
        get() = InputType.TYPE_CLASS_DATETIME or InputType.TYPE_DATETIME_VARIATION_DATE

    override val autofillHint = ""

    init {
        editText.apply {
            // Ten characters fit MM/dd/yyyy with its two slashes.
            filters = arrayOf(InputFilter.LengthFilter(10))
            addTextChangedListener(DateFormattingTextWatcher())
        }
    }

    public override var validator: Validator = DateValidator()

    /**
     * Validation runs after super.setText, so it sees the new text.
     */
    override fun setText(text: String?) {
        super.setText(text)
        validate()
    }

    override fun getText() = super.getText()
}

/*
 * Fills in ValidatingTextFieldLayout for a person's name. It passes the lead form's name title as
 * the hint and the invalid-name text as the error, and it supplies the validator, keyboard type
 * and autofill hint.
 */
package com.valrilor.autolist.views

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import com.valrilor.autolist.R
import com.valrilor.autolist.utils.validations.FullNameValidator
import com.valrilor.autolist.utils.validations.Validator

/**
 * Full-name field: FullNameValidator asks for a first and a last name.
 */
class FullNameFieldLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ValidatingTextFieldLayout(
    context,
    attrs,
    defStyle,
    context.getString(R.string.lead_form_name_title),
    context.getString(R.string.invalid_name)
) {
    override val autofillHint: String
        get() = View.AUTOFILL_HINT_NAME

    override var validator: Validator = FullNameValidator()

    /**
     * The person-name variation asks for a keyboard suited to names; the base applies it in
     * onAttachedToWindow.
     */
    override val inputType: Int
        get() = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME
}

/*
 * Fills in ValidatingTextFieldLayout for e-mail. It passes the lead form's e-mail title as the
 * hint and the invalid-email text as the error, and it supplies the validator, keyboard type and
 * autofill hint that the base uses.
 */
package com.valrilor.autolist.views

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import com.valrilor.autolist.R
import com.valrilor.autolist.utils.validations.EmailValidator
import com.valrilor.autolist.utils.validations.Validator

/**
 * E-mail field checked by EmailValidator, whose invalid result may carry a suggested address.
 */
class EmailFieldLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ValidatingTextFieldLayout(
    context,
    attrs,
    defStyle,
    context.getString(R.string.lead_form_email_title),
    context.getString(R.string.invalid_email)
) {
    override val autofillHint: String
        get() = View.AUTOFILL_HINT_EMAIL_ADDRESS

    /**
     * The validator is a var so it can be replaced; the base reads it again for each check.
     */
    override var validator: Validator = EmailValidator()

    override val inputType: Int
        get() = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
}

/*
 * Defines an optional phone-number form field. It passes its title and error strings to the base
 * layout, and supplies the injected PhoneValidator, the phone autofill hint and phone input.
 * Whether the validation icon shows is decided by that validator.
 */
package com.valrilor.autolist.views

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.utils.validations.PhoneValidator
import com.valrilor.autolist.utils.validations.Validator
import javax.inject.Inject
import kotlin.jvm.JvmOverloads

class PhoneFieldLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ValidatingTextFieldLayout(
    context,
    attrs,
    defStyle,
    context.getString(R.string.form_field_phone_title_optional),
    context.getString(R.string.invalid_phone)
) {
    @Inject
    lateinit var phoneValidator: PhoneValidator

    override val autofillHint: String
        get() = View.AUTOFILL_HINT_PHONE

    /**
     * Setting is a no-op, so this field always validates with phoneValidator once injected.
     */
    override var validator: Validator
        get() {
            return phoneValidator
        }
        set(_) {}

    init {
        if (!isInEditMode) {
            AutoList.getApp().component.inject(this)
        }
    }

    /**
     * This is read live from the validator on each access, so its value can change with the
     * validator's state.
     */
    override var shouldShowValidationIcon: Boolean
        get() = phoneValidator.shouldShowPhoneValidationIcon
        set(_) {}

    /**
     * OR-ing the class constants 2 and 3 gives 3, the same value as TYPE_CLASS_PHONE alone.
     */
    override val inputType: Int
        get() = InputType.TYPE_CLASS_NUMBER or
            InputType.TYPE_CLASS_PHONE
}

/*
 * Defines a full-name form field. It gives the base layout its title and error strings, and
 * supplies a non-empty-text validator, the name autofill hint and the person-name input type.
 */
package com.valrilor.autolist.views

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.utils.validations.NonEmptyTextValidator
import com.valrilor.autolist.utils.validations.Validator
import javax.inject.Inject
import kotlin.jvm.JvmOverloads

class NameFieldLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ValidatingTextFieldLayout(
    context,
    attrs,
    defStyle,
    context.getString(R.string.form_field_full_name_title),
    context.getString(R.string.invalid_name)
) {
    @Inject
    lateinit var nonEmptyTextValidator: NonEmptyTextValidator

    override val autofillHint: String
        get() = View.AUTOFILL_HINT_NAME

    /**
     * Assignments are ignored, and the getter always returns the injected validator. Reading it
     * before injection, such as in edit mode, throws.
     */
    override var validator: Validator
        get() {
            return nonEmptyTextValidator
        }
        set(_) {}

    override val inputType: Int
        get() = InputType.TYPE_TEXT_VARIATION_PERSON_NAME

    init {
        // Injection is skipped in the layout editor preview, where the app component is not
        // available.
        if (!isInEditMode) {
            AutoList.getApp().component.inject(this)
        }
    }
}

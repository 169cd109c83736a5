/*
 * Makes a plain-text variant of the validating field whose validator comes from the app component
 * through dependency injection. At runtime the injected NonEmptyTextValidator becomes the
 * validator. In a layout-editor preview, injection is skipped.
 */
package com.valrilor.autolist.views

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.utils.validations.NonEmptyTextValidator
import com.valrilor.autolist.utils.validations.Validator
import javax.inject.Inject

class TextFieldLayout @JvmOverloads constructor(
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

    @Inject
    lateinit var nonEmptyTextValidator: NonEmptyTextValidator

    /**
     * This stays unassigned in edit mode, so reading it there throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var validator: Validator

    // 1 corresponds to android.text.InputType.TYPE_CLASS_TEXT
    override val inputType: Int
        get() = InputType.TYPE_CLASS_TEXT

    init {
        if (!isInEditMode) {
            AutoList.getApp().component.inject(this)
            // This must follow inject, since nonEmptyTextValidator is lateinit and only that call
            // sets it.
            this.validator = nonEmptyTextValidator
        }
        shouldShowValidationIcon = false
    }

    override val autofillHint: String get() {
        return ""
    }
}

/*
 * Defines a ZIP-code form field. It hands the base layout its title and error strings, and
 * supplies the injected ZipValidator, the postal-code autofill hint and numeric input.
 */
package com.valrilor.autolist.views

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.utils.validations.Validator
import com.valrilor.autolist.utils.validations.ZipValidator
import javax.inject.Inject
import kotlin.jvm.JvmOverloads

class ZipFieldLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ValidatingTextFieldLayout(
    context,
    attrs,
    defStyle,
    context.getString(R.string.form_field_zip_title),
    context.getString(R.string.invalid_zip)
) {
    @Inject
    lateinit var zipValidator: ZipValidator

    override val autofillHint: String
        get() = View.AUTOFILL_HINT_POSTAL_CODE

    /**
     * Assignments are ignored, and the getter always returns zipValidator. It is only usable after
     * the init block has injected it.
     */
    override var validator: Validator
        get() {
            return zipValidator
        }
        set(_) {}

    /**
     * This is the plain number class with no variation flags.
     */
    override val inputType: Int
        get() = InputType.TYPE_CLASS_NUMBER

    init {
        // Injection only runs outside edit mode, so previews never reach the app component.
        if (!isInEditMode) {
            AutoList.getApp().component.inject(this)
        }
    }
}

/*
 * Price input field that formats typed amounts as currency and validates with the injected
 * NonEmptyCurrencyValidator. The formatting watcher is attached at construction and can be
 * detached and reattached through the public add and remove methods. numericValue parses the
 * displayed text back into a Long.
 */
package com.valrilor.autolist.views

import android.content.Context
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.utils.currency.CurrencyFormattingTextWatcher
import com.valrilor.autolist.utils.currency.CurrencyUtils
import com.valrilor.autolist.utils.validations.NonEmptyCurrencyValidator
import com.valrilor.autolist.utils.validations.Validator
import javax.inject.Inject

class CurrencyFieldLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ValidatingTextFieldLayout(
    context,
    attrs,
    defStyleAttr,
    context.getString(R.string.price),
    context.getString(R.string.keyboard_required_field)
) {

    /**
     * Initialized before the init block runs, so the watcher exists when init attaches it; it
     * wraps the editText provided by the superclass.
     */
    private val currencyFormattingTextWatcher = CurrencyFormattingTextWatcher(editText)

    init {
        if (!isInEditMode) {
            // Injection is skipped when rendering in edit mode.
            AutoList.getApp().component.inject(this)
        }
        shouldShowValidationIcon = false
        addCurrencyFormattingTextWatcher()
    }

    /**
     * The setter ignores its argument, so this property always reports currencyValidator.
     */
    override var validator: Validator get() = currencyValidator

        set(validator) {
        // Explicitly do nothing. You shouldn't be able to set a different validator in this subclass.
    }

    val numericValue: Long
        get() {
            // When currencyStringToLong returns null, the value falls back to 0.
            return CurrencyUtils.currencyStringToLong(text) ?: 0
        }

    fun addTextChangeListener(textWatcher: TextWatcher) = editText.addTextChangedListener(textWatcher)

    override val autofillHint: String get() = ""

    override val inputType: Int get() = InputType.TYPE_CLASS_NUMBER

    fun addCurrencyFormattingTextWatcher() = addTextChangeListener(currencyFormattingTextWatcher)

    fun removeCurrencyFormattingTextWatcher() = editText.removeTextChangedListener(currencyFormattingTextWatcher)

    @Inject
    lateinit var currencyValidator: NonEmptyCurrencyValidator
}

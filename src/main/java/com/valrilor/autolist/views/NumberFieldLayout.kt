/*
 * Turns the base validating field into a numeric entry that caps how many characters the field
 * holds and attaches a NumberFormattingTextWatcher to its edit text. It also exposes the text
 * parsed as a Long. Validation is fixed to a non-empty check, and callers can detach and reattach
 * the watcher.
 */
package com.valrilor.autolist.views

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import com.valrilor.autolist.R
import com.valrilor.autolist.utils.numbers.NumberFormattingTextWatcher
import com.valrilor.autolist.utils.numbers.NumberUtils
import com.valrilor.autolist.utils.validations.NonEmptyTextValidator
import com.valrilor.autolist.utils.validations.Validator

/**
 * A text field layout implementation that enforces a length-limited formatted number.
 */

class NumberFieldLayout @JvmOverloads constructor(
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

    private var maxDigits: Int = 10

    /**
     * This is built from editText during property initialization, which runs before the init block
     * below because Kotlin follows declaration order. The init block depends on it already being
     * set when it attaches the watcher.
     */
    private val numberFormattingTextWatcher: NumberFormattingTextWatcher = NumberFormattingTextWatcher(editText)

    init {
        shouldShowValidationIcon = false
        // LengthFilter counts every character in the field, not only digits. The filter is built
        // once here from maxDigits.
        editText.setFilters(
            arrayOf(
                InputFilter.LengthFilter(maxDigits)
            )
        )
        addNumberFormattingTextWatcher()
    }

    private fun addTextChangeListener(watcher: TextWatcher) {
        editText.addTextChangedListener(watcher)
    }

    /**
     * TextView keeps watchers in a list without checking for duplicates. Calling this while the
     * watcher is still attached (init attaches it) registers it twice.
     */
    fun addNumberFormattingTextWatcher() {
        addTextChangeListener(numberFormattingTextWatcher)
    }

    fun removeNumberFormattingTextWatcher() {
        editText.removeTextChangedListener(numberFormattingTextWatcher)
    }

    /**
     * Whenever numberStringToLong returns null the getter yields 0, so that case reads the same as
     * an entered zero.
     */
    val numericValue: Long
        get() {
            // Default to zero.
            return NumberUtils.numberStringToLong(text) ?: 0
        }

    /**
     * Each read creates a fresh NonEmptyTextValidator, so the rule stays non-empty text whatever
     * callers assign.
     */
    override var validator: Validator
        get() = NonEmptyTextValidator()
        set(_) {
            // ignore custom validator
        }

    // 2 corresponds to android.text.InputType.TYPE_CLASS_NUMBER.
    override val inputType: Int
        get() = InputType.TYPE_CLASS_NUMBER

    override val autofillHint: String get() {
        return ""
    }
}

package com.valrilor.autolist.utils.currency

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.lang.ref.WeakReference
import java.text.DecimalFormat
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * TextWatcher used on an EditText to format a string into a $#,### currency string
 */
class CurrencyFormattingTextWatcher(
        editText: EditText,
        private val callback: ((String) -> Unit)? = null
) : TextWatcher {
    /**
     * Held weakly so the watcher never keeps the view alive.
     */
    private val editTextWeakReference: WeakReference<EditText> = WeakReference(editText)
    private val decimalFormat: DecimalFormat = DecimalFormat("$#,###")

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}

    /**
     * Implementation of TextWatcher.afterTextChanged()
     */
    override fun afterTextChanged(editable: Editable) {
        // Once the view is gone, edits are left unformatted.
        val editText = editTextWeakReference.get() ?: return

        // Detached while setting text so setText does not re-trigger this method; re-added at the
        // end.
        editText.removeTextChangedListener(this)
        val editableString = editable.toString()
        // Empty or unparseable input leaves just "$".
        var formattedString = "$"
        try {
            var longValue: Long? = CurrencyUtils.currencyStringToLong(editableString)
            longValue?.let {
                // Values above the integer range are truncated by dropping the last digit.
                if (it > Integer.MAX_VALUE) {
                    // For example, typing 5 after "$2,147,483,647" gives 21474836475, which
                    // becomes 2147483647, so the extra digit is discarded.
                    longValue = it / 10
                }

                formattedString = decimalFormat.format(longValue)
            }
        } catch (e: NumberFormatException) {
            FirebaseCrashlytics.getInstance().log("NumberFormatException in CurrencyFormattingTextWatcher: $e")
        }

        // Set the formatted text and move the cursor to the end
        editText.setText(formattedString)
        editText.setSelection(formattedString.length)

        // Final callback
        callback?.invoke(editText.text.toString())

        editText.addTextChangedListener(this)
    }
}

/*
 * Reformats an EditText's contents as a whole-dollar amount after every edit. afterTextChanged
 * strips dollar signs, commas, dots and spaces, parses the remaining digits to a Long, and writes
 * back a grouped string with a leading dollar sign. While it rewrites the text, the watcher
 * detaches itself, and it passes the final text to the optional callback.
 */
package com.valrilor.autolist.utils.currency

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import timber.log.Timber
import java.lang.ref.WeakReference
import java.text.DecimalFormat

class CurrencyTextWatcher(editText: EditText, private val callback: ((String) -> Unit)?) : TextWatcher {
    /**
     * The field is held weakly so the watcher does not keep the view alive; once the view is
     * collected, afterTextChanged returns without doing anything.
     */
    private val editTextWeakReference = WeakReference(editText)

    // localized number format
    private val decimalFormat = DecimalFormat("$#,###")

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(editable: Editable) {
        val editText = editTextWeakReference.get() ?: return

        // Detaching first stops the setText below from calling afterTextChanged on this watcher
        // again.
        editText.removeTextChangedListener(this)
        val cleanText = currencyStringToLong(editable.toString())
        val formattedCurrency = formatCurrency(cleanText)

        editText.setText(formattedCurrency)
        editText.setSelection(formattedCurrency.length)

        if (callback != null) {
            callback.invoke(editText.text.toString())
        }

        // re-add the text watcher removed before setting the text
        editText.addTextChangedListener(this)
    }

    private fun formatCurrency(currency: Long?): String {
        if (currency == null) return "$"

        try {
            // if largest Int value is exceeded, ignore the last digit
            val currencyNum = if (currency > Int.MAX_VALUE) currency / 10 else currency
            val returnString = decimalFormat.format(currencyNum) ?: return "$"

            return returnString
        } catch (nfe: NumberFormatException) {
            Timber.e("NumberFormatException in CurrencyTextWatcher: $nfe")
        }

        return "$"
    }

    private fun currencyStringToLong(stringCurrency: String): Long? {
        try {
            // Example: "$1,2345" becomes "12345" and is formatted as "$12,345". Text with no
            // digits left fails toLong, so the method returns null and the field shows "$".
            val number = stringCurrency.replace("[$,. ]".toRegex(), "")
            return number.toLong()
        } catch (nfe: NumberFormatException) {
            // swallow
        }

        return null
    }
}

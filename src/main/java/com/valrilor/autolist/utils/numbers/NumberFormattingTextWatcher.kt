/*
 * Rewrites an EditText's text with thousands separators after each edit and puts the cursor at its
 * end.
 */
package com.valrilor.autolist.utils.numbers

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.lang.ref.WeakReference
import java.text.DecimalFormat
import java.text.ParseException

class NumberFormattingTextWatcher(editText: EditText) : TextWatcher {
    /**
     * Held weakly so the watcher never keeps the field alive; after collection, edits are ignored.
     */
    private val editTextWeakReference: WeakReference<EditText> = WeakReference(editText)
    private val decimalFormat = DecimalFormat("#,###,###")

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable) {
        val editText = editTextWeakReference.get() ?: return
        // Detached during setText so the rewrite does not re-enter this method.
        editText.removeTextChangedListener(this)
        var numberPartsString = ""
        try {
            // "12345" parses and formats as "12,345"; unparseable text leaves the field empty.
            numberPartsString = decimalFormat.format(decimalFormat.parse(editable.toString()))
        } catch (e: NumberFormatException) {
            // do nothing
        } catch (e: ParseException) {
            // do nothing
        }
        editText.setText(numberPartsString)
        editText.setSelection(numberPartsString.length)
        editText.addTextChangedListener(this)
    }
}

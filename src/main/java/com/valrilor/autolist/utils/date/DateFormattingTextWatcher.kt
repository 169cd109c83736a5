package com.valrilor.autolist.utils.date

import android.text.Editable
import android.text.TextWatcher

/**
 * Updates the presented date. Expected input is a MM/dd/yyyy date. Will inject
 * the '/' chars based on if a user has inputted "MMddyyyy" or "MM/DD/yyyy".
 */
class DateFormattingTextWatcher: TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        if (editable.isNullOrBlank()) return
        // 1. Clean the current text of '/'
        // 2. Rebuild the string, inject a '/' at positions 2 and 4.
        val cleanedString = cleanDateString(editable.toString()).orEmpty()
        // For example, "01021990" becomes "01/02/1990": a slash goes before the third and the
        // fifth digit.
        val reBuiltString = cleanedString
            .indices.fold("") { acc, i ->
                if (i == 2 || i == 4) acc + "/${cleanedString[i]}"
                else acc + cleanedString[i]
            }
        // Only replace when the text differs, because replace fires this watcher again; the second
        // pass sees equal text and stops.
        if (reBuiltString != editable.toString()) {
            editable.replace(0, editable.length, reBuiltString)
        }

    }

    fun cleanDateString(dateString: String?) = dateString?.replace("[ /]".toRegex(), "")
    override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
    override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
}

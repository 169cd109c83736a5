/*
 * Callback for a failed edit validation, with an optional suggested replacement value.
 */
package com.valrilor.autolist.utils.validations

interface OnInvalidTextEditListener {
    fun onInvalidTextEdit(suggestion: String?)
}

/*
 * Text-change callback; FormValidityChecker uses it to trigger field.validate().
 */
package com.valrilor.autolist.utils.validations

interface OnTextChangeListener {
    fun onTextFieldValueChange()
}

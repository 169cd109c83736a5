/*
 * Callback for a passed validation; as a fun interface it accepts a lambda.
 */
package com.valrilor.autolist.utils.validations

fun interface OnValidTextEditListener {
    fun onValidTextEdit(validatedValue: String?)
}

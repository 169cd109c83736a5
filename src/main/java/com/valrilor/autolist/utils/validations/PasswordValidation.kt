/*
 * Null input or input shorter than eight characters fails. Whitespace counts toward the length.
 */
package com.valrilor.autolist.utils.validations

fun isValidPassword(password: CharSequence?): Boolean = !password.isNullOrEmpty() && password.length >= 8

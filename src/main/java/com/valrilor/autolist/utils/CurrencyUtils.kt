/*
 * Formats doubles as whole-dollar strings with thousands separators and parses such strings back
 * to Long, returning null on null or unparseable input.
 */
package com.valrilor.autolist.utils

import java.text.DecimalFormat

object CurrencyUtils {
    val decimalFormat = DecimalFormat("$#,###")

    fun formatDouble(value: Double?): String? =
        try {
            decimalFormat.format(value)
        } catch (ex: IllegalArgumentException) {
            null
        }

    fun currencyStringToLong(value: String?) =
        try {
            unformatCurrencyString(value)?.toLong()
        } catch (ex: NumberFormatException) {
            null
        }

    /**
     * For example, "$12,500" becomes "12500".
     */
    fun unformatCurrencyString(value: String?): String? =
        value?.replace("[$,. ]".toRegex(), "")
}

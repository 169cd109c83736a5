package com.valrilor.autolist.utils.currency

import java.text.DecimalFormat

object CurrencyUtils {
    /**
     * Whole units only: a double like 1234.5 rounds half-even to "$1,234".
     */
    private val decimalFormat: DecimalFormat = DecimalFormat("$#,###")

    /**
     * @return The Long value of a string in the $#,### format
     * Returns null if the string is null or an invalid string
     */
    fun currencyStringToLong(currencyString: String?): Long? {
        return try {
            unformatCurrencyString(currencyString)?.toLong()
        } catch (e: NumberFormatException) {
            // Empty or non-numeric text after stripping, such as "", gives null.
            null
        }
    }

    /**
     * Convert a message to the $#,### string format given a double value
     */
    fun formatDouble(value: Double?): String? {
        return try {
            // A null value is not a Number, so format throws and null is returned.
            decimalFormat.format(value)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    /**
     * Convert a message to the $#,### string format
     */
    fun formatInt(value: Int?): String? {
        return try {
            decimalFormat.format(value)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    /**
     * Strip the characters used in the format string away so a
     * safe .toLong() conversion can occur.
     */
    fun unformatCurrencyString(currencyString: String?): String? {
        // The period is also removed, so "$12.50" becomes "1250" and cents merge into the whole
        // amount.
        return currencyString?.replace("[\$,. ]".toRegex(), "")
    }
}

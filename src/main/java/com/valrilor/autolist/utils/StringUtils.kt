package com.valrilor.autolist.utils

import android.util.Patterns
import java.util.Locale

object StringUtils {
    /**
     * Optional +1 country code. Area and exchange codes must start with 2 to 9. Parentheses,
     * hyphens and single spaces are optional.
     */
    private val PHONE_REGEX = Regex("^(\\+?1-?)?\\(?[2-9]\\d{2}\\)?-? ?[2-9]\\d{2}-? ?\\d{4}$")

    /**
     * Always joins with a space whatever the delimiter. For example "ford-f150" with '-' gives
     * "Ford F150".
     */
    fun capitalizeWords(
        text: String,
        delimiter: Char = ' ',
    ): String = text.split(delimiter).joinToString(" ") { it.replaceFirstChar { c -> c.titlecase(Locale.getDefault()) } }

    /**
     * Strips every character that is not a digit or a period.
     */
    fun convertNumericDecimalOnly(text: String?): String? =
        text?.replace(Regex("[^0-9.]"), "")

    /**
     * Null or empty input returns false before the pattern is applied.
     */
    fun isValidEmail(email: CharSequence?): Boolean = !email.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /**
     * Does some simple validations around supported phone formats:
     *
     * (xxx)xxx-xxxx
     * xxxxxxxxxx
     * xxx-xxx-xxxx
     * 1xxxxxxxxxx
     * +1xxxxxxxxxx
     * 1-xxx-xxx-xxxx
     * +1-xxx-xxx-xxxx
     * 1xxx-xxx-xxxx
     * 1(xxx)xxx-xxxx
     * +1(xxx)xxx-xxxx
     * 1(xxx)-xxx-xxxx
     * +1(xxx)-xxx-xxxx
     * 1 xxx-xxx-xxxx
     * +1 xxx-xxx-xxxx
     * (xxx) xxx-xxxx
     * xxx- xxx-xxxx
     */
    fun isValidPhone(phone: String?): Boolean =
        // remove white space to simplify comparisons
        // required min number of digits (min standard = 10)
        phone?.replace("\\s".toRegex(), "")?.takeIf { it.length >= 10 }?.let { PHONE_REGEX.matches(it) } ?: false
}

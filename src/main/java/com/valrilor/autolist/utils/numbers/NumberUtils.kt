/*
 * Stateless helpers that format numbers, percentages and ten-digit phone numbers as display text,
 * and strip formatting back to digits.
 */
package com.valrilor.autolist.utils.numbers

import java.text.DecimalFormat

object NumberUtils {

    private const val separator = "-"
    private val commaFormat = DecimalFormat("#,###,###")

    private val intToTextMap = mapOf(
        0 to "zero",
        1 to "one",
        2 to "two",
        3 to "three",
        4 to "four",
        5 to "five",
        6 to "six",
        7 to "seven",
        8 to "eight",
        9 to "nine",
        10 to "ten",
    )

    fun floatToPercent(float: Float): String {
        // Scales a fraction to a percentage with two decimals in the default locale, so 0.5f gives
        // "50.00%".
        return "%.2f%%".format(float * 100)
    }

    fun formatPhoneNumber(number: String?): String {
        if (number.isNullOrBlank()) {
            return ""
        }
        // Keeps only digits, so "(555) 123-4567" becomes "5551234567"; any other length than ten
        // is returned as bare digits.
        val justDigits = number.replace("[\\D\\s]".toRegex(), "")
        if (justDigits.length != 10) {
            return justDigits
        }
        val areaCode = justDigits.substring(0, 3)
        val telephonePrefix = justDigits.substring(3, 6)
        val telephoneSuffix = justDigits.substring(6, 10)
        // Splits the ten digits 3-3-4, giving "555-123-4567".
        return areaCode + separator + telephonePrefix + separator + telephoneSuffix
    }

    /** The English word for a small number (0 to 10, as event names spell steps); others stay digits. */
    fun getWordFromInt(number: Int): String =
        listOf("zero", "one", "two", "three", "four", "five", "six", "seven", "eight", "nine", "ten")
            .getOrElse(number) { number.toString() }

    fun formatWithCommas(value: Int?): String? {
       // Null passes through; 1234567 formats as "1,234,567".
       return value?.let {commaFormat.format(it) }
    }

    fun numberStringToLong(numberString: String?): Long? {
        try {
            // "$1,500" becomes 1500; input with no digits, or too many for a Long, yields null.
            return unformatNumberString(numberString)?.toLong()
        } catch (e: NumberFormatException) {
            return null
        }
    }

    fun unformatNumberString(numberString: String?): String? {
        // Removes every non-digit character, so "12,345" becomes "12345".
        return numberString?.replace("\\D".toRegex(), "")
    }

}

/*
 * Turns chart axis values into short labels: the number is written in engineering notation, and
 * its exponent divided by three picks the k, m, b or t suffix.
 */
package com.valrilor.autolist.mygarage.viewuservehicle

import com.github.mikephil.charting.formatter.ValueFormatter
import java.text.DecimalFormat
import kotlin.math.roundToInt

/**
 * Formats axis values as short numbers with a magnitude suffix (k, m, b, t).
 */
class PriceHistoryAxisFormatter : ValueFormatter() {
    private var suffix = arrayOf("", "k", "m", "b", "t")
    private val format = DecimalFormat("###E00")

    private fun makePretty(number: Float): String {
        var r: String = format.format(number)
        val exponentVal = Regex("E([0-9][0-9])").find(r)?.groupValues?.get(1)?.toIntOrNull() ?: 0
        val unit = suffix.get(exponentVal / 3)
        r = r.replace(Regex("E[0-9][0-9]"), "")
        // A decimal mantissa is rounded to a whole number, so a formatted "12.5E03" ends up as
        // "13k".
        r = Regex("([0-9]+\\.[0-9]+)").find(r)?.let { it.groupValues[1].toDouble().roundToInt().toString() } ?: r
        return r + unit
    }

    override fun getFormattedValue(value: Float): String {
        return makePretty(value)
    }
}

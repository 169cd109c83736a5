package com.valrilor.autolist.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateTimeUtils {
    @JvmStatic
    fun parseDateFromIsoTimestamp(dateString: String?): Date? {
        if (dateString == null) {
            return null
        }
        // A new formatter is built per call because SimpleDateFormat is not thread-safe. parse()
        // may stop early, so text after the seconds, like a trailing "Z", is ignored.
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        return try {
            sdf.parse(dateString)
        } catch (e: ParseException) {
            return null
        }
    }

    private val ageFormatter = SimpleDateFormat("yyyyMMdd", Locale.US)

    @JvmStatic
    fun currentDateByFormat(format: String): String {
        val currentCalendarTime = Calendar.getInstance().time
        // Locale.US keeps digits and names the same on every device locale.
        return SimpleDateFormat(format, Locale.US).format(currentCalendarTime)
    }

    @JvmStatic
    fun today(): Date {
        return Calendar.getInstance().time
    }

    /**
     * Whole years from birthDate to today: the yyyyMMdd numbers' difference over 10000, so the
     * year counts only once the birthday has come.
     */
    @JvmStatic
    fun ageInYears(birthDate: Date): Int =
        (ageFormatter.format(today()).toInt() - ageFormatter.format(birthDate).toInt()) / 10000

    /** The date in the given format as yyyy-MM-dd'T'HH:mm:ss; throws ParseException when it doesn't parse. */
    @JvmStatic
    fun convertToISOString(format: String, dateString: String): String {
        val date = SimpleDateFormat(format, Locale.US).parse(dateString)
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(date!!)
    }

    /** Null when the text doesn't parse in the given format. */
    @JvmStatic
    fun parseTimestamp(format: String, dateString: String): Date? = try {
        SimpleDateFormat(format, Locale.US).parse(dateString)
    } catch (e: ParseException) {
        null
    }

    @JvmStatic
    fun getDateString(date: Date): String = SimpleDateFormat("MM/dd/yyyy", Locale.US).format(date)

    /** The date moved by amount units of the Calendar field, e.g. Calendar.DATE. */
    @JvmStatic
    fun incrementFieldBy(field: Int, date: Date, amount: Int): Date =
        Calendar.getInstance().apply {
            time = date
            add(field, amount)
        }.time

    /** Calendar days from start to end, counted between their midnights. */
    @JvmStatic
    fun getCalendarDaysBetween(start: Date, end: Date): Long {
        fun midnight(date: Date) = Calendar.getInstance().apply {
            time = date
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        // Rounded, as a day across a daylight-saving change is 23 or 25 hours long.
        return Math.round((midnight(end) - midnight(start)) / 86_400_000.0)
    }
}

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
}

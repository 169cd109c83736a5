package com.valrilor.autolist.utils

import android.widget.DatePicker

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DatePickerUtils {
    /**
     * Strict parsing rejects dates like 13/40/2020 instead of rolling them over.
     */
    private val formatter = SimpleDateFormat("MM/dd/yyyy", Locale.US).apply {
        isLenient = false
    }

    /**
     * Takes a DatePicker, a date in string (MM/dd/yyyy), and a pair of integers
     * that represent the range of years from todays date you want to restrict the
     * date picker to.
     */
    fun updateDatePickerFromArguments(
        datePicker: DatePicker,
        date: String?,
        minYearsAgo: Int,
        maxYearsAgo: Int,
        currentDate: Date,
    ) {
        val calendar = Calendar.getInstance()

        // A null or blank date leaves the picker's current date alone; only the bounds below
        // change.
        date?.takeIf { it.isNotBlank() }?.let {

            // An unparseable date falls back to currentDate.
            calendar.time = try {
                formatter.parse(it) ?: currentDate
            } catch (ex: ParseException) {
                currentDate
            }

            // Calendar.MONTH is zero-based, which is the form updateDate takes.
            datePicker.updateDate(
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            )
        }

        // Both bounds count back from currentDate, so minYearsAgo must exceed maxYearsAgo; 100 and
        // 18 allow dates from 100 to 18 years ago.
        datePicker.minDate = DateTimeUtils.incrementFieldBy(Calendar.YEAR, currentDate, -1 * minYearsAgo).time
        datePicker.maxDate = DateTimeUtils.incrementFieldBy(Calendar.YEAR, currentDate, -1 * maxYearsAgo).time
    }
}

package com.valrilor.autolist.mygarage.viewuservehicle

import android.view.View
import com.valrilor.autolist.mygarage.PriceEstimate
import com.valrilor.autolist.mygarage.UserVehicle
import com.valrilor.autolist.utils.DateTimeUtils
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import java.util.Calendar
import java.util.Date

// View controller for UserVehiclePriceHistoryView
class UserVehiclePriceHistory(
    private val view: UserVehiclePriceHistoryView
) {
    /**
     * Converts calendar dates to a float value corresponding to months.
     * Used in parsePriceHistoryFrom(userVehicle: UserVehicle) to render the chart.
     */
    private fun convertDatesToFloats(priceHistory: List<PriceEstimate>): List<Pair<Float, Float>> {
        // Entries whose date fails to parse are dropped. The rest are sorted oldest first, and
        // only the latest six are kept.
        return priceHistory.mapNotNull { datum ->
            val date = DateTimeUtils.parseDateFromIsoTimestamp(datum.date)
            date?.let { Pair(date, datum.value.toFloat()) }
        }
        .sortedBy { it.first }
        .takeLast(6)
        .let {
            // Guarded because convertDatesToOffsetMonthValues reads first(), which throws on an
            // empty list.
            if (it.isEmpty()) {
                emptyList()
            } else {
                convertDatesToOffsetMonthValues(it)
            }
        }
    }

    /**
     * Converts a List of Pair<Date, Float> into a List<Pair<Float, Float>> so that the floating
     * point value to the left of the `Pair` is the month of the `Date`, counted from January of
     * the first date's year.
     *
     * @param dateValuePairs A list of Date, Value pairs for values that happened on a date.
     *
     * @return The list of Month, Value pairs.
     */
    private fun convertDatesToOffsetMonthValues(dateValuePairs: List<Pair<Date, Float>>): List<Pair<Float, Float>> {
        // Calendar uses the device's default time zone, so month and year boundaries follow it.
        val calendar = Calendar.getInstance()
        // The input is sorted, so the origin year is that of the earliest point.
        calendar.time = dateValuePairs.first().first
        val originYear = calendar.get(Calendar.YEAR)
        return dateValuePairs.map { pair ->
            calendar.time = pair.first
            // Calendar.MONTH is zero-based. A first point in November gives 10, and a point in
            // February of the next year gives 12 + 1 = 13.
            val yearOffset = (calendar.get(Calendar.YEAR) - originYear) * 12
            var xValue = 0f
            // Months in later years are shifted by 12 for each year past the first date's year.
            if (calendar.get(Calendar.YEAR) > originYear) {
                xValue = yearOffset.toFloat() + calendar.get(Calendar.MONTH).toFloat()
            } else {
                xValue = calendar.get(Calendar.MONTH).toFloat()
            }
            Pair(xValue, pair.second)
        }
    }

    /**
     * Converts the UserVehicle's price history dates into month floats and returns the
     * price history as a LineDataSet.
     */
    fun parsePriceHistoryFrom(userVehicle: UserVehicle): LineDataSet {
        val cleaned = convertDatesToFloats(userVehicle.priceHistory);
        val pointValues = cleaned.map{ Entry(it.first, it.second) }
        return LineDataSet(pointValues, "Price")
    }

    fun setVehicle(userVehicle: UserVehicle) {
        val dataSet = parsePriceHistoryFrom(userVehicle)
        view.plot(dataSet);
    }

    fun updateVisibility(makeVisible: Boolean) {
        // GONE also removes the chart from layout, not just from view.
        view.visibility = if (makeVisible) View.VISIBLE else View.GONE
    }

    private companion object
}

/*
 * Survey slide that turns checked vehicle-age boxes into model-year search params. Each checkbox
 * child of checkBoxListLayout is matched by position to an entry of checkBoxValues, whose second
 * value lists ages. On submit, the youngest and oldest checked ages become YEAR_MAX and YEAR_MIN
 * relative to the current year.
 */
package com.valrilor.autolist.views.widgets.surveyviews

import android.content.Context
import android.view.View
import android.widget.CheckBox

import com.valrilor.autolist.R
import com.valrilor.autolist.api.SearchParams
import com.valrilor.autolist.utils.EventsLogger

import java.util.ArrayList
import java.util.Calendar

import kotlin.Pair

import kotlinx.android.synthetic.main.checkbox_list_layout.view.*

class SurveyYearFilterContentView : BaseSurveyContentView {

    constructor(ctx: Context) : super(ctx) {
        init(ctx)
    }

    val OLDEST_VEHICLE_AGE_STRING = ""
    val NEWEST_VEHICLE_AGE_STRING = ""
    private var maxYear: Int? = null // newest model year
    private var minYear: Int? = null // oldest model year
    // Current calendar year, read once when the view is created; checked ages are subtracted from
    // it.
    private val defaultYear = Calendar.getInstance().get(Calendar.YEAR)

    // Pairs of checkbox label and comma-separated vehicle ages
    private val checkBoxValues = arrayListOf<Pair<String, String>>()

    fun init(context: Context) {
        View.inflate(context, R.layout.checkbox_list_layout, this)
        analytics.trackEvent("survey", "year_filter_view", null, null)
        setCheckBoxesText(ArrayList(checkBoxValues.map { it.first }))
        setSubmitButtonModeAccordingToCheckedBoxes()
    }

    override fun getSearchParamsOnSubmit(): ArrayList<Pair<String, String>> {
        val intent = ArrayList<Pair<String, String>>()
        val years = arrayListOf<Int>()
        var childView: View?
        var index = 0
        val childCount = checkBoxListLayout.childCount

        // Relies on every child being a CheckBox and on child order matching checkBoxValues; a
        // non-numeric age throws NumberFormatException.
        while (index < childCount) {
            childView = checkBoxListLayout.getChildAt(index)
            val checkBox = childView as CheckBox
            if (checkBox.isChecked) {
                years.addAll(checkBoxValues[index].second
                        .split(",")
                        .map { it.toInt() })
            }
            index++
        }

        // With nothing checked, no year params are added and an empty list is returned, though the
        // slide data is still logged.
        if (years.size > 0) {
            if (years.min().toString() == NEWEST_VEHICLE_AGE_STRING) {
                logUserAction("year_filter_new", true)
            }
            // The smallest age gives the newest year: checked ages 2 and 5 yield YEAR_MAX =
            // defaultYear − 2 and YEAR_MIN = defaultYear − 5.
            maxYear = defaultYear - years.min()!!
            logUserAction("year_filter_select_max", maxYear)
            maxYear?.let {
                intent.add(Pair(SearchParams.YEAR_MAX.name, it.toString()))
            }

            if (years.max().toString() != OLDEST_VEHICLE_AGE_STRING) {
                minYear = defaultYear - years.max()!!
                logUserAction("year_filter_select_min", minYear)
                minYear?.let {
                    intent.add(Pair(SearchParams.YEAR_MIN.name, it.toString()))
                }
            }
        }
        EventsLogger.logSurveySlideData(getLoggingData(), "welcome", getSlideType())
        return intent
    }

}

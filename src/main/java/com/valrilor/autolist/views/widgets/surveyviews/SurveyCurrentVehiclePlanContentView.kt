/*
 * Multi-select checkbox slide with three options: boxes are labelled from checkBoxValues, and the
 * submit button is enabled while at least one box is checked. On submit, the checked labels are
 * logged as one list before the slide's logging data is sent. It adds no search parameters, so
 * getSearchParamsOnSubmit returns null.
 */
package com.valrilor.autolist.views.widgets.surveyviews

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import android.widget.CheckBox

import com.valrilor.autolist.R
import com.valrilor.autolist.utils.EventsLogger

class SurveyCurrentVehiclePlanContentView(ctx: Context) : BaseSurveyContentView(ctx) {

    private val checkBoxValues: ArrayList<String> = arrayListOf(context.getString(R.string.survey_current_vehicle_plan_option_1),
            context.getString(R.string.survey_current_vehicle_plan_option_2),
            context.getString(R.string.survey_current_vehicle_plan_option_3))

    init {
        init(ctx)
    }

    fun init(context: Context) {
        inflate(context, R.layout.checkbox_list_layout, this)

        analytics.trackEvent("survey", "current_vehicle_plan_view", null, null)

        setCheckBoxesText(checkBoxValues)

        setSubmitButtonModeAccordingToCheckedBoxes()
    }

    override fun getSearchParamsOnSubmit(): ArrayList<Pair<String, String>>? {
        val checkedBoxes = mutableListOf<String>()
        for (checkboxIdx in 0 until findViewById<ConstraintLayout>(R.id.checkBoxListLayout).childCount) {
            if ((findViewById<ConstraintLayout>(R.id.checkBoxListLayout).getChildAt(checkboxIdx) as CheckBox).isChecked) {
                // Child position maps to list position, so checking boxes 0 and 2 gives [option 1,
                // option 3].
                checkedBoxes.add(checkBoxValues[checkboxIdx])
            }
        }

        logUserAction("current_vehicle_plan_selection", checkedBoxes)

        EventsLogger.logSurveySlideData(loggingData, "welcome", slideType)

        return null
    }
}

/*
 * Builds a survey slide of three checkboxes about plans for the current vehicle. The init block
 * inflates the shared checkbox layout, labels the boxes and sets the submit button state. On
 * submit, the labels of every checked box are gathered and saved under
 * "current_vehicle_plan_selection". Base submit handling runs afterwards.
 */
package com.valrilor.autolist.views.surveyviews.welcome

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import com.valrilor.autolist.R
import com.valrilor.autolist.views.surveyviews.BaseSurveyContentView

class SurveyCurrentVehiclePlanContentView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseSurveyContentView(ctx, attrs, defStyleAttr) {

    override var slideType: String = "current_vehicle_plan_view"

    val checkBoxValues: List<String> = listOf(
            context.getString(R.string.welcome_survey_current_vehicle_plan_option_1),
            context.getString(R.string.welcome_survey_current_vehicle_plan_option_2),
            context.getString(R.string.welcome_survey_current_vehicle_plan_option_3)
    )

    init {
        inflate(context, R.layout.checkbox_list_layout, this)
        setCheckBoxesText(checkBoxValues)

        // Run once during construction so the submit button starts in the mode that matches the
        // boxes' initial checked state.
        setSubmitButtonModeAccordingToCheckedBoxes()
    }

    override fun onSlideSubmit() {
        val checkBoxListLayoutView: ViewGroup = findViewById<LinearLayout>(R.id.checkBoxListLayout)
        val checkedCheckBoxes = mutableListOf<String>()
        // Only CheckBox children are read, and any other child in the layout is skipped. If
        // nothing is checked, an empty list is still saved.
        for (i in 0 until checkBoxListLayoutView.childCount) {
            val child = checkBoxListLayoutView.getChildAt(i)
            if (child is CheckBox && child.isChecked) {
                // The saved value is the displayed label text, so it follows the current string
                // resources rather than a fixed id.
                checkedCheckBoxes.add(child.text.toString())
            }
        }
        saveUserAction("current_vehicle_plan_selection", checkedCheckBoxes)

        // Called after saving, so the selection is recorded before the base class handles the
        // submit.
        super.onSlideSubmit()
    }
}

/*
 * Builds a survey slide of three finance-related checkboxes. The slide is set up in init and
 * processed in onSlideSubmit, in the same way as the other checkbox slides. On submit, it saves
 * the text of each checked box under "finance_selection" and then hands control to the base
 * submit.
 */
package com.valrilor.autolist.views.surveyviews.welcome

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import com.valrilor.autolist.R
import com.valrilor.autolist.views.surveyviews.BaseSurveyContentView

class SurveyFinanceContentView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseSurveyContentView(ctx, attrs, defStyleAttr) {

    override var slideType: String = "finance_view"

    val checkBoxValues: List<String> = listOf(
            context.getString(R.string.welcome_survey_finance_option_1),
            context.getString(R.string.welcome_survey_finance_option_2),
            context.getString(R.string.welcome_survey_finance_option_3)
    )

    init {
        inflate(context, R.layout.checkbox_list_layout, this)
        setCheckBoxesText(checkBoxValues)

        // Sets the submit button's initial mode from the checked state right after the boxes are
        // labelled.
        setSubmitButtonModeAccordingToCheckedBoxes()
    }

    override fun onSlideSubmit() {
        val checkBoxListLayoutView: ViewGroup = findViewById<LinearLayout>(R.id.checkBoxListLayout)
        val checkedCheckBoxes = mutableListOf<String>()
        // Children are visited in layout order, so the saved list keeps the on-screen order of the
        // checked boxes. For example, checking the first and third boxes saves those two labels in
        // that order.
        for (i in 0 until checkBoxListLayoutView.childCount) {
            val child = checkBoxListLayoutView.getChildAt(i)
            if (child is CheckBox && child.isChecked) {
                checkedCheckBoxes.add(child.text.toString())
            }
        }
        saveUserAction("finance_selection", checkedCheckBoxes)

        // Runs after saveUserAction, so the finance choice is stored before base submit handling
        // continues.
        super.onSlideSubmit()
    }
}

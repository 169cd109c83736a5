/*
 * Asks a yes/no question as one survey slide with no separate submit step: a click on yesNoView
 * records the selection under "first_time_selection" and then asks the listener to submit the
 * slide.
 */
package com.valrilor.autolist.views.surveyviews.financing

import android.content.Context
import android.util.AttributeSet
import com.valrilor.autolist.R
import com.valrilor.autolist.views.surveyviews.BaseSurveyContentView
import com.valrilor.autolist.views.surveyviews.SurveyYesNoView

class FinancingFirstTimeContentView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseSurveyContentView(ctx, attrs, defStyle) {
    private val yesNoView: com.valrilor.autolist.views.surveyviews.SurveyYesNoView get() = findViewById(R.id.yesNoView)

    override var slideType = "first_time"

    init {
        inflate(context, R.layout.financing_first_time_layout, this)

        // Set after inflate because yesNoView is found in the inflated layout. With no interaction
        // listener, the choice is saved but nothing is submitted.
        yesNoView.setListener(object : SurveyYesNoView.OnClickListener {
            override fun onYesNoClick(selection: String) {
                saveUserAction("first_time_selection", selection)
                surveyInteractionListener?.submitSlide()
            }
        })
    }
}

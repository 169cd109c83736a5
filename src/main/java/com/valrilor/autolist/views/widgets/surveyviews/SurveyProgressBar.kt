/*
 * Draws survey progress as a percentage label plus a guideline whose position sets the filled
 * width, both set from updateProgress.
 */
package com.valrilor.autolist.views.widgets.surveyviews

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.valrilor.autolist.R

class SurveyProgressBar(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    @BindView(R.id.red_progress_text_view)
    lateinit var redProgressText: TextView

    @BindView(R.id.red_progress_guideline)
    lateinit var redProgressBar: Guideline

    init {
        init(context)
    }

    fun init(context: Context) {
        View.inflate(context, R.layout.survey_progress_bar, this)
        ButterKnife.a(this)
    }

    fun updateProgress(questionCount: Int, maxQuestionCount: Int) {
        // Since log(1) is 0, the first question uses 1.5 so the bar shows some progress at the
        // start.
        val logQuestionCount = if (questionCount == 0) 1.5 else questionCount + 1.0
        // The log scale makes early questions move the bar further: with maxQuestionCount 4,
        // question 0 gives 25.2, question 1 gives 43.1 and question 4 gives 100.
        val progress = 100.0 * Math.log(logQuestionCount) / Math.log(1.0 + maxQuestionCount)
        // Rounding up means 25.2 shows as 26 percent and the guideline sits at 0.26.
        val percent = Math.ceil(progress)
        redProgressText.text = context.getString(R.string.survey_progress_bar_text, percent.toInt())
        redProgressBar.setGuidelinePercent((percent / 100).toFloat())
    }
}

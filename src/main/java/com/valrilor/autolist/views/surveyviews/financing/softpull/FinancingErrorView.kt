/*
 * A recoverable soft-pull submission error screen whose look depends on where it is shown; callers
 * pick the mode after construction with setDisplayMode.
 */
package com.valrilor.autolist.views.surveyviews.financing.softpull

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrilor.autolist.R

class FinancingErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.financing_softpull_recoverable_error, this)
    }

    /**
     * Survey mode shows the close button and the survey subtitle; otherwise the button is removed
     * from layout (GONE) and the general subtitle is used. Both branches set both views, so a
     * later call fully switches modes.
     */
    fun setDisplayMode(surveyMode: Boolean) {
        if (surveyMode) {
            findViewById<ImageView>(R.id.closeButton).visibility = View.VISIBLE
            findViewById<TextView>(R.id.submissionErrorSubtitle).setText(R.string.financing_submission_error_subtitle_survey)
        } else {
            findViewById<ImageView>(R.id.closeButton).visibility = View.GONE
            findViewById<TextView>(R.id.submissionErrorSubtitle).setText(R.string.financing_submission_error_subtitle)
        }
    }
}

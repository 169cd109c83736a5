/*
 * Inflates the financing submission loading layout into itself when constructed. It adds no state,
 * listeners or methods of its own beyond those of ConstraintLayout.
 */
package com.valrilor.autolist.views.surveyviews.financing.softpull

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.valrilor.autolist.R

class FinancingSubmissionLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        inflate(context, R.layout.financing_submission_loading_layout, this)
    }
}

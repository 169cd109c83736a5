/*
 * A survey content view that inflates the financing submission layout and reports its slide type
 * as analyzing_offers.
 */
package com.valrilor.autolist.views.surveyviews.financing.softpull

import android.content.Context
import android.util.AttributeSet

import com.valrilor.autolist.R
import com.valrilor.autolist.views.surveyviews.BaseSurveyContentView

class FinancingSoftPullSubmissionContentView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : BaseSurveyContentView (context, attrs, defStyle) {

  init {
    inflate(context, R.layout.financing_submission_layout, this)
  }

  override var slideType: String = "analyzing_offers"
}

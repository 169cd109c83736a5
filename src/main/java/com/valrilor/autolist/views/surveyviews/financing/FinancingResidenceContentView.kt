package com.valrilor.autolist.views.surveyviews.financing

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.valrilor.autolist.R
import com.valrilor.autolist.utils.FormValidityChecker
import com.valrilor.autolist.views.ValidatingField
import com.valrilor.autolist.views.surveyviews.BaseSurveyContentView
import kotlinx.android.synthetic.main.financing_residence_layout.view.*

public class FinancingResidenceContentView : BaseSurveyContentView {
  private var validatedFields = ArrayList<ValidatingField>()
  private var formValidityChecker = FormValidityChecker()

  constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
      super(context, attrs, defStyleAttr) {
    init(context)
  }

  override fun init(context: Context) {
    // There is no ButterKnife.bind here; the fields come from the synthetic layout import.
    View.inflate(context, R.layout.financing_residence_layout, this)

    val thirtyDaysAgo = 30
    setDateFieldListener(context, moveInDateField, thirtyDaysAgo, null)

    // These two fields alone decide whether this slide is valid.
    validatedFields.addAll(
        listOf(
            moveInDateField,
            monthlyRentMortgageField
        )
    )

    formValidityChecker.setValidityListeners(validatedFields, this)
  }
}

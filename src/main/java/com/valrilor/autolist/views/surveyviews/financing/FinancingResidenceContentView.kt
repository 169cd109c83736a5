/*
 * Builds the residence slide of the financing survey. init inflates the layout and sets up the
 * move-in date field through the base class date listener. It then hands the date and monthly
 * payment fields, together with this view, to a FormValidityChecker.
 */
package com.valrilor.autolist.views.surveyviews.financing

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.valrilor.autolist.R
import com.valrilor.autolist.utils.FormValidityChecker
import com.valrilor.autolist.views.ValidatingField
import com.valrilor.autolist.views.surveyviews.BaseSurveyContentView

public class FinancingResidenceContentView : BaseSurveyContentView {
    /**
     * Both getters call findViewById on every access, so they work only once init has inflated the
     * layout.
     */
    private val moveInDateField: com.valrilor.autolist.views.DateFieldLayout get() = findViewById(R.id.moveInDateField)
    private val monthlyRentMortgageField: com.valrilor.autolist.views.CurrencyFieldLayout get() = findViewById(R.id.monthlyRentMortgageField)
  private var validatedFields = ArrayList<ValidatingField>()
  private var formValidityChecker = FormValidityChecker()

  constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
      super(context, attrs, defStyleAttr) {
    // Property initializers such as validatedFields and formValidityChecker run before this body,
    // so init can use them.
    init(context)
  }

  override fun init(context: Context) {
    // There is no ButterKnife.bind here; the fields are looked up in the inflated layout.
    View.inflate(context, R.layout.financing_residence_layout, this)

    val thirtyDaysAgo = 30
    setDateFieldListener(context, moveInDateField, thirtyDaysAgo, null)

    // Only these two fields are passed to the validity checker, in this order.
    validatedFields.addAll(
        listOf(
            moveInDateField,
            monthlyRentMortgageField
        )
    )

    formValidityChecker.setValidityListeners(validatedFields, this)
  }
}

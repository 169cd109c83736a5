/*
 * Gathers annual income, years at the current employer and monthly rent or mortgage as one survey
 * slide. The three field views are registered with a FormValidityChecker, with this view as its
 * listener. surveyData reads their current text on each access and strips currency formatting from
 * the two money fields.
 */
package com.valrilor.autolist.views.surveyviews.financing

import android.content.Context
import android.util.AttributeSet
import com.valrilor.autolist.R
import com.valrilor.autolist.utils.currency.CurrencyUtils
import com.valrilor.autolist.utils.FormValidityChecker
import com.valrilor.autolist.views.ValidatingField
import com.valrilor.autolist.views.surveyviews.BaseSurveyContentView

class FinancingIncomeInformationContentView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseSurveyContentView(context, attrs, defStyle), FormValidityChecker.FormValidityListener {
    private val annualIncomeField: com.valrilor.autolist.views.CurrencyFieldLayout get() = findViewById(R.id.annualIncomeField)
    private val yearsAtEmployerField: com.valrilor.autolist.views.NumberFieldLayout get() = findViewById(R.id.yearsAtEmployerField)
    private val monthlyRentMortgageField: com.valrilor.autolist.views.CurrencyFieldLayout get() = findViewById(R.id.monthlyRentMortgageField)

    override var slideType = "income_information"

    override var isSubmittable = true

    /**
     * Filled once in init, and the same list is handed to the validity checker.
     */
    internal var fields = ArrayList<ValidatingField>()

    private val formValidityChecker = FormValidityChecker()

    override val surveyData: Map<String, String>
        get() {
            // A null unformat result is sent as an empty string, so the map always holds all three
            // keys.
            val income = CurrencyUtils.unformatCurrencyString(annualIncomeField.text) ?: ""
            val years = yearsAtEmployerField.text ?: ""
            val mortgage = CurrencyUtils.unformatCurrencyString(monthlyRentMortgageField.text) ?: ""

            return mapOf(
                "annual_income" to income,
                "years_at_job" to years,
                "monthly_rent" to mortgage
            )
        }

    init {
        // Inflated first because the field getters call findViewById, and the list below reads all
        // three fields.
        inflate(context, R.layout.financing_income_information_layout, this)

        fields.addAll(
            listOf(
                annualIncomeField,
                yearsAtEmployerField,
                monthlyRentMortgageField,
            )
        )
        formValidityChecker.setValidityListeners(
            fields, this
        )
    }
}

/*
 * Header for the budget estimate that shows the buying power amount and two tappable items, a
 * disclaimer tooltip and a learn-more link. Each tap logs an engagement event tagged with
 * sourcePage, then hands a built dialog to the listener, which is left to show it. initializeView
 * should be called before any tap, since until then sourcePage is empty and no listener is set, so
 * the dialogs are dropped.
 */
package com.valrilor.autolist.onboarding.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.clean.domain.events.SurveyEventEmitter
import com.valrilor.autolist.databinding.BudgetSummaryHeaderBinding
import com.valrilor.autolist.fragments.dialogs.AutolistAlertDialog
import com.valrilor.autolist.onboarding.SurveyBudgetCalculatorLearnMoreFragment
import com.valrilor.autolist.utils.currency.CurrencyUtils
import javax.inject.Inject

class BudgetSummaryHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var sourcePage = ""
    private var headerListener: BudgetSummaryHeaderListener? = null

    @Inject lateinit var surveyEventEmitter: SurveyEventEmitter

    init {
        // Injection is skipped in the layout editor preview, so surveyEventEmitter is only filled
        // outside edit mode.
        if (!isInEditMode) {
            AutoList.getApp().component.inject(this)
        }
        BudgetSummaryHeaderBinding.inflate(LayoutInflater.from(context), this).run {
            toolTip.setOnClickListener {
                surveyEventEmitter.logEngagementEvent(
                    sourcePage,
                    "onboarding_survey",
                    "disclaimer_tap"
                )
                val disclaimer = AutolistAlertDialog.Builder()
                    .setBody(R.string.welcome_survey_budget_estimate_tooltip_disclaimer)
                    .setPositiveButtonText(R.string.okay)
                    .hideNegativeButton()
                    .build()
                // With no listener set, the dialog is built but never shown.
                headerListener?.onShowDialog(disclaimer)
            }

            learnMore.setOnClickListener {
                surveyEventEmitter.logEngagementEvent(
                    sourcePage,
                    "onboarding_survey",
                    "learn_more_tap"
                )
                val factsDialog = SurveyBudgetCalculatorLearnMoreFragment()
                headerListener?.onShowDialog(factsDialog)
            }
        }
    }

    fun initializeView(sourcePage: String, headerListener: BudgetSummaryHeaderListener) {
        this.sourcePage = sourcePage
        this.headerListener = headerListener
    }

    fun setBuyingPowerText(budgetResultValue: Int) {
        // Binds to the views inflated in init instead of keeping a binding field.
        BudgetSummaryHeaderBinding.bind(this).run {
            // Zero shows a placeholder string instead of a formatted amount. The return exits
            // setBuyingPowerText, not just the run block.
            if (budgetResultValue == 0) {
                buyingPower.setText(R.string.welcome_survey_budget_estimate_value)
                return
            }

            buyingPower.text = CurrencyUtils.formatInt(budgetResultValue)
        }
    }

    fun interface BudgetSummaryHeaderListener {
        fun onShowDialog(dialog: DialogFragment)
    }
}

/*
 * Shows the buying-power step of the onboarding survey: a headline amount plus rows for total
 * loan, down payment, monthly payment, trade-in, credit score range and interest rate, all read
 * from a BudgetCalculatorViewModel shared across the activity. Each buying-power value observed in
 * onViewCreated refills every row through updateBuyingPowerAndBreakdownValues. The submit button
 * saves that value as the maximum price in onboarding storage and in the shared SurveyViewModel
 * query, logs the tap, then posts the "surveyFinish" fragment result on the activity's fragment
 * manager. The injection in onCreate must run before either view model is first read, because
 * their factories are lateinit.
 */
package com.valrilor.autolist.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.api.SearchParams
import com.valrilor.autolist.clean.domain.events.SurveyEventEmitter
import com.valrilor.autolist.databinding.BuyingPowerBreakdownRowBinding
import com.valrilor.autolist.databinding.FragmentSurveyBudgetEstimateBinding
import com.valrilor.autolist.fragments.BaseFragment
import com.valrilor.autolist.utils.FinanceUtils
import com.valrilor.autolist.utils.currency.CurrencyUtils
import com.valrilor.autolist.utils.numbers.NumberUtils
import javax.inject.Inject

class SurveyBudgetEstimateFragment : BaseFragment() {
    @Inject
    lateinit var budgetCalculatorViewModelFactory: BudgetCalculatorViewModelFactory

    @Inject
    lateinit var surveyViewModelFactory: SurveyViewModelFactory

    @Inject
    lateinit var surveyEventEmitter: SurveyEventEmitter

    /**
     * Scoped to the activity, so values set by earlier survey steps are visible here.
     */
    private val budgetCalculatorViewModel: BudgetCalculatorViewModel by activityViewModels { budgetCalculatorViewModelFactory }
    private val surveyViewModel: SurveyViewModel by activityViewModels { surveyViewModelFactory }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the lateinit factories that the lazy view-model delegates read on first use, which
        // comes no earlier than onViewCreated.
        AutoList.getApp().component.inject(this@SurveyBudgetEstimateFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentSurveyBudgetEstimateBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentSurveyBudgetEstimateBinding.bind(view)

        binding.headerView.initializeView("onboarding_buying_power_breakdown") {
            it.show(parentFragmentManager, "dialog")
        }

        binding.totalLoanRow.label = R.string.total_loan_amount_label
        binding.downPaymentRow.label = R.string.down_payment_label
        binding.monthlyPaymentRow.label = R.string.monthly_payment_label
        binding.tradeInRow.label = R.string.trade_in_value_label
        binding.creditScoreRow.label = R.string.credit_score_range_label
        binding.interestRateRow.label = R.string.estimated_interest_rate_label

        // The price goes into the shared query before the result is posted, so whatever handles
        // "surveyFinish" already sees the new PRICE_MAX.
        binding.surveySubmitButton.setOnClickListener {
            val maxPrice = budgetCalculatorViewModel.buyingPowerLiveData.value.toString()
            storage.updateOnboardingDataMap("onboarding_selection_max_price", maxPrice)
            surveyViewModel.query.setParam(SearchParams.PRICE_MAX, maxPrice)
            surveyEventEmitter.logEngagementEvent(
                "onboarding_buying_power_breakdown",
                "onboarding_survey",
                "see_vehicle_matches_tap"
            )
            requireActivity().supportFragmentManager.setFragmentResult(
                "surveyFinish", Bundle()
            )
        }

        val buyingPowerLiveData = budgetCalculatorViewModel.buyingPowerLiveData
        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed; LiveData also
        // delivers an existing value when the observer becomes active, filling the rows at once.
        buyingPowerLiveData.observe(
            viewLifecycleOwner,
        ) { buyingPower ->
            updateBuyingPowerAndBreakdownValues(buyingPower)
        }
    }
    /**
     * Maps the selected credit score item to display text by its position in
     * FinanceUtils.creditScoreList, so R.array.credit_score_ranges must keep the same order. An
     * item missing from the list makes indexOf return -1, and the text at index 2 is shown
     * instead.
     */
    private fun getCreditScoreRange(): String? {
        val creditScoreRangeTexts =
            resources.getStringArray(R.array.credit_score_ranges)
        val selectedCreditScoreItem = budgetCalculatorViewModel.creditScoreRange
        val indexOfMatch = FinanceUtils.creditScoreList.indexOf(selectedCreditScoreItem)
        val fairCreditIndex = 2
        return creditScoreRangeTexts[if (indexOfMatch != -1) indexOfMatch else fairCreditIndex]
    }

    /**
     * Shows a dash for a zero trade-in and also when formatting returns null; otherwise it shows
     * the formatted currency amount.
     */
    private fun getTradeInText(): String {
        val tradeInValue = budgetCalculatorViewModel.tradeInValue
        if (tradeInValue == 0) {
            return "–"
        }

        return CurrencyUtils.formatInt(tradeInValue) ?: "–"
    }

    internal fun updateBuyingPowerAndBreakdownValues(buyingPower: Int) {
        // Does nothing when the fragment currently has no view.
        val rootView = view ?: return
        val binding = FragmentSurveyBudgetEstimateBinding.bind(rootView)

        binding.headerView.setBuyingPowerText(buyingPower)
        // Each row is an included layout, rebound as a BuyingPowerBreakdownRowBinding to reach its
        // value text. Only the headline uses the observed buyingPower; the rows read the view
        // model's current fields.
        BuyingPowerBreakdownRowBinding.bind(binding.totalLoanRow).rowValue.text =
            CurrencyUtils.formatInt(budgetCalculatorViewModel.totalLoan)
        BuyingPowerBreakdownRowBinding.bind(binding.downPaymentRow).rowValue.text =
            CurrencyUtils.formatInt(budgetCalculatorViewModel.downPayment)
        BuyingPowerBreakdownRowBinding.bind(binding.monthlyPaymentRow).rowValue.text =
            CurrencyUtils.formatInt(budgetCalculatorViewModel.monthlyPayment)
        BuyingPowerBreakdownRowBinding.bind(binding.tradeInRow).rowValue.text = getTradeInText()
        BuyingPowerBreakdownRowBinding.bind(binding.creditScoreRow).rowValue.text =
            getCreditScoreRange()
        BuyingPowerBreakdownRowBinding.bind(binding.interestRateRow).rowValue.text =
            NumberUtils.floatToPercent(budgetCalculatorViewModel.interestRate)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to this step reports the slide and logs the page view
        // again.
        surveyViewModel.onSlideShown(this, "onboarding_buying_power_breakdown")
        surveyEventEmitter.logPageViewEvent("onboarding_buying_power_breakdown", "onboarding_survey")
    }

    companion object
}

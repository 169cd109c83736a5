/*
 * Shows a buying power calculator as a fragment whose controls read and write one
 * BudgetCalculatorViewModel shared with the hosting activity. onCreate injects the view model
 * factory. onViewCreated then fills each slider and the credit score drop-down from the view model
 * before attaching the listeners that write user changes back. The header redraws from
 * buyingPowerLiveData. newInstance builds the fragment with its arguments, which onViewCreated
 * needs because it calls requireArguments.
 */
package com.valrilor.autolist.filters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.databinding.FragmentBudgetCalculatorBinding
import com.valrilor.autolist.onboarding.BudgetCalculatorViewModel
import com.valrilor.autolist.onboarding.BudgetCalculatorViewModelFactory
import com.valrilor.autolist.onboarding.views.BudgetSummaryHeaderView
import com.valrilor.autolist.utils.FinanceUtils
import com.valrilor.autolist.views.SingleRangeView.ValueUpdateListener
import javax.inject.Inject

/**
 * The buying power calculator: down payment, monthly payment and trade-in sliders (a cleared field
 * counts as 0) and the credit score range, written to the activity's BudgetCalculatorViewModel,
 * which the hosting screen reads and saves. The header shows the resulting buying power.
 */
class BudgetCalculatorFragment : Fragment() {
    @Inject
    lateinit var budgetCalculatorViewModelFactory: BudgetCalculatorViewModelFactory

    /**
     * activityViewModels scopes the view model to the hosting activity, so other fragments of that
     * activity get the same instance. The factory lambda runs on first access. That access must
     * come after onCreate's injection has set budgetCalculatorViewModelFactory, or reading the
     * lateinit field throws.
     */
    private val budgetCalculatorViewModel: BudgetCalculatorViewModel by activityViewModels {
        budgetCalculatorViewModelFactory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated first reads budgetCalculatorViewModel, which happens after
        // onCreate in the fragment lifecycle.
        AutoList.getApp().component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = FragmentBudgetCalculatorBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the same view that onCreateView inflated. The binding lives only in this method
        // and the listeners it creates.
        val binding = FragmentBudgetCalculatorBinding.bind(view)
        val viewModel = budgetCalculatorViewModel

        binding.headerView.initializeView(
            requireArguments().getString(ANALYTICS_ACTIVATION_KEY).orEmpty(),
            object : BudgetSummaryHeaderView.BudgetSummaryHeaderListener {
                override fun onShowDialog(dialog: DialogFragment) {
                    // Dialogs the header asks for go on this fragment's child fragment manager,
                    // under the tag dialog.
                    dialog.show(childFragmentManager, "dialog")
                }
            },
        )

        binding.downPaymentSlider.run {
            initializeView(R.string.down_payment_label, DOWN_PAYMENT_STEP, DOWN_PAYMENT_MAX)
            // The stored value is set before valueUpdateListener is assigned, so restoring it does
            // not write back to the view model. After that, a null from a cleared field is stored
            // as 0.
            setSliderAndFieldValue(viewModel.downPayment)
            valueUpdateListener = ValueUpdateListener { viewModel.downPayment = it ?: 0 }
        }
        binding.monthlyPaymentSlider.run {
            initializeView(R.string.monthly_payment_label, MONTHLY_PAYMENT_STEP, MONTHLY_PAYMENT_MAX)
            setSliderAndFieldValue(viewModel.monthlyPayment)
            valueUpdateListener = ValueUpdateListener { viewModel.monthlyPayment = it ?: 0 }
        }
        binding.tradeInSlider.run {
            initializeView(R.string.trade_in_value_label, TRADE_IN_STEP, TRADE_IN_MAX)
            setSliderAndFieldValue(viewModel.tradeInValue)
            valueUpdateListener = ValueUpdateListener { viewModel.tradeInValue = it ?: 0 }
        }

        // The labels of credit_score_ranges follow the order of FinanceUtils.creditScoreList.
        val creditScoreLabels = resources.getStringArray(R.array.credit_score_ranges).toList()
        binding.creditScoreDropDown.run {
            // The saved range is shown before the list is set, so showing it filters no items out.
            setText(creditScoreLabels.getOrNull(FinanceUtils.creditScoreList.indexOf(viewModel.creditScoreRange)))
            setListItems(creditScoreLabels)
            // Maps a label back by its position: the label at index 2 selects creditScoreList[2].
            // Text that matches no label gives -1, and the view model is left unchanged.
            addTextChangedListener { label ->
                FinanceUtils.creditScoreList.getOrNull(creditScoreLabels.indexOf(label))?.let { viewModel.creditScoreRange = it }
            }
        }

        // Observed with viewLifecycleOwner, so the observer is dropped when the fragment's view is
        // destroyed and is added again with the next view.
        viewModel.buyingPowerLiveData.observe(viewLifecycleOwner) { buyingPower ->
            binding.headerView.setBuyingPowerText(buyingPower)
        }
        // Called only after every control holds the view model's values and the observer is
        // registered, so any value it posts to buyingPowerLiveData reaches the header.
        viewModel.updateBuyingPowerAndCtaState()
    }

    companion object {
        private const val FROM_SEARCH_FILTERS_KEY = "from_search_filters"
        private const val FEATURE_KEY = "feature"
        private const val ANALYTICS_ACTIVATION_KEY = "analytics_activation"

        /**
         * Each step divides its maximum evenly: 50,000 / 500, 2,500 / 25 and 50,000 / 500 each
         * give 100 steps.
         */
        private const val DOWN_PAYMENT_STEP = 500
        private const val DOWN_PAYMENT_MAX = 50_000F
        private const val MONTHLY_PAYMENT_STEP = 25
        private const val MONTHLY_PAYMENT_MAX = 2_500F
        private const val TRADE_IN_STEP = 500
        private const val TRADE_IN_MAX = 50_000F

        /**
         * Creates the fragment with its three arguments. Of these, onViewCreated reads only the
         * analytics activation; a missing value reads as empty through orEmpty.
         */
        fun newInstance(
            fromSearchFilters: Boolean = false,
            feature: String? = null,
            analyticsActivation: String = "",
        ) = BudgetCalculatorFragment().apply {
            arguments = Bundle().apply {
                putBoolean(FROM_SEARCH_FILTERS_KEY, fromSearchFilters)
                putString(FEATURE_KEY, feature)
                putString(ANALYTICS_ACTIVATION_KEY, analyticsActivation)
            }
        }
    }
}

/*
 * Hosts the buying-power calculator as a child fragment inside an onboarding survey step. On the
 * Next tap it copies the calculator's current inputs and result into onboarding storage, logs an
 * analytics event and navigates on. Both view models are activity-scoped, so the child calculator
 * and this host read and write the same down payment, monthly payment and credit range. The survey
 * experience is read once in onCreate and decides which analytics calls run and whether the search
 * query gets a max price. Injection in onCreate must come before any view model is touched,
 * because the factories are lateinit.
 */
package com.valrilor.autolist.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.navigation.fragment.findNavController
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.api.SearchParams
import com.valrilor.autolist.clean.domain.events.SurveyEventEmitter
import com.valrilor.autolist.databinding.FragmentSurveyBudgetCalculatorBinding
import com.valrilor.autolist.filters.BudgetCalculatorFragment
import com.valrilor.autolist.fragments.BaseFragment
import javax.inject.Inject

class SurveyBudgetCalculatorFragment : BaseFragment() {
    @Inject
    lateinit var surveyViewModelFactory: SurveyViewModelFactory
    /**
     * Activity-scoped, so this instance is shared with the other survey screens in the same
     * activity. The factory is read lazily on first access, which must come after injection in
     * onCreate.
     */
    private val surveyViewModel: SurveyViewModel by activityViewModels { surveyViewModelFactory }

    @Inject
    lateinit var budgetCalculatorViewModelFactory: BudgetCalculatorViewModelFactory
    /**
     * Also activity-scoped, so the child BudgetCalculatorFragment and this host work on the same
     * calculator state.
     */
    private val budgetCalculatorViewModel: BudgetCalculatorViewModel by activityViewModels { budgetCalculatorViewModelFactory }

    @Inject
    lateinit var surveyEventEmitter: SurveyEventEmitter

    /**
     * Set once in onCreate from the survey view model and read by every branch below; reading it
     * before onCreate throws.
     */
    private lateinit var surveyExperience: SurveyExperience

    private fun storeValuesAndSendEvent() {
        val downPayment = budgetCalculatorViewModel.downPayment
        val monthlyPayment = budgetCalculatorViewModel.monthlyPayment
        val creditScoreRange =
            budgetCalculatorViewModel.creditScoreRange
        // If the LiveData holds no value yet, Kotlin's nullable toString yields the text "null",
        // and that text is what gets stored, logged and used as the max price.
        val budgetEstimate =
            budgetCalculatorViewModel
                .buyingPowerLiveData
                .value
                .toString()

        storage.apply {
            // The view model saves its own budget values first; the map entries below only record
            // the onboarding selections.
            budgetCalculatorViewModel.saveBudgetValues()
            // The max-price entry is written as the literal text "null" rather than being removed.
            updateOnboardingDataMap("onboarding_selection_max_price", "null")
            updateOnboardingDataMap("onboarding_selection_down_payment", downPayment.toString())
            updateOnboardingDataMap("onboarding_selection_monthly_payment", monthlyPayment.toString())
            updateOnboardingDataMap("onboarding_selection_credit_range", creditScoreRange)
            updateOnboardingDataMap("onboarding_selection_budget_estimate", budgetEstimate)
        }

        // The metadata holds the same values written to storage, so the analytics event and the
        // stored onboarding data match.
        val metadata = mapOf(
            "down_payment" to downPayment.toString(),
            "monthly_payment" to monthlyPayment.toString(),
            "credit_range" to creditScoreRange,
            "budget_estimate" to budgetEstimate,
        )

        // Only the bottom-sheet experience puts the estimate into the search query. For example,
        // an estimate of "25000" becomes PRICE_MAX and the result count is then refreshed.
        if (surveyExperience == SurveyExperience.BottomSheetOnboarding) {
            surveyViewModel.query.setParam(SearchParams.PRICE_MAX, budgetEstimate)
            surveyViewModel.updateSearchResultCount("onboarding_buying_power_calc", "in_app_onboarding")
            surveyEventEmitter.logOnboardingBottomSheetEngagementEvent(
                "onboarding_buying_power_calc",
                "next_tap",
                additionalEventContext = metadata,
            )
        } else {
            surveyEventEmitter.logEngagementEvent(
                "onboarding_buying_power_calc",
                "onboarding_survey",
                "next_tap",
                eventContext = metadata,
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AutoList.getApp().component.inject(this)
        surveyExperience = surveyViewModel.surveyExperience

        // The child is added only on first creation, because after recreation the fragment manager
        // restores the existing child and a second add would stack a duplicate.
        if (savedInstanceState == null) {
            childFragmentManager.commit {
                add(
                    R.id.budgetCalculatorContainer,
                    BudgetCalculatorFragment.newInstance(
                        analyticsActivation = "onboarding_buying_power_calc"
                    )
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return FragmentSurveyBudgetCalculatorBinding
            .inflate(inflater, container, false)
            .root
    }

    /**
     * Because this runs in onStart, the page view fires again each time the screen returns to the
     * foreground.
     */
    override fun onStart() {
        super.onStart()

        if (surveyExperience == SurveyExperience.BottomSheetOnboarding) {
            surveyViewModel.onV2OnboardingSlideShown(R.id.fragmentSurveyBudgetCalculator)
            surveyEventEmitter.logBottomSheetOnboardingPageViewEvent("onboarding_buying_power_calc")
        } else {
            surveyViewModel.onSlideShown(this, "onboarding_buying_power_calc")
            surveyEventEmitter.logPageViewEvent("onboarding_buying_power_calc", "onboarding_survey")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = FragmentSurveyBudgetCalculatorBinding.bind(view)
        // Values are stored and logged before the flow flag is set and navigation leaves this
        // screen.
        binding.surveySubmitButton.setOnClickListener {
            storeValuesAndSendEvent()

            surveyViewModel.isBuyingPowerFlow = true

            findNavController().navigate(R.id.action_next)
        }

        binding.setPriceRangeButton.setOnClickListener {
            if (surveyExperience == SurveyExperience.BottomSheetOnboarding) {
                surveyEventEmitter.logOnboardingBottomSheetEngagementEvent(
                    "onboarding_buying_power_calc",
                    "set_price_range_tap",
                )
            } else {
                surveyEventEmitter.logEngagementEvent(
                    "onboarding_buying_power_calc",
                    "onboarding_survey",
                    "set_price_range_tap",
                )
            }

            findNavController().navigate(R.id.action_setPriceRange)
        }

        // The Next button's enabled state follows the calculator view model, and updates stop when
        // this view is destroyed.
        budgetCalculatorViewModel.ctaEnabledState.observe(viewLifecycleOwner) {
            binding.surveySubmitButton.isEnabled = it
        }

        budgetCalculatorViewModel.syncTradeInValueWithFirstVehicle()

        // On back, reset the calculator inputs, leave this screen and drop the callback
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // The defaults 0, 0 and "good" are written into the shared view model, so the
            // calculator reopens with them.
            budgetCalculatorViewModel.downPayment = 0
            budgetCalculatorViewModel.monthlyPayment = 0
            budgetCalculatorViewModel.creditScoreRange = "good"
            findNavController().popBackStack()
            // Removing the callback after popping stops it from handling later back presses.
            remove()
        }
    }

    companion object
}

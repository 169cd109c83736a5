/*
 * Lets a survey user choose a price range, stores it in the query of the activity-scoped
 * SurveyViewModel, logs analytics events and moves to the next survey step. The behaviour branches
 * on surveyExperience: BottomSheetOnboarding, HomeOnboarding, or GuidedSearch, which is reached
 * through the else branch in onCreate. onCreate injects dependencies and fixes sourcePage and
 * feature, which every later event reuses. onViewCreated wires the filter listener and submit
 * button, then seeds a default max price before initializeFilterView reads the same query. Every
 * price change goes through updateQuery, which writes PRICE_MIN and PRICE_MAX to the shared query.
 */
package com.valrilor.autolist.onboarding

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment.Companion.findNavController
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.api.SearchParams
import com.valrilor.autolist.clean.domain.events.SurveyEventEmitter
import com.valrilor.autolist.databinding.FragmentSurveyPriceBinding
import com.valrilor.autolist.filters.FilterView
import com.valrilor.autolist.fragments.BaseFragment
import com.valrilor.autolist.onboarding.SurveyExperience.BottomSheetOnboarding
import com.valrilor.autolist.onboarding.SurveyExperience.GuidedSearch
import com.valrilor.autolist.onboarding.SurveyExperience.HomeOnboarding
import com.valrilor.autolist.utils.Query
import com.valrilor.autolist.utils.ViewUtils
import com.valrilor.autolist.utils.params.Param
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel
import javax.inject.Inject

class SurveyPriceFragment : BaseFragment() {

    @Inject
    lateinit var surveyEventEmitter: SurveyEventEmitter

    @Inject
    lateinit var surveyViewModelFactory: SurveyViewModelFactory

    /**
     * activityViewModels shares one instance with the other survey screens in the activity, so the
     * factory must already be injected when this is first read.
     */
    private val surveyViewModel: SurveyViewModel by activityViewModels { surveyViewModelFactory }
    /**
     * Lazy, so the view model is created on first use, which happens after injection in onCreate.
     */
    private val surveyExperience: SurveyExperience by lazy { surveyViewModel.surveyExperience }

    /**
     * Both fields start empty and are assigned in onCreate, so events logged before then would
     * carry empty strings.
     */
    private var sourcePage: String = ""
    private var feature: String = ""
    /**
     * Grows by two entries each time updateQuery receives a non-null max price, and is never
     * cleared.
     */
    private val surveyData = mutableListOf<Pair<String, Int>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the when below, because reading surveyExperience creates the view model
        // through the injected factory.
        AutoList.getApp().component.inject(this)

        // Both onboarding variants share a sourcePage but differ in feature, and GuidedSearch
        // falls to else.
        when (surveyExperience) {
            BottomSheetOnboarding -> {
                sourcePage = "onboarding_price_range"
                feature = "in_app_onboarding"
            }
            HomeOnboarding -> {
                sourcePage = "onboarding_price_range"
                feature = "onboarding_survey"
            }
            else -> {
                sourcePage = "guided_search_price_range"
                feature = "guided_search_survey"
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // A statement-form when, so a value with no branch here logs no page view and reports no
        // slide shown.
        when (surveyExperience) {
            BottomSheetOnboarding -> {
                surveyEventEmitter.logBottomSheetOnboardingPageViewEvent(sourcePage)
                surveyViewModel.onV2OnboardingSlideShown(R.id.fragmentPriceRange)
            }
            GuidedSearch -> {
                surveyEventEmitter.logPageViewEvent(sourcePage, feature)
                surveyViewModel.onGuidedSearchSlideShown(this, sourcePage)
            }
            HomeOnboarding -> {
                surveyEventEmitter.logPageViewEvent(sourcePage, feature)
                surveyViewModel.onSlideShown(this, sourcePage)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentSurveyPriceBinding.inflate(inflater).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentSurveyPriceBinding.bind(view)
        binding.priceFilterView.apply {
            filterViewListener = (object : FilterView.FilterViewListener {
                override fun sendParamValues(map: Map<Param, Collection<String>>) {
                    // Ignores the map argument and rereads the filter view, writing min and max
                    // into the query before the count refresh uses it. HomeOnboarding hides the
                    // count, so it gets no refresh.
                    updateQuery(getPriceValues(binding.priceFilterView.getParamValues()))
                    if (surveyExperience == GuidedSearch) {
                        surveyViewModel.updateSearchResultCount("guided_search_price_range", "guided_search_survey")
                    } else if (surveyExperience == BottomSheetOnboarding) {
                        surveyViewModel.updateSearchResultCount("onboarding_price_range", "in_app_onboarding")
                    }
                }

                override fun showParamDialog(param: Param) = Unit
            })
        }

        binding.surveySubmitButton.setOnClickListener {
            // Clears focus before the values are read for the final query update.
            binding.priceFilterView.clearFocus()
            val pricePair = getPriceValues(binding.priceFilterView.getParamValues())
            updateQuery(pricePair)
            // isBuyingPowerFlow is set true only when the experience is not an onboarding one.
            surveyViewModel.isBuyingPowerFlow = !surveyExperience.isOnboarding
            sendEventsAndNavigate(pricePair)
        }
        // Must precede initializeFilterView, so the default max price is already in the query that
        // the filter view is built from.
        setUpCounterAndInitialValues(binding)

        binding.priceFilterView.initializeFilterView(SearchParams.PRICE, surveyViewModel.query)
    }

    /**
     * Takes the first value per key. For example, no PRICE_MIN and PRICE_MAX ["30000"] gives
     * (null, "30000").
     */
    private fun getPriceValues(params: Map<Param, List<String>>): Pair<String?, String?> {
        val min = params[SearchParams.PRICE_MIN]?.firstOrNull()
        val max = params[SearchParams.PRICE_MAX]?.firstOrNull()

        return Pair(min, max)
    }

    private fun sendEventsAndNavigate(pricePair: Pair<String?, String?>) {
        // Missing or non-numeric values become "any". For example, (null, "30000") gives min_price
        // "any" and max_price 30000.
        val eventNamePriceValues = mapOf("min_price" to (pricePair.first?.toIntOrNull() ?: "any"), "max_price" to (pricePair.second?.toIntOrNull() ?: "any"))

        // Onboarding navigates at once, then resets the stored budget calculator values and the
        // derived selections to the string "null", keeping only the raw max price.
        if (surveyExperience.isOnboarding) {
            findNavController(this).navigate(R.id.action_next)
            storage.apply {
                putBudgetCalculatorValues(null)
                updateOnboardingDataMap("onboarding_selection_down_payment", "null")
                updateOnboardingDataMap("onboarding_selection_monthly_payment", "null")
                updateOnboardingDataMap("onboarding_selection_credit_range", "null")
                updateOnboardingDataMap("onboarding_selection_budget_estimate", "null")
                updateOnboardingDataMap("onboarding_selection_max_price", pricePair.second ?: "any")
            }
            if (surveyExperience == SurveyExperience.HomeOnboarding) {
                surveyEventEmitter.logEngagementEvent(sourcePage, feature, "next_tap", eventNamePriceValues)
            } else {
                surveyEventEmitter.logOnboardingBottomSheetEngagementEvent(
                    sourcePage = sourcePage, engagementType = "next_tap", additionalEventContext = eventNamePriceValues
                )
            }
        } else {
            // Guided search lets the view model decide whether navigation runs, but the tap event
            // is logged either way.
            surveyViewModel.checkAndPerformNavigation {
                findNavController(this).navigate(R.id.action_next)
            }
            surveyEventEmitter.logEngagementEvent(sourcePage, feature, "next_tap", eventNamePriceValues)
        }
    }

    private fun setUpCounterAndInitialValues(binding: FragmentSurveyPriceBinding) {
        when (surveyExperience) {
            GuidedSearch -> {
                surveyViewModel.searchResultCountLiveData.observe(
                    viewLifecycleOwner,
                    binding.searchResultsCount::updateSearchResultCountViewState
                )
            }
            BottomSheetOnboarding -> {
                surveyViewModel.searchResultCountLiveData.observe(
                    viewLifecycleOwner,
                    binding.searchResultsCount::updateSearchResultCountViewState
                )
                // Seeds the max price, 25000 if the query has none, so the filter view opens with
                // a value.
                surveyViewModel.query.setParam(SearchParams.PRICE_MAX, getInitialMaxPriceValue())
                configureForSrpOnboarding(binding)
            }
            HomeOnboarding -> {
                binding.searchResultsCount.visibility = View.GONE
                surveyViewModel.query.setParam(SearchParams.PRICE_MAX, getInitialMaxPriceValue())
                // Home onboarding shows the budget estimate entry with default styling.
                // Bottom-sheet onboarding restyles it in configureForSrpOnboarding.
                binding.buildYourBudgetEstimateButton.root.apply {
                    visibility = View.VISIBLE
                    setOnClickListener {
                        surveyEventEmitter.logEngagementEvent(sourcePage, feature, "estimate_buying_power_tap")
                        findNavController(this@SurveyPriceFragment).navigate(R.id.action_fragmentSurveyBudgetCalculator_next)
                    }
                }
            }
        }
    }

    private fun configureForSrpOnboarding(binding: FragmentSurveyPriceBinding) {
        binding.searchResultsCount.visibility = View.VISIBLE
        binding.surveySlideTitle.apply {
            textSize = 24f
            setText(R.string.onboarding_survey_max_price_title)
        }

        val buildYourBudgetEstimateButton = binding.buildYourBudgetEstimateButton
        buildYourBudgetEstimateButton.root.apply {
            visibility = View.VISIBLE
            // getDrawable(Int) on Context requires API 21 or later.
            background = requireContext().getDrawable(R.drawable.rounded_16dp_corner_rect_border)
            setOnClickListener {
                surveyEventEmitter.logOnboardingBottomSheetEngagementEvent(sourcePage, "estimate_buying_power_tap")
                findNavController(this@SurveyPriceFragment)
                    .navigate(R.id.action_fragmentSurveyBudgetCalculator_next)
            }
        }

        // Pixel values are used both as ints for margins and padding and, after conversion to
        // float, as the corner radius.
        val padding = ViewUtils.dipsToPixels(12f)
        val radius = ViewUtils.dipsToPixels(8f)
        val calculator: ShapeableImageView = buildYourBudgetEstimateButton.calculator
        // The cast assumes the calculator's parent supplies margin-capable layout params, or a
        // ClassCastException is thrown.
        calculator.layoutParams = (calculator.layoutParams as ViewGroup.MarginLayoutParams)
            .apply { setMargins(padding, padding, padding, padding) }
        calculator.shapeAppearanceModel = ShapeAppearanceModel().withCornerSize(radius.toFloat())
        calculator.apply {
            setImageDrawable(requireContext().getDrawable(R.drawable.calculator_srp_onboarding))
            background = ColorDrawable(requireContext().getColor(R.color.grey4))
            // Content padding is queued on the view's message queue instead of being applied right
            // away.
            post { setContentPadding(padding, padding, padding, padding) }
        }

        (buildYourBudgetEstimateButton.prompt.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // Only the horizontal margins change; top and bottom keep their current values.
            setMargins(padding, topMargin, padding, bottomMargin)
        }
    }

    private fun getInitialMaxPriceValue(): String? {
        val query: Query = surveyViewModel.query
        // Checks the raw params map by the key's name. A present key returns whatever
        // getParamValue yields, which may be null, and the "25000" default applies only when the
        // key is absent.
        return if (query.params.containsKey(SearchParams.PRICE_MAX.name)) {
            query.getParamValue(SearchParams.PRICE_MAX)
        } else {
            "25000"
        }
    }

    /**
     * A null min or max is passed through to setParam as is.
     */
    private fun updateQuery(pricePair: Pair<String?, String?>) {
        surveyViewModel.query.apply {
            setParam(SearchParams.PRICE_MIN, pricePair.first)
            setParam(SearchParams.PRICE_MAX, pricePair.second)
        }
        val maxPrice = pricePair.second
        if (maxPrice != null) {
            // toInt throws NumberFormatException if the max price is not a plain integer string.
            val price = maxPrice.toInt()
            surveyData.addAll(listOf("price_text_edit" to price, "price_slide" to price))
        }
    }
}

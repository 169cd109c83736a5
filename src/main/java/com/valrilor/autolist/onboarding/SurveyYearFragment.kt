/*
 * Shows the survey slide where the user picks a year range, in one of three survey experiences:
 * home onboarding, bottom sheet onboarding or guided search. All state lives in the
 * activity-scoped SurveyViewModel, whose query the year filter's listener updates with the min and
 * max year, and with condition for the bottom sheet. Outside home onboarding, each change also
 * asks the view model for a new result count, which is observed and shown. The experience decides
 * the analytics labels, the filter view, the title, and where the submit button navigates.
 */
package com.valrilor.autolist.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.api.SearchParams
import com.valrilor.autolist.clean.domain.events.SurveyEventEmitter
import com.valrilor.autolist.databinding.FragmentSurveyYearBinding
import com.valrilor.autolist.filters.FilterView
import com.valrilor.autolist.filters.GroupYearFilterView
import com.valrilor.autolist.filters.YearFilterView
import com.valrilor.autolist.fragments.BaseFragment
import com.valrilor.autolist.utils.params.Param
import com.valrilor.autolist.views.SearchResultsCountView
import javax.inject.Inject

class SurveyYearFragment : BaseFragment() {

    @Inject lateinit var surveyEventEmitter: SurveyEventEmitter
    @Inject lateinit var surveyViewModelFactory: SurveyViewModelFactory

    /**
     * Scoped to the activity, so other survey slides read and write the same query. The factory is
     * read lazily on first access, which happens in onCreate after injection has filled
     * surveyViewModelFactory.
     */
    private val surveyViewModel: SurveyViewModel by activityViewModels { surveyViewModelFactory }

    /**
     * Analytics labels, empty until onCreate sets them; onStart, the listener and onSlideSubmit
     * all read them later.
     */
    private var sourcePage = ""
    private var feature = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AutoList.getApp().component.inject(this)

        // One pair of labels for onboarding experiences and another for guided search, as reported
        // by isOnboarding.
        if (surveyViewModel.surveyExperience.isOnboarding) {
            sourcePage = "onboarding_year_range"
            feature = "onboarding_survey"
        } else {
            sourcePage = "guided_search_year_range"
            feature = "guided_search_survey"
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FragmentSurveyYearBinding = FragmentSurveyYearBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, so the page view and slide-shown calls repeat when the fragment
        // returns to the foreground. onCreate has already set the labels by this point.
        when (surveyViewModel.surveyExperience) {
            is SurveyExperience.HomeOnboarding -> {
                surveyEventEmitter.logPageViewEvent(sourcePage, feature)
                surveyViewModel.onSlideShown(this, sourcePage)
            }
            is SurveyExperience.BottomSheetOnboarding -> {
                surveyEventEmitter.logBottomSheetOnboardingPageViewEvent(sourcePage)
                surveyViewModel.onV2OnboardingSlideShown(destinationId = R.id.fragmentSurveyYear)
            }
            is SurveyExperience.GuidedSearch -> {
                surveyEventEmitter.logPageViewEvent(sourcePage, feature)
                surveyViewModel.onGuidedSearchSlideShown(this, sourcePage)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val filterViewListener: FilterView.FilterViewListener = createFilterViewListener()
        // The bottom sheet uses a grouped year view seeded with setInitialValues. The other
        // experiences use a plain year view floored at 1990 and seeded from the query. Both report
        // changes through the same listener.
        val filterView: FilterView = if (surveyViewModel.surveyExperience is SurveyExperience.BottomSheetOnboarding) {
            GroupYearFilterView(requireContext()).also { result ->
                result.filterViewListener = filterViewListener
                result.setInitialValues(query = surveyViewModel.query)
            }
        } else {
            YearFilterView(requireContext(), minYear = 1990).also { result ->
                result.filterViewListener = filterViewListener
                result.initializeFilterView(SearchParams.YEAR, surveyViewModel.query)
            }
        }

        // Joins make and model with a space, skipping nulls. A pair with only the first part set
        // gives that part alone; two nulls give a blank string, which setTitleText treats as no
        // make or model.
        val firstMakeModel = surveyViewModel.query.firstMakeModel
        val makeModel: String = listOfNotNull(
            firstMakeModel.first,
            firstMakeModel.second
        ).joinToString(separator = " ")

        val binding = FragmentSurveyYearBinding.bind(view)
        binding.yearFilterViewContainer.addView(filterView)
        binding.surveySubmitButton.setOnClickListener { onSlideSubmit() }

        setTitleText(binding, makeModel)

        when (surveyViewModel.surveyExperience) {
            // Home onboarding hides the count. The other experiences observe it for the view's
            // lifecycle, so the observer is dropped when the view is destroyed.
            SurveyExperience.HomeOnboarding -> binding.searchCount.visibility = View.GONE
            else -> surveyViewModel.searchResultCountLiveData.observe(viewLifecycleOwner) { searchCount: Int ->
                val searchResultsCountView: SearchResultsCountView = requireView().findViewById(R.id.searchCount)
                searchResultsCountView.updateSearchResultCountViewState(count = searchCount)
            }
        }
    }

    private fun createFilterViewListener(): FilterView.FilterViewListener {
        return object : FilterView.FilterViewListener {

            /**
             * Param dialog requests from the filter view are ignored on this slide.
             */
            override fun showParamDialog(param: Param) {}

            override fun sendParamValues(paramValues: Map<Param, Collection<String>>) {

                if (surveyViewModel.surveyExperience is SurveyExperience.BottomSheetOnboarding){
                    // An absent or empty condition collection is passed on as null, not as an
                    // empty collection.
                    val conditionParam = paramValues[SearchParams.CONDITION]?.takeIf { it.isNotEmpty() }
                    surveyViewModel.query.setMultiParam(SearchParams.CONDITION, conditionParam)
                }

                // The query is updated before the count refresh below, so the count request sees
                // the new year range.
                updateQueryWithYearValues(paramValues)

                val isHomeOnboarding = surveyViewModel.surveyExperience == SurveyExperience.HomeOnboarding
                if (!isHomeOnboarding) {
                    surveyViewModel.updateSearchResultCount(sourcePage, feature)
                }

            }
        }
    }

    private fun onSlideSubmit() {
        val make: String? = surveyViewModel.query.firstMakeModel.first
        // A missing year becomes "any" only in the analytics attributes and the stored onboarding
        // value; the query itself is left as it is.
        val minYear: String = surveyViewModel.query.getParamValue(SearchParams.YEAR_MIN) ?: "any"
        val maxYear: String = surveyViewModel.query.getParamValue(SearchParams.YEAR_MAX) ?: "any"
        val attrs: Map<String, String> = mapOf("min_year" to minYear, "max_year" to maxYear)

        when (surveyViewModel.surveyExperience) {
            is SurveyExperience.HomeOnboarding -> {
                surveyEventEmitter.logEngagementEvent(
                    sourcePage,
                    feature,
                    "next_tap",
                    attrs
                )

                // Stores the max year, which may be "any", under the onboarding data map.
                storage.updateOnboardingDataMap("onboarding_selection_max_year", maxYear)

                // A known make routes to the onboarding-specific next action; with no make the
                // generic next action is used.
                val action = if (make != null) {
                    R.id.action_next_onboarding
                } else {
                    R.id.action_next
                }

                findNavController().navigate(action)
            }
            is SurveyExperience.BottomSheetOnboarding -> {
                // Navigates first, then logs the tap.
                findNavController().navigate(R.id.action_next)
                surveyEventEmitter.logOnboardingBottomSheetEngagementEvent(sourcePage, "next_tap", additionalEventContext = attrs)
            }
            is SurveyExperience.GuidedSearch -> {
                // The view model decides whether to run the navigation callback, but the
                // engagement event below is logged either way.
                surveyViewModel.checkAndPerformNavigation {
                    findNavController().navigate(R.id.action_next)
                }
                surveyEventEmitter.logEngagementEvent(
                    sourcePage,
                    feature,
                    "next_tap",
                    attrs
                )
            }
        }
    }

    private fun updateQueryWithYearValues(paramValues: Map<Param, Collection<String>>) {
        // Destructures the pair into min and max year and writes both into the shared query.
        paramValues.getMinMaxValues().also { (minYear: String?, maxYear: String?) ->
            with(surveyViewModel.query) {
                setParam(SearchParams.YEAR_MIN, minYear)
                setParam(SearchParams.YEAR_MAX, maxYear)
            }
        }
    }

    // A minimum year below 1990 is dropped rather than applied to the query.
    private fun Map<Param, Collection<String>>.getMinMaxValues(): Pair<String?, String?> {
        // Only the first value counts, and text that is not a number is also dropped. For example
        // "1985" gives null, "2005" stays "2005", and "abc" gives null. The max year gets no such
        // check and passes through as given.
        val minYear: String? = this[SearchParams.YEAR_MIN]?.firstOrNull()?.toIntOrNull()
            ?.takeIf { year -> year >= 1990 }
            ?.toString()

        val maxYear: String? = this[SearchParams.YEAR_MAX]?.firstOrNull()

        return minYear to maxYear
    }

    private fun setTitleText(binding: FragmentSurveyYearBinding, makeModel: String) {

        // Only the bottom sheet enlarges the title, to 24 scaled pixels; the other experiences
        // keep the layout's size.
        if (surveyViewModel.surveyExperience == SurveyExperience.BottomSheetOnboarding) {
            binding.surveySlideTitle.textSize = 24f
        }
        binding.surveySlideTitle.text =
            when (surveyViewModel.surveyExperience) {
                is SurveyExperience.HomeOnboarding -> {
                    // With a known make or model, both onboarding and guided search use the same
                    // formatted title with makeModel inserted; otherwise each experience has its
                    // own generic title.
                    if (makeModel.isNotBlank()) {
                        getString(R.string.welcome_survey_make_model_age_title, makeModel)
                    } else {
                        requireContext().getString(R.string.welcome_survey_vehicle_age_title)
                    }
                }

                is SurveyExperience.BottomSheetOnboarding -> {
                    requireContext().getString(R.string.bottom_sheet_vehicle_age_title)
                }

                is SurveyExperience.GuidedSearch -> {
                    if (makeModel.isNotBlank()) {
                        getString(R.string.welcome_survey_make_model_age_title, makeModel)
                    } else {
                        requireContext().getString(R.string.guided_search_vehicle_age_title)
                    }
                }
            }
    }
}

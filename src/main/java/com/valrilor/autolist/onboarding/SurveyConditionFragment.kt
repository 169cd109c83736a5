/*
 * Guided-search survey slide where the user picks vehicle conditions and then moves on to the next
 * question. Dependencies are injected in onCreate. Each time the slide starts, it logs a page view
 * and reports itself to the shared survey view model. Once the view exists, the tiles and the
 * submit button are wired up. On submit, the chosen conditions decide the next destination,
 * navigation runs through the view model's check, and a tap event with the current selections is
 * logged.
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
import com.valrilor.autolist.databinding.FragmentSurveyConditionBinding
import com.valrilor.autolist.fragments.BaseFragment
import com.valrilor.autolist.guidedsearch.SurveyTileSelectionSlide
import com.valrilor.autolist.utils.params.MultiOptionsParam
import com.valrilor.autolist.views.SearchResultsCountView

class SurveyConditionFragment : BaseFragment(), SurveyTileSelectionSlide {

    /**
     * The app component sets both fields in onCreate, and reading either one before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: SurveyViewModelFactory
    lateinit var surveyEventEmitter: SurveyEventEmitter
    /**
     * The view model is scoped to the activity, so every survey slide in that activity shares one
     * view model and its query.
     */
    override val surveyViewModel: SurveyViewModel by activityViewModels { viewModelFactory }

    override var sourcePage: String = "guided_search_vehicle_condition"
        private set
    override val param: MultiOptionsParam = SearchParams.CONDITION

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before onStart, which uses surveyEventEmitter and, through the view model,
        // viewModelFactory.
        AutoList.getApp().component.inject(this)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_survey_condition, container, false)

    override fun onStart() {
        super.onStart()
        surveyEventEmitter.logPageViewEvent(sourcePage, "guided_search_survey")
        surveyViewModel.onGuidedSearchSlideShown(this, sourcePage)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        FragmentSurveyConditionBinding.bind(view).apply {
            setUpTile(cpoTile, "certified pre-owned")
            setUpTile(newTile, "new")
            setUpTile(usedTile, "used")

            surveySubmitButton.setOnClickListener(onSubmitClick())
        }

        // Updates the count view whenever the shared result count changes, and the view lifecycle
        // owner stops delivery once this view is destroyed.
        surveyViewModel.searchResultCountLiveData.observe(viewLifecycleOwner) {
            requireView().findViewById<SearchResultsCountView>(R.id.searchCount)
                    .updateSearchResultCountViewState(it!!)
        }
    }

    private fun onSubmitClick(): (View) -> Unit =
            {
                // If every condition is selected, treat it as no condition param at all.
                val condition = surveyViewModel.query.getMultiParamValues(SearchParams.CONDITION)
                if (condition.containsAll(SearchParams.CONDITION.values.asList())) {
                    // condition still holds the list read above, so the branch below sees the
                    // user's picks after the param is cleared: only "new" leads to fuel type,
                    // while "new" plus "used", or all three, leads to year.
                    surveyViewModel.query.setMultiParam(SearchParams.CONDITION, null)
                }

                val navigationTargetDestination =
                        if (condition.size == 1 && condition.contains("new")) {
                            // 1. If user select 'New', then the next question should be fuel type
                            R.id.action_next_toFuelType
                        } else {
                            // 2. If any other selection, then the next question should be year
                            R.id.action_next_toYear
                        }

                // Navigate to the next screen.
                surveyViewModel.checkAndPerformNavigation {
                    findNavController().navigate(navigationTargetDestination)
                }

                // Track the next tap on the Vehicle condition screen.
                surveyEventEmitter.logEngagementEvent(
                        sourcePage,
                        "guided_search_survey",
                        "next_tap",
                        mapOf("selection" to currentSelections),
                )
            }

    private companion object
}

/*
 * Shows one guided-search survey step where the user picks a sort order from a fixed list and
 * submits it. Selection state lives in an activity-scoped SurveyViewModel, so it is shared with
 * other fragments in the same activity. Submitting logs an engagement event and passes the view
 * model's query to a fragment-result listener under the key surveyFinish.
 */
package com.valrilor.autolist.guidedsearch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.api.SearchParams
import com.valrilor.autolist.clean.domain.events.SurveyEventEmitter
import com.valrilor.autolist.databinding.FragmentSurveySortResultsBinding
import com.valrilor.autolist.fragments.BaseFragment
import com.valrilor.autolist.onboarding.SurveyViewModel
import com.valrilor.autolist.onboarding.SurveyViewModelFactory
import com.valrilor.autolist.utils.params.SingleOptionsParam
import com.valrilor.autolist.views.ALButton
import javax.inject.Inject

class SurveySortResultsFragment : BaseFragment() {
    @Inject
    lateinit var surveyEventEmitter: SurveyEventEmitter

    @Inject
    lateinit var surveyViewModelFactory: SurveyViewModelFactory

    private val surveyViewModel: SurveyViewModel by activityViewModels { surveyViewModelFactory }

    private val param: SingleOptionsParam = SearchParams.SORT
    private fun createAdapter(surveySubmitButton: ALButton): SelectableTextButtonAdapter {
        // Each pair maps a label resource to the stored value, written as field:direction such as
        // price:asc; Best match is paired with null instead of a sort string.
        val sortOptions =
            listOf(
                R.string.best_match to null,
                R.string.sort_option_least_expensive_first to "price:asc",
                R.string.sort_option_nearest_first to "distance:asc",
                R.string.sort_option_newest_first to "year:desc",
                R.string.sort_option_lowest_mileage_first to "mileage:asc",
                R.string.sort_option_lowest_tom_first to "created_at:desc",
            )
        // The adapter receives the stored selection so it can restore the chosen option, and each
        // pick stores the new value and enables submit.
        return SelectableTextButtonAdapter(sortOptions, surveyViewModel.selectedSortType) {
            surveyViewModel.selectedSortType = it
            surveySubmitButton.isEnabled = true
        }
    }

    private fun onSubmitClick() {
        // The logged selection is read from the query's SORT value, not from selectedSortType, and
        // a null value is logged as best_match.
        val selection = surveyViewModel.query.getParamValue(param)
        surveyEventEmitter.logEngagementEvent(
            "guided_search_sort",
            "guided_search_survey",
            "next_tap",
            mapOf(
                "selection" to (selection ?: "best_match"),
            ),
        )
        // The result is posted on the activity's fragment manager, so only a listener registered
        // there under surveyFinish receives the query.
        requireActivity().supportFragmentManager.setFragmentResult(
            "surveyFinish",
            Bundle().apply {
                putParcelable("query", surveyViewModel.query)
            },
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs here, before any view callback touches surveyViewModel, because the lazy
        // delegate needs surveyViewModelFactory already set.
        AutoList.getApp().component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_survey_sort_results, container, false)

    override fun onStart() {
        super.onStart()
        // onStart runs each time the fragment becomes visible again, so the page view is logged on
        // every return as well as the first display.
        surveyEventEmitter.logPageViewEvent("guided_search_sort", "guided_search_survey")
        surveyViewModel.onGuidedSearchSlideShown(this, "guided_search_sort")
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentSurveySortResultsBinding.bind(view)
        val sortOptionsRecyclerView = binding.sortOptionsRecyclerView
        val surveySubmitButton = binding.surveySubmitButton

        sortOptionsRecyclerView.apply {
            adapter = createAdapter(surveySubmitButton)
            layoutManager = LinearLayoutManager(context)
        }

        binding.surveySubmitButton.setOnClickListener {
            onSubmitClick()
        }

        // Enable submit button if a sort option was previously selected.
        if (surveyViewModel.selectedSortType != "unset") {
            // The check is against the literal unset rather than null, so a stored null selection
            // still counts as a choice and enables submit.
            binding.surveySubmitButton.isEnabled = true
        }
    }

    companion object
}

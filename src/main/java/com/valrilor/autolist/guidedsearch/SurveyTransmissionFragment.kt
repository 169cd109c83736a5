/*
 * A guided-search survey slide where the user picks transmission types. Dependencies are injected
 * in onCreate, and onStart logs a page view and reports the slide to the activity-scoped
 * SurveyViewModel. Once the view exists, the slide shows the live result count and wires the tiles
 * and the submit button. Submit logs the picks, drops the transmission filter if every value is
 * chosen, then lets the view model decide whether to navigate.
 */
package com.valrilor.autolist.guidedsearch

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
import com.valrilor.autolist.databinding.FragmentSurveyTransmissionBinding
import com.valrilor.autolist.fragments.BaseFragment
import com.valrilor.autolist.onboarding.SurveyViewModel
import com.valrilor.autolist.onboarding.SurveyViewModelFactory
import com.valrilor.autolist.utils.params.MultiOptionsParam
import com.valrilor.autolist.views.SearchResultsCountView
import javax.inject.Inject

class SurveyTransmissionFragment : BaseFragment(), SurveyTileSelectionSlide {
    /**
     * The multi-option parameter this slide edits.
     */
    override val param: MultiOptionsParam = SearchParams.TRANSMISSION
    override val sourcePage: String = "guided_search_transmission"

    private companion object

    /**
     * The engagement event is logged before any clearing, so it records what the user actually
     * picked.
     */
    private fun onSubmitClick(): (View) -> Unit = { it: View ->
        surveyEventEmitter.logEngagementEvent(sourcePage, "guided_search_survey", "next_tap",
            mapOf("selection" to currentSelections)
        )
        // if all were selected, clear the selection
        if (query.getMultiParamValues(param).containsAll(SearchParams.TRANSMISSION.values.toList())) {
            // Choosing every value is treated as no filter: if all of
            // SearchParams.TRANSMISSION.values are selected, the parameter is set to null.
            surveyViewModel.query.setMultiParam(SearchParams.TRANSMISSION, null)
        }
        surveyViewModel.checkAndPerformNavigation {
            // Navigation runs only inside this callback, so checkAndPerformNavigation controls
            // whether it happens.
            findNavController().navigate(R.id.action_next)
        }
    }
    /**
     * Activity-scoped, so the query is shared with the other survey slides; the factory must be
     * injected before first access.
     */
    override val surveyViewModel: SurveyViewModel by activityViewModels { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: SurveyViewModelFactory

    @Inject
    lateinit var surveyEventEmitter: SurveyEventEmitter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before anything reads surveyViewModel, because viewModelFactory is lateinit.
        AutoList.getApp().component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_survey_transmission, container, false)
    }

    override fun onStart() {
        super.onStart()
        surveyEventEmitter.logPageViewEvent(sourcePage, "guided_search_survey")
        surveyViewModel.onGuidedSearchSlideShown(this, sourcePage)
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        // Bound to viewLifecycleOwner, so count updates stop when the view is destroyed.
        surveyViewModel.searchResultCountLiveData.observe(viewLifecycleOwner) { count: Int ->
            requireView().findViewById<SearchResultsCountView>(R.id.searchCount)
                .updateSearchResultCountViewState(count)
        }

        FragmentSurveyTransmissionBinding.bind(v).run {
            surveySubmitButton.setOnClickListener(onSubmitClick())

            setUpTile(automaticTile, "automatic")
            setUpTile(manualTile, "manual")
        }
    }
}

/*
 * Presents the drivetrain step of the guided search survey, passing the RWD, FWD, AWD and 4X4
 * tiles to the slide interface against the driveline parameter. The survey view model is scoped to
 * the activity, so its state and result count are shared by every fragment in that activity. Each
 * start logs a page view and reports the slide to the view model, and the submit button logs the
 * current selections before asking the view model to move on.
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
import com.valrilor.autolist.databinding.FragmentSurveyDrivetrainBinding
import com.valrilor.autolist.fragments.BaseFragment
import com.valrilor.autolist.onboarding.SurveyViewModel
import com.valrilor.autolist.onboarding.SurveyViewModelFactory
import com.valrilor.autolist.utils.params.MultiOptionsParam
import com.valrilor.autolist.views.SearchResultsCountView
import javax.inject.Inject

class SurveyDrivetrainFragment : BaseFragment(), SurveyTileSelectionSlide {
    @Inject
    lateinit var surveyViewModelFactory: SurveyViewModelFactory

    @Inject
    lateinit var surveyEventEmitter: SurveyEventEmitter

    /**
     * The factory is read lazily on first access, so the injection in onCreate must run before
     * onStart or onViewCreated touch the view model.
     */
    override val surveyViewModel: SurveyViewModel by activityViewModels {
        surveyViewModelFactory
    }

    override val param: MultiOptionsParam = SearchParams.DRIVELINE
    override val sourcePage = "guided_search_drivetrain"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AutoList.getApp().component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_survey_drivetrain, container, false)

    override fun onStart() {
        super.onStart()
        surveyEventEmitter.logPageViewEvent(
            sourcePage,
            "guided_search_survey"
        )
        surveyViewModel.onGuidedSearchSlideShown(this, sourcePage)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle, so updates stop when the view is destroyed and requireView
        // is valid inside the callback.
        surveyViewModel.searchResultCountLiveData.observe(viewLifecycleOwner) {
            requireView().findViewById<SearchResultsCountView>(R.id.searchCount)
                .updateSearchResultCountViewState(it)
        }

        addClickListeners(view)
        FragmentSurveyDrivetrainBinding.bind(view)
            .surveySubmitButton.setOnClickListener {
                onSubmitClick()
            }
    }

    private fun addClickListeners(view: View) {
        val binding = FragmentSurveyDrivetrainBinding.bind(view)

        // Each tile is passed the option string it stands for.
        setUpTile(binding.rwdTile, "RWD")
        setUpTile(binding.fwdTile, "FWD")
        setUpTile(binding.awdTile, "AWD")
        setUpTile(binding.fourWdTile, "4X4")

        binding.drivetrainInfoLink.setOnClickListener {
            DrivetrainInfoFragment().show(parentFragmentManager, "dialog")
        }
    }

    private fun onSubmitClick() {
        surveyEventEmitter.logEngagementEvent(
            "guided_search_drivetrain",
            "guided_search_survey",
            "next_tap",
            mapOf("selection" to currentSelections)
        )

        // Navigation is handed over as a callback, and the view model decides whether to run it.
        surveyViewModel.checkAndPerformNavigation {
            findNavController().navigate((R.id.action_next))
        }
    }

    companion object
}

/*
 * Shows the fuel-type slide of a survey that runs in three experiences: bottom-sheet onboarding,
 * home onboarding and guided search. The activity-scoped SurveyViewModel's surveyExperience is
 * read at each stage and decides the analytics labels, the tile and submit-button setup, the
 * page-view logging and the navigation target on submit. Tile taps go through setUpTile against
 * the FUEL_TYPE param. Injection in onCreate must come before any read of surveyViewModel, because
 * the view-model factory is a lateinit field.
 */
package com.valrilor.autolist.guidedsearch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.api.SearchParams
import com.valrilor.autolist.clean.domain.events.SurveyEventEmitter
import com.valrilor.autolist.databinding.FragmentSurveyFuelTypeBinding
import com.valrilor.autolist.fragments.BaseFragment
import com.valrilor.autolist.onboarding.SurveyExperience
import com.valrilor.autolist.onboarding.SurveyViewModel
import com.valrilor.autolist.onboarding.SurveyViewModelFactory
import com.valrilor.autolist.utils.params.MultiOptionsParam
import com.valrilor.autolist.views.SearchResultsCountView
import javax.inject.Inject

class SurveyFuelTypeFragment : BaseFragment(), SurveyTileSelectionSlide {
    @Inject
    lateinit var surveyViewModelFactory: SurveyViewModelFactory

    override val surveyViewModel: SurveyViewModel by activityViewModels {
        surveyViewModelFactory
    }

    @Inject
    lateinit var surveyEventEmitter: SurveyEventEmitter

    override val param: MultiOptionsParam = SearchParams.FUEL_TYPE

    /**
     * Stays empty until onCreate sets it; every event logged by this fragment carries it.
     */
    public override var sourcePage: String = ""
    private var feature: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AutoList.getApp().component.inject(this)

        // The early return keeps the onboarding labels from being overwritten by the guided-search
        // ones below.
        if (surveyViewModel.surveyExperience.isOnboarding) {
            sourcePage = "onboarding_fuel_type"
            feature = "onboarding_survey"
            return
        }

        sourcePage = "guided_search_fuel_type"
        feature = "guided_search_survey"
    }

    private fun addTileClickListeners(parentView: View) {
        val binding = FragmentSurveyFuelTypeBinding.bind(parentView)
        // Bottom-sheet onboarding and guided search set things up the same way; only home
        // onboarding gives the submit button to setUpTile and hides the result count.
        when (surveyViewModel.surveyExperience) {
            SurveyExperience.BottomSheetOnboarding -> {
                setUpTile(binding.gasTile, "gasoline")
                setUpTile(binding.hybridTile, "hybrid")
                setUpTile(binding.electricTile, "electric")
                setUpTile(binding.dieselTile, "diesel")

                binding.surveySubmitButton.isEnabled = true
                binding.searchCount.visibility = View.VISIBLE
            }
            SurveyExperience.HomeOnboarding -> {
                // Home onboarding: the submit button is enabled only once a fuel type is selected
                setUpTile(binding.gasTile, "gasoline", binding.surveySubmitButton)
                setUpTile(binding.hybridTile, "hybrid", binding.surveySubmitButton)
                setUpTile(binding.electricTile, "electric", binding.surveySubmitButton)
                setUpTile(binding.dieselTile, "diesel", binding.surveySubmitButton)

                // The starting state comes from the current query: with no fuel type in it yet,
                // isNotEmpty is false and the button stays disabled until a tile is picked.
                binding.surveySubmitButton.isEnabled = query.getMultiParamValues(SearchParams.FUEL_TYPE).isNotEmpty()
                binding.searchCount.visibility = View.GONE
            }
            SurveyExperience.GuidedSearch -> {
                setUpTile(binding.gasTile, "gasoline")
                setUpTile(binding.hybridTile, "hybrid")
                setUpTile(binding.electricTile, "electric")
                setUpTile(binding.dieselTile, "diesel")

                binding.surveySubmitButton.isEnabled = true
                binding.searchCount.visibility = View.VISIBLE
            }
        }
    }

    private fun logNextTap() {
        surveyEventEmitter.logEngagementEvent(
            sourcePage = sourcePage,
            feature = feature,
            engagementType = "next_tap",
            eventContext = listOf("selection" to currentSelections).toMap()
        )
    }

    /**
     * Logging always happens before navigation; bottom-sheet onboarding uses its own event method
     * instead of logNextTap.
     */
    private fun onSubmitClick() {
        when (surveyViewModel.surveyExperience) {
            SurveyExperience.BottomSheetOnboarding -> {
                surveyEventEmitter.logOnboardingBottomSheetEngagementEvent(
                    sourcePage = sourcePage,
                    engagementType = "next_tap",
                    additionalEventContext = listOf("selection" to currentSelections).toMap()
                )
                findNavController().navigate(R.id.action_next)
            }
            SurveyExperience.HomeOnboarding -> {
                logNextTap()
                findNavController().navigate(R.id.action_next_onboarding)
            }
            SurveyExperience.GuidedSearch -> {
                logNextTap()
                // Guided search navigates only if the view model invokes this callback, so the
                // move to the next slide can be held back.
                surveyViewModel.checkAndPerformNavigation {
                    findNavController().navigate(R.id.action_next)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_survey_fuel_type, container, false)
    }

    /**
     * Runs on every start, so coming back to this slide logs another page view and notifies the
     * view model again.
     */
    override fun onStart() {
        super.onStart()
        when (surveyViewModel.surveyExperience) {
            SurveyExperience.BottomSheetOnboarding -> {
                surveyEventEmitter.logBottomSheetOnboardingPageViewEvent(sourcePage)
                surveyViewModel.onV2OnboardingSlideShown(R.id.fragmentSurveyFuelType)
            }
            SurveyExperience.HomeOnboarding -> {
                surveyEventEmitter.logPageViewEvent(sourcePage = sourcePage, feature = feature)
                surveyViewModel.onSlideShown(this, sourcePage)
            }
            SurveyExperience.GuidedSearch -> {
                surveyEventEmitter.logPageViewEvent(sourcePage = sourcePage, feature = feature)
                surveyViewModel.onGuidedSearchSlideShown(this, sourcePage)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        addTileClickListeners(view)

        // Binds the same inflated view a second time, this time to reach the submit button and
        // title.
        val binding = FragmentSurveyFuelTypeBinding.bind(view);
        binding.surveySubmitButton.setOnClickListener {
            onSubmitClick()
        }

        // The count is shown only outside home onboarding, matching the visibility set in
        // addTileClickListeners.
        if (surveyViewModel.surveyExperience != SurveyExperience.HomeOnboarding) {
            // Tied to viewLifecycleOwner, so the observer stops when the view is destroyed, and
            // requireView is valid whenever it fires.
            surveyViewModel.searchResultCountLiveData.observe(
                viewLifecycleOwner, Observer { count: Int ->
                    requireView().findViewById<SearchResultsCountView>(R.id.searchCount).updateSearchResultCountViewState(count)
                }
            )
        }

        when (surveyViewModel.surveyExperience) {
            SurveyExperience.BottomSheetOnboarding -> {
                // Only the bottom-sheet experience enlarges the title; the other two keep the
                // layout's size.
                binding.surveySlideTitle.textSize = 24.0F
            }
            SurveyExperience.HomeOnboarding -> {}
            SurveyExperience.GuidedSearch -> {}
        }
    }

    companion object
}

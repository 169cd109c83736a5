/*
 * Shows a yes/no survey slide with two buttons. Each time the fragment starts, it tells the
 * activity-scoped survey view model that the slide was shown and logs a page view. A tap on either
 * button logs one engagement event carrying the selection and then navigates along `action_yes` or
 * `action_no`. Dependencies are injected in `onCreate`, which must happen before the lazily
 * created view model is first read in `onStart`.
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
import com.valrilor.autolist.clean.domain.events.SurveyEventEmitter
import com.valrilor.autolist.databinding.FragmentSurveyKnownBudgetBinding
import com.valrilor.autolist.fragments.BaseFragment
import javax.inject.Inject

class SurveyKnownBudgetFragment : BaseFragment() {

    @Inject
    lateinit var surveyEventEmitter: SurveyEventEmitter

    @Inject
    lateinit var surveyViewModelFactory: SurveyViewModelFactory

    /**
     * Scoped to the activity, so every survey slide shares one instance; the lambda supplies the
     * injected factory only when the delegate is first read.
     */
    private val viewModel: SurveyViewModel by activityViewModels {
        surveyViewModelFactory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val app = AutoList.getApp()
        // Must run before `viewModel` is touched, since reading an unset lateinit factory would
        // throw.
        app.getComponent().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return FragmentSurveyKnownBudgetBinding.inflate(inflater, container, false).root
    }

    override fun onStart() {
        super.onStart()
        // `onStart` runs again whenever the fragment becomes started, for example after navigating
        // back, so both the slide report and the page view can fire more than once.
        viewModel.onSlideShown(this, ONBOARDING_KNOWN_BUDGET_PAGE_NAME)
        surveyEventEmitter.logPageViewEvent(
            ONBOARDING_KNOWN_BUDGET_PAGE_NAME,
            ONBOARDING_SURVEY_PAGE_NAME,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binds to the view already inflated in `onCreateView` instead of keeping a binding field,
        // so no view reference outlives the view.
        FragmentSurveyKnownBudgetBinding.bind(view).apply {
            yesButton.setOnClickListener { onYesClick(it) }
            noButton.setOnClickListener { onNoClick(it) }
        }
    }

    private fun onNoClick(view: View) {
        logEventAndNavigate(NO_BUTTON_TAPPED)
    }

    private fun onYesClick(view: View) {
        logEventAndNavigate(YES_BUTTON_TAPPED)
    }

    private fun logEventAndNavigate(selection: String) {
        surveyEventEmitter.logEngagementEvent(
            ONBOARDING_KNOWN_BUDGET_PAGE_NAME,
            ONBOARDING_SURVEY_PAGE_NAME,
            NEXT_BUTTON,
            mapOf(SELECTION_KEY to selection),
        )
        // Only the yes constant takes `action_yes`; any other selection string, including the no
        // constant, takes `action_no`.
        if (selection == YES_BUTTON_TAPPED) {
            findNavController().navigate(R.id.action_yes)
        } else {
            findNavController().navigate(R.id.action_no)
        }
    }

    companion object {
        private const val ONBOARDING_KNOWN_BUDGET_PAGE_NAME = "onboarding_known_budget"
        private const val ONBOARDING_SURVEY_PAGE_NAME = "onboarding_survey"
        private const val NEXT_BUTTON = "next_tap"
        private const val SELECTION_KEY = "selection"
        private const val YES_BUTTON_TAPPED = "yes_tap"
        private const val NO_BUTTON_TAPPED = "no_tap"
    }
}

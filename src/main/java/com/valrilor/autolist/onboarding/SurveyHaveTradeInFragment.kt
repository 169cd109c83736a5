/*
 * Shows the trade-in onboarding survey slide, whose no answer can end the survey. Yes navigates to
 * the next slide. No sets the search results modal flag on WelcomeSurveyActivity, then either
 * navigates on in the buying power flow or posts a "surveyFinish" fragment result. Both taps then
 * log an engagement event and store the answer.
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
import com.valrilor.autolist.databinding.FragmentHaveTradeInBinding
import com.valrilor.autolist.fragments.BaseFragment
import javax.inject.Inject

class SurveyHaveTradeInFragment : BaseFragment() {

    @Inject
    lateinit var surveyEventEmitter: SurveyEventEmitter

    @Inject
    lateinit var surveyViewModelFactory: SurveyViewModelFactory

    private val viewModel: SurveyViewModel by activityViewModels { surveyViewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AutoList.getApp().component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val binding = FragmentHaveTradeInBinding.inflate(layoutInflater, container, false)

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        surveyEventEmitter.logPageViewEvent(
            sourcePage = PAGE_EVENT_NAME,
            feature = "onboarding_survey"
        )
        viewModel.onSlideShown(this, PAGE_EVENT_NAME)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(FragmentHaveTradeInBinding.bind(view)) {
            yesButton.setOnClickListener { onYesTap() }
            noButton.setOnClickListener { onNoTap() }
        }
    }

    /**
     * Navigates first, then logs and stores; the answer travels in engagementType itself, and no
     * selection map is sent.
     */
    private fun onYesTap() {
        findNavController().navigate(R.id.action_have_trade_in_yes)

        surveyEventEmitter.logEngagementEvent(
            sourcePage = PAGE_EVENT_NAME,
            feature = "onboarding_survey",
            engagementType = "yes_tap",
        )
        storage.updateOnboardingDataMap("onboarding_selection_trade_in", "yes")
    }

    private fun onNoTap() {
        // Set before the branch, so the flag is true whether the survey continues or ends here.
        WelcomeSurveyActivity.showSearchResultsModalAfterSurvey = true
        // The finishing result carries an empty Bundle under the "surveyFinish" key on the
        // activity's supportFragmentManager, so only listeners for that key on that manager
        // receive it.
        if(viewModel.isBuyingPowerFlow) {
            findNavController().navigate(R.id.action_have_trade_in_no)
        } else {
            // Outside the buying power flow the survey ends here
            requireActivity().supportFragmentManager
                .setFragmentResult("surveyFinish", Bundle())
        }

        surveyEventEmitter.logEngagementEvent(
            sourcePage = PAGE_EVENT_NAME,
            feature = "onboarding_survey",
            engagementType = "no_tap",
        )
        storage.updateOnboardingDataMap("onboarding_selection_trade_in", "no")
    }

    companion object {
        /**
         * Serves as sourcePage for the page view and both engagement events, and as the slide name
         * passed to onSlideShown.
         */
        private const val PAGE_EVENT_NAME = "onboarding_trade_in"
    }
}

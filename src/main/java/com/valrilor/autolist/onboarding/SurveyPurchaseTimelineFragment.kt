/*
 * Records how soon the user plans to buy a car during the onboarding survey. Each of the four
 * buttons sends a fixed selection string to sendEngagementEventAndNavigate, which logs the tap,
 * saves the choice into the onboarding data map and moves to the next survey screen. The view
 * model is scoped to the activity, so this screen shares it with the other survey fragments.
 * Dependencies are injected in onCreate, before onStart reads them to log the page view and report
 * the slide.
 */
package com.valrilor.autolist.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.clean.domain.events.SurveyEventEmitter
import com.valrilor.autolist.databinding.FragmentSurveyTimelineBinding
import com.valrilor.autolist.fragments.BaseFragment
import javax.inject.Inject
import androidx.navigation.fragment.NavHostFragment

class SurveyPurchaseTimelineFragment : BaseFragment() {
    @Inject
    lateinit var surveyViewModelFactory: SurveyViewModelFactory
    /**
     * The lazy delegate reads surveyViewModelFactory only on first access, so the injection in
     * onCreate must run before anything touches surveyViewModel.
     */
    private val surveyViewModel: SurveyViewModel by activityViewModels { surveyViewModelFactory }
    @Inject
    lateinit var surveyEventEmitter: SurveyEventEmitter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills both @Inject fields; onStart and the click handlers would throw on the
        // uninitialised lateinit properties if this call were skipped or moved later.
        AutoList.getApp().component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentSurveyTimelineBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Rebinds to the view from onCreateView instead of holding the binding in a field, so no
        // view reference outlives the view.
        val binding = FragmentSurveyTimelineBinding.bind(view)

        // The string passed here is both the logged "selection" value and the stored answer, so
        // changing it changes both the analytics and the saved data.
        binding.asapButton.setOnClickListener {
            sendEngagementEventAndNavigate("soon_as_possible")
        }
        binding.fewWeeksButton.setOnClickListener {
            sendEngagementEventAndNavigate("few_weeks")
        }
        binding.fewMonthsButton.setOnClickListener {
            sendEngagementEventAndNavigate("few_months")
        }
        binding.justBrowsingButton.setOnClickListener {
            sendEngagementEventAndNavigate("just_browsing")
        }
    }

    override fun onStart() {
        super.onStart()
        surveyEventEmitter.logPageViewEvent("onboarding_timeline", "onboarding_survey")
        surveyViewModel.onSlideShown(this, "onboarding_timeline")
    }

    /**
     * The steps run in a fixed order: log the event, store the answer under
     * "onboarding_selection_timeline", then navigate, so the answer is saved before the next
     * screen appears.
     */
    private fun sendEngagementEventAndNavigate(selectedOption: String) {
        surveyEventEmitter.logEngagementEvent(
            "onboarding_timeline",
            "onboarding_survey",
            "next_tap",
            mapOf("selection" to selectedOption)
        )
        storage.updateOnboardingDataMap("onboarding_selection_timeline", selectedOption)
        NavHostFragment.findNavController(this).navigate(R.id.action_fragmentSurveyPurchaseTimeline_next)
    }
}

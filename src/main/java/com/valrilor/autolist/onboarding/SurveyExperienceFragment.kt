/*
 * Shows the experience-level onboarding survey slide, which has a yes and a no button.
 * Dependencies are injected in onCreate. onStart logs a page view and reports the slide to the
 * activity-scoped SurveyViewModel. Either tap logs an engagement event, records the answer through
 * storage and navigates to the next slide.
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
import com.valrilor.autolist.databinding.FragmentSurveyExperienceBinding
import com.valrilor.autolist.fragments.BaseFragment
import javax.inject.Inject

class SurveyExperienceFragment : BaseFragment() {

    @Inject
    lateinit var surveyEventEmitter: SurveyEventEmitter

    @Inject
    lateinit var surveyViewModelFactory: SurveyViewModelFactory

    /**
     * Scoped to the host activity, so every survey slide in that activity shares one
     * SurveyViewModel; the factory is read lazily, after the injection in onCreate has set it.
     */
    private val surveyViewModel: SurveyViewModel by activityViewModels { surveyViewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onStart, which reads both injected fields; reading them earlier throws
        // UninitializedPropertyAccessException.
        AutoList.getApp().component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        val binding = FragmentSurveyExperienceBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        surveyEventEmitter.logPageViewEvent("onboarding_experience_level", "onboarding_survey")
        surveyViewModel.onSlideShown(this, "onboarding_experience_level")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(FragmentSurveyExperienceBinding.bind(view)) {
            yesButton.setOnClickListener {
                sendEventAndNavigateToNextSlide("yes")
            }
            noButton.setOnClickListener {
                sendEventAndNavigateToNextSlide("no")
            }
        }
    }

    /**
     * Both buttons share this path: answer "yes" is logged as selection "yes_tap", then plain
     * "yes" is stored before leaving the slide.
     */
    private fun sendEventAndNavigateToNextSlide(answer: String) {
        surveyEventEmitter.logEngagementEvent(
            "onboarding_experience_level",
            "onboarding_survey",
            "next_tap",
            mapOf("selection" to answer + "_tap"))
        storage.updateOnboardingDataMap("onboarding_selection_experience", answer)
        findNavController().navigate(R.id.action_fragmentSurveyExperience_next)
    }
}

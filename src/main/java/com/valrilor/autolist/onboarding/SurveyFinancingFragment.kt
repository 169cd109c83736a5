/*
 * Shows the financing onboarding survey slide, a yes/no question. Fields are injected in onCreate,
 * and onStart logs the page view and tells the activity-shared SurveyViewModel the slide is
 * visible. Each button tap logs the choice, saves it under the financing key through storage and
 * moves on through the navigation graph.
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
import com.valrilor.autolist.databinding.FragmentSurveyFinancingBinding
import com.valrilor.autolist.fragments.BaseFragment
import javax.inject.Inject

class SurveyFinancingFragment : BaseFragment() {

    @Inject
    lateinit var surveyEventEmitter: SurveyEventEmitter

    @Inject
    lateinit var surveyViewModelFactory: SurveyViewModelFactory

    /**
     * activityViewModels returns the same instance to every fragment of the host activity; it must
     * not be read before injection sets surveyViewModelFactory.
     */
    private val surveyViewModel: SurveyViewModel by activityViewModels { surveyViewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AutoList.getApp().component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // No container is passed, so the root is inflated without parent layout params;
        // onViewCreated later binds this same root view again.
        val binding = FragmentSurveyFinancingBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        surveyEventEmitter.logPageViewEvent("onboarding_financing", "onboarding_survey")
        surveyViewModel.onSlideShown(this, "onboarding_financing")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(FragmentSurveyFinancingBinding.bind(view)) {
            yesButton.setOnClickListener { sendEngagementEventAndNavigate("yes") }
            noButton.setOnClickListener { sendEngagementEventAndNavigate("no") }
        }
    }

    /**
     * For selectedOption "no", the logged selection is "no_tap" while storage receives plain "no".
     */
    private fun sendEngagementEventAndNavigate(selectedOption: String) {
        surveyEventEmitter.logEngagementEvent("onboarding_financing",
            "onboarding_survey",
            "next_tap",
            mapOf("selection" to selectedOption + "_tap"))
        storage.updateOnboardingDataMap("onboarding_selection_financing", selectedOption)
        findNavController().navigate(R.id.action_fragmentSurveyFinance_next)
    }
}

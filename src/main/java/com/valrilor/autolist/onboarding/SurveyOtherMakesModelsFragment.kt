/*
 * Shows an onboarding survey slide for other makes and models, with yes and no buttons. Injection
 * in onCreate fills the lateinit factory before the activity-scoped view model is first read. Each
 * start reports the slide to the view model and logs a page view. Either button logs an engagement
 * event, stores the answer in the onboarding data and moves to the license plate step.
 */
package com.valrilor.autolist.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.clean.domain.events.SurveyEventEmitter
import com.valrilor.autolist.databinding.FragmentOtherMakesModelsBinding
import com.valrilor.autolist.fragments.BaseFragment
import javax.inject.Inject

class SurveyOtherMakesModelsFragment : BaseFragment() {
    /**
     * The view model is scoped to the activity, so the survey fragments there share one instance.
     * The factory is read only on first access, which comes after injection.
     */
    private val viewModel: SurveyViewModel by activityViewModels { surveyViewModelFactory }

    @Inject
    lateinit var surveyViewModelFactory: SurveyViewModelFactory

    @Inject
    lateinit var surveyEventEmitter: SurveyEventEmitter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before viewModel is touched, or reading the lateinit factory throws.
        AutoList.getApp().component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        val binding = FragmentOtherMakesModelsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        viewModel.onSlideShown(this, "onboarding_other_makes_and_models")
        surveyEventEmitter.logPageViewEvent("onboarding_other_makes_and_models", "onboarding_survey")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binds the view that onCreateView already inflated instead of inflating a new one.
        val binding = FragmentOtherMakesModelsBinding.bind(view)
        binding.yesButton.setOnClickListener {
            logEventAndNavigate("yes_tap")
        }
        binding.noButton.setOnClickListener {
            logEventAndNavigate("no_tap")
        }
    }

    private fun logEventAndNavigate(selection: String) {
        // Both buttons log next_tap and differ only in the selection param. "yes_tap" is stored as
        // "yes" and "no_tap" as "no".
        surveyEventEmitter.logEngagementEvent("onboarding_other_makes_and_models", "onboarding_survey", "next_tap", mapOf("selection" to selection))
        // Stores the answer without its "_tap" suffix
        storage.updateOnboardingDataMap("onboarding_selection_other_makes_and_models", selection.dropLast(4))
        // Both answers lead to the same next destination.
        findNavController().navigate(R.id.action_open_other_makes_and_models_to_license_plate)
    }

    companion object
}

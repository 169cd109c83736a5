/*
 * Shows an onboarding slide that hosts a trade-in value view, with one submit button whose label,
 * action and analytics name depend on the shared survey view model's buying-power flag. In the
 * buying-power flow the button navigates to the next destination; otherwise it posts a
 * "surveyFinish" result to the activity's fragment manager. Dependencies are injected in onCreate,
 * before any later lifecycle method reads the view model.
 */
package com.valrilor.autolist.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.clean.domain.events.SurveyEventEmitter
import com.valrilor.autolist.databinding.FragmentSurveyListimateBinding
import com.valrilor.autolist.fragments.BaseFragment
import com.valrilor.autolist.utils.ViewUtils
import javax.inject.Inject

class SurveyListimateFragment : BaseFragment() {
    companion object

    /**
     * Activity-scoped, so every survey slide shares this instance; it is created lazily on first
     * access, which means the factory must already be injected by then.
     */
    private val surveyViewModel: SurveyViewModel by activityViewModels { surveyViewModelFactory }

    @Inject
    lateinit var surveyViewModelFactory: SurveyViewModelFactory

    @Inject
    lateinit var surveyEventEmitter: SurveyEventEmitter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val app = AutoList.getApp()
        app.component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentSurveyListimateBinding.inflate(inflater)

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // onStart runs each time the fragment becomes visible again, so the page view and the
        // slide notice repeat after returning from the background.
        surveyEventEmitter.logPageViewEvent("onboarding_trade_in_value", "vo_trade_in_value")
        surveyViewModel.onSlideShown(this, "onboarding_trade_in_value")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = FragmentSurveyListimateBinding.bind(view)

        // Posts an empty result under "listimate_slide_key" every time the view is created, so a
        // listener for that key hears about each new showing of this slide.
        requireActivity().supportFragmentManager.setFragmentResult("listimate_slide_key", Bundle())

        binding.listimateView.registerViewHost(
            requireActivity(),
            "onboarding_trade_in_value",
            false
        )

        val onSubmitButtonClick: () -> Unit
        val submitButtonAction: String

        // Both branches assign the label, the action and the analytics name, so the single click
        // listener below works for either flow.
        if (surveyViewModel.isBuyingPowerFlow) {
            binding.surveySubmitButton.text = getString(R.string.next)
            onSubmitButtonClick = {
                findNavController().navigate(R.id.action_fragmentSurveyListimate_next)
            }
            submitButtonAction = "next_tap"
        } else {
            binding.surveySubmitButton.text = getString(R.string.finish)
            onSubmitButtonClick = {
                requireActivity().supportFragmentManager.setFragmentResult("surveyFinish", Bundle())
            }
            submitButtonAction = "finish_tap"
        }

        binding.surveySubmitButton.setOnClickListener {
            // The flag is set on every tap in both flows, before the action runs.
            WelcomeSurveyActivity.showSearchResultsModalAfterSurvey = true
            onSubmitButtonClick()
            surveyEventEmitter.logEngagementEvent(
                "onboarding_trade_in_value",
                "vo_trade_in_value",
                submitButtonAction,
            )
        }

        // On tablets the scroll view is inset by 15% of the screen width and 12% of the height;
        // for example, a 1600x2560 screen gives 240 px side margins and 307 px top and bottom
        // (2560 × 0.12 = 307.2, truncated).
        if (ViewUtils.isTablet()) {
            val screenWidth = resources.displayMetrics.widthPixels
            val screenHeight = resources.displayMetrics.heightPixels

            val horizontalMargin = (screenWidth * 0.15).toInt()
            val verticalMargin = (screenHeight * 0.12).toInt()

            // The cast throws if the scroll view's parent is not a ConstraintLayout.
            val layoutParams = binding.scrollView.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin)
        }
    }
}

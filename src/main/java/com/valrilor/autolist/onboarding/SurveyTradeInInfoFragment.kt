/*
 * Shows the trade-in information step of the onboarding survey and offers two exits. Submitting
 * logs a "next_tap" event and navigates forward. "Do this later" first opens the VOC info dialog
 * through WelcomeSurveyActivity, and its callback chooses the next step. The activity-scoped view
 * model decides that step through isBuyingPowerFlow, and the field injection in onCreate must
 * happen before onStart logs the page view.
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
import com.valrilor.autolist.databinding.FragmentSurveyTradeInBinding
import com.valrilor.autolist.fragments.BaseFragment
import javax.inject.Inject
import androidx.navigation.fragment.NavHostFragment

class SurveyTradeInInfoFragment : BaseFragment() {
    @Inject
    lateinit var surveyViewModelFactory: SurveyViewModelFactory
    private val surveyViewModel: SurveyViewModel by activityViewModels { surveyViewModelFactory }
    @Inject
    lateinit var surveyEventEmitter: SurveyEventEmitter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AutoList.getApp().component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentSurveyTradeInBinding.inflate(inflater)
        // Listeners are attached while the binding is still in hand, because this fragment does
        // not rebind in onViewCreated.
        binding.surveySubmitButton.setOnClickListener { onSubmit() }
        binding.doLaterButton.setOnClickListener {
            // The callback runs after the dialog is handled and is tied to the view lifecycle
            // owner.
            WelcomeSurveyActivity.openAndHandleVOCInfoDialog(parentFragmentManager, viewLifecycleOwner) {
                // The static flag is set before either exit, so the search results modal is
                // requested whichever branch runs.
                WelcomeSurveyActivity.showSearchResultsModalAfterSurvey = true
                // In the buying-power flow the survey goes on to the skip destination. Otherwise
                // an empty "surveyFinish" result is posted on the activity's fragment manager for
                // whatever listener is registered under that key.
                if (surveyViewModel.isBuyingPowerFlow) {
                    NavHostFragment.findNavController(this)
                        .navigate(R.id.action_fragmentSurveyTradeInInfo_skip)
                } else {
                    requireActivity().supportFragmentManager.setFragmentResult(
                        "surveyFinish",
                        Bundle()
                    )
                }
                // The "do_this_later_tap" event is logged only after navigation or the result has
                // been issued, and only when the dialog callback fires.
                surveyEventEmitter.logEngagementEvent(
                    "onboarding_trade_in_info",
                    "onboarding_survey",
                    "do_this_later_tap"
                )
            }
        }
        return binding.root
    }

    private fun onSubmit() {
        surveyEventEmitter.logEngagementEvent("onboarding_trade_in_info", "onboarding_survey", "next_tap")
        NavHostFragment.findNavController(this).navigate(R.id.action_fragmentSurveyTradeInInfo_next)
    }

    override fun onStart() {
        super.onStart()
        surveyEventEmitter.logPageViewEvent("onboarding_trade_in_info", "onboarding_survey")
        surveyViewModel.onSlideShown(this, "onboarding_trade_in_info")
    }
}

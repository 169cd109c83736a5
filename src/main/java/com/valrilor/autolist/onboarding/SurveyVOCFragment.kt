/*
 * Runs the trade-in vehicle capture step of the survey by building a VehicleValuation on the
 * make/model form and acting as its VocListener. A captured vehicle triggers onVehicleCapture,
 * which navigates forward. A skip triggers onSkip, which goes through the same VOC info dialog and
 * buying-power branch as the trade-in info screen. Page-view logging and slide reporting happen in
 * onStart, after onCreate has run the injection.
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
import com.valrilor.autolist.databinding.FragmentSurveyVocBinding
import com.valrilor.autolist.fragments.BaseFragment
import com.valrilor.autolist.vehiclevaluation.VehicleValuation
import javax.inject.Inject
import androidx.navigation.fragment.NavHostFragment

class SurveyVOCFragment : BaseFragment(), VehicleValuation.VocListener {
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
        return FragmentSurveyVocBinding.inflate(inflater).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentSurveyVocBinding.bind(view)
        // The instance is not kept; this fragment is passed as the listener, so the capture and
        // skip results come back through the overrides below. The last two resource ids are passed
        // in as the label strings.
        VehicleValuation(
            binding.makeModelFormView,
            requireActivity(),
            requireActivity().supportFragmentManager,
            requireActivity(),
            "onboarding_trade_in_vin",
            "vo_trade_in_value",
            R.string.next,
            this,
            R.string.welcome_survey_skip_text
        )
    }

    override fun onStart() {
        super.onStart()
        surveyEventEmitter.logPageViewEvent("onboarding_trade_in_vin", "vo_trade_in_value")
        surveyViewModel.onSlideShown(this, "onboarding_trade_in_vin")
    }

    /**
     * Calls the interface's default implementation and adds no behaviour of its own.
     */
    override fun onLoginRequired() {
        super<VehicleValuation.VocListener>.onLoginRequired()
    }

    override fun onVehicleCapture() {
        NavHostFragment.findNavController(this).navigate(R.id.action_fragmentSurveyTradeVOC_next)
    }

    /**
     * The same exit as "do this later" on the trade-in info screen, except that it logs no
     * engagement event here. The buying-power flow navigates to the skip destination; otherwise an
     * empty "surveyFinish" result ends the survey for the registered listener.
     */
    override fun onSkip() {
        WelcomeSurveyActivity.openAndHandleVOCInfoDialog(parentFragmentManager, viewLifecycleOwner) {
            WelcomeSurveyActivity.showSearchResultsModalAfterSurvey = true
            if (surveyViewModel.isBuyingPowerFlow) {
                NavHostFragment.findNavController(this).navigate(R.id.action_fragmentSurveyTradeVOC_skip)
            } else {
                requireActivity().supportFragmentManager.setFragmentResult(
                    "surveyFinish",
                    Bundle()
                )
            }
        }
    }
}

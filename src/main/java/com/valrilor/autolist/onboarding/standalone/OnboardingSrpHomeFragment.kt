/*
 * Presents the onboarding start screen with three choices: start the survey, skip it, or log in.
 * Each tap first logs an engagement event under the "onboarding_start" page name. Start and skip
 * then move on through navigation actions, and login opens the auth modal through a launcher
 * registered when the fragment is built. A successful login records onboarding as completed and
 * skipped in storage and tells the shared survey view model. A page-view event is logged each time
 * the fragment starts.
 */
package com.valrilor.autolist.onboarding.standalone

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.auth.AuthModalActivity
import com.valrilor.autolist.clean.domain.events.SurveyEventEmitter
import com.valrilor.autolist.databinding.FragmentSrpOnboardingHomeBinding
import com.valrilor.autolist.fragments.BaseFragment
import com.valrilor.autolist.onboarding.SurveyViewModel
import com.valrilor.autolist.onboarding.SurveyViewModelFactory
import javax.inject.Inject
import androidx.activity.result.contract.ActivityResultContracts

/**
 * A non-null registry passed here receives the login result in place of the fragment's own
 * registry.
 */
class OnboardingSrpHomeFragment(activityResultRegistry: ActivityResultRegistry? = null) : BaseFragment() {

    @Inject
    lateinit var surveyEventEmitter: SurveyEventEmitter

    @Inject
    lateinit var surveyViewModelFactory: SurveyViewModelFactory

    private val surveyViewModel: SurveyViewModel by activityViewModels {
        surveyViewModelFactory
    }

    // Uses the supplied registry when one is given, otherwise the fragment's own.
    private val loginActivityLauncher: ActivityResultLauncher<Intent> =
        activityResultRegistry?.let {
            // Runs during construction, so the launcher exists before any click handler can call
            // launch.
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                it,
                onLoginResult(),
            )
        } ?: registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            onLoginResult(),
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Needed before onStart uses surveyEventEmitter and before a login result reads
        // surveyViewModel through the injected factory.
        AutoList.getApp().component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without attaching; onViewCreated binds the same root again to wire the buttons.
        val binding = FragmentSrpOnboardingHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Fires on every start, including when the fragment becomes visible again after the login
        // screen closes.
        surveyEventEmitter.logBottomSheetOnboardingPageViewEvent("onboarding_start")
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        val binding = FragmentSrpOnboardingHomeBinding.bind(view)

        with(binding) {
            helpMeSearchButton.setOnClickListener { onStartSurveyClicked(it) }
            showListingsButton.setOnClickListener { onSkipSurveyClicked(it) }
            loginButton.setOnClickListener { onLoginClicked(it) }
        }
    }

    private fun onLoginClicked(view: View) {
        surveyEventEmitter.logOnboardingBottomSheetEngagementEvent(
            "onboarding_start",
            "log_in_tap",
        )
        // The same page name used in the logged events is passed to the auth screen.
        loginActivityLauncher.launch(
            AuthModalActivity.newIntent(requireActivity(), "onboarding_start", true),
        )
    }

    private fun onStartSurveyClicked(view: View) {
        surveyEventEmitter.logOnboardingBottomSheetEngagementEvent(
            "onboarding_start",
            "start_tap",
        )
        // Moves to the next survey step defined in the navigation graph.
        findNavController().navigate(R.id.action_next)
    }

    private fun onSkipSurveyClicked(view: View) {
        surveyEventEmitter.logOnboardingBottomSheetEngagementEvent(
            "onboarding_start",
            "skip_tap",
        )
        // Takes the skip route in the navigation graph.
        findNavController().navigate(R.id.action_skip)
    }

    private fun onLoginResult(): ActivityResultCallback<ActivityResult> {
        return ActivityResultCallback { result ->
            handleLoginResult(result)
        }
    }

    private fun handleLoginResult(result: ActivityResult?) {
        // A null result or any code other than RESULT_OK, such as a cancel, leaves storage and the
        // view model untouched.
        if (result?.resultCode == Activity.RESULT_OK) {
            // Both flags are stored before the view model is notified, so anything reacting to the
            // login already sees onboarding marked as done.
            storage.markNewOnboardingExpCompleted()
            storage.markOnboardingSkipped()
            surveyViewModel.notifyLoginCompleted("login_successful")
        }
    }

    companion object
}

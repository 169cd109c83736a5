/*
 * Runs the onboarding survey: it loads the survey navigation graph into its nav host, updates a
 * progress bar from the shared SurveyViewModel, and leaves for the search results screen when the
 * survey is finished or skipped. Survey fragments talk to the activity through fragment results:
 * "surveyFinish" marks onboarding complete and exits, and "listimate_slide_key" starts confetti.
 * On tablets, every progress update also re-pads the current fragment and the progress bar. The
 * companion object shows an info dialog and runs a callback when its OK button is chosen.
 */
package com.valrilor.autolist.onboarding

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.baseactivities.BaseActivity
import com.valrilor.autolist.fragments.dialogs.AutolistAlertDialog
import com.valrilor.autolist.fragments.dialogs.SelectedAlertButton
import com.valrilor.autolist.searchresults.SrpActivity
import com.valrilor.autolist.utils.ConfettiUtil
import com.valrilor.autolist.utils.InterestRateRepository
import com.valrilor.autolist.utils.ViewUtils
import com.valrilor.autolist.views.surveyviews.SurveyProgressBar
import javax.inject.Inject

class WelcomeSurveyActivity : BaseActivity() {

    @Inject
    lateinit var surveyViewModelFactory: SurveyViewModelFactory

    @Inject
    lateinit var interestRateRepository: InterestRateRepository

    @Inject
    lateinit var confettiUtil: ConfettiUtil

    private var surveyProgressBar: SurveyProgressBar? = null

    /**
     * The injected factory builds the view model, so injection in onCreate must run before the
     * first access.
     */
    private val surveyViewModel: SurveyViewModel by viewModels { surveyViewModelFactory }

    private val slideCount = 16

    /**
     * Opens search results from the view model's query, then uses finishAffinity to close this
     * activity and the activities below it in the task.
     */
    private fun finishAndLaunchSrp() {
        launchSrpIntent()
        finishAffinity()
        slideOutToLeft()
    }

    private fun launchSrpIntent() {
        val intent = Intent(this, SrpActivity::class.java)
        intent.data = surveyViewModel.query.toUri()
        startActivity(intent)
    }

    private fun setFragmentResultListeners() {
        supportFragmentManager.apply {
            // Only this finish path marks onboarding as completed; the skip link calls
            // finishAndLaunchSrp directly.
            setFragmentResultListener(
                "surveyFinish",
                this@WelcomeSurveyActivity
            ) { _, _ ->
                storage.markOnboardingCompleted()
                finishAndLaunchSrp()
            }
            setFragmentResultListener(
                "listimate_slide_key", this@WelcomeSurveyActivity
            ) { _, _ ->
                confettiUtil.celebrateWithConfetti(findViewById<ViewGroup>(R.id.welcomeSurvey))
            }
        }
    }

    private fun setNavGraph() {
        // If no nav host fragment is found, no graph is set and the survey shows nothing.
        val navHost =
            supportFragmentManager.findFragmentById(R.id.survey_nav_host_fragment) ?: return
        navHost.findNavController().apply {
            navInflater.inflate(R.navigation.onboarding_survey_nav_graph).also {
                graph = it
            }
        }
    }

    private fun setUpTabletView() {
        val currentFragment = surveyViewModel.currentFragment
        window.setLayout(
            (resources.displayMetrics.widthPixels),
            (resources.displayMetrics.heightPixels)
        )

        // The listimate slide keeps its own layout. For the other slides on a 1600x2560 screen,
        // the padding is 240 px on each side, 307 px top and bottom, and 128 px above the progress
        // bar.
        if(currentFragment !is SurveyListimateFragment) {
            val horizontalPadding = (resources.displayMetrics.widthPixels * 0.15).toInt()
            val verticalPadding = (resources.displayMetrics.heightPixels * 0.12).toInt()
            val verticalPaddingTopBar = (resources.displayMetrics.heightPixels * 0.05).toInt()

            currentFragment?.view?.setPadding(
                horizontalPadding,
                verticalPadding,
                horizontalPadding,
                verticalPadding
            )
            findViewById<SurveyProgressBar>(R.id.surveyProgressBar).setPadding(
                horizontalPadding,
                verticalPaddingTopBar,
                horizontalPadding,
                0
            )
        }
    }

    private fun updateSlideUI(currentSlideIndex: Int) {
        surveyProgressBar?.updateProgress(currentSlideIndex, slideCount)

        if (ViewUtils.isTablet()) {
            setUpTabletView()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView and before any use of the injected fields or the view
        // model.
        AutoList.getApp().component.inject(this)
        setContentView(R.layout.activity_welcome_survey)

        findViewById<TextView>(R.id.skipSurveyTextView).setOnClickListener {
            finishAndLaunchSrp()
        }

        surveyProgressBar = findViewById(R.id.surveyProgressBar)
        setNavGraph()
        slideInFromRight()

        setFragmentResultListeners()
        surveyViewModel.surveyExperience = SurveyExperience.HomeOnboarding

        // Each new slide index redraws the progress out of slideCount and, on tablets, re-pads the
        // current screen.
        surveyViewModel.progressLiveData.observe(this) {
            updateSlideUI(it)
        }
    }

    companion object {
        var showSearchResultsModalAfterSurvey = false

        fun openAndHandleVOCInfoDialog(fragmentManager: FragmentManager, lifecycleOwner: LifecycleOwner, onOkClick: () -> Unit) {
            // The listener is registered before the dialog is shown and is tied to lifecycleOwner.
            // Its key matches setRequestKey below, so this listener receives the dialog's result.
            fragmentManager.setFragmentResultListener(
                "info_do_later_request_key",
                lifecycleOwner
            ) { _, bundle ->
                if (AutolistAlertDialog.getSelectedButton(bundle) == SelectedAlertButton.Positive) {
                    onOkClick()
                }
            }
            with(AutolistAlertDialog.Builder()) {
                setTitle(R.string.trade_in_info_dialog_title)
                setBody(R.string.trade_in_info_dialog_subtitle)
                setOptionalView(R.layout.do_later)
                setPositiveButtonText(R.string.ok)
                hideNegativeButton()
                setRequestKey("info_do_later_request_key")
            }.build().show(fragmentManager, "dialog")
        }
    }
}

/*
 * Runs a guided search survey whose slides are fragments in a navigation host, all sharing one
 * SurveyViewModel that holds the search query and reports progress. onCreate injects dependencies,
 * picks the navigation graph and start slide, and observes the view model's progress and
 * over-filtering LiveData to update the progress bar, close button and dialogs. Dialog choices
 * return through fragment result listeners keyed by request keys. Continuing past the
 * over-filtering dialog sets a flag, starting over keeps only the location in the query and
 * restarts navigation, and confirming exit finishes. A "surveyFinish" result closes the activity
 * and opens search results built from the view model's query.
 */
package com.valrilor.autolist.guidedsearch

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.api.SearchParams
import com.valrilor.autolist.baseactivities.BaseActivity
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.core.analytics.events.PageViewEvent
import com.valrilor.autolist.fragments.dialogs.AutolistAlertDialog
import com.valrilor.autolist.fragments.dialogs.SelectedAlertButton
import com.valrilor.autolist.onboarding.SurveyExperience
import com.valrilor.autolist.onboarding.SurveyViewModel
import com.valrilor.autolist.onboarding.SurveyViewModelFactory
import com.valrilor.autolist.searchresults.SrpActivity
import com.valrilor.autolist.utils.Query
import com.valrilor.autolist.utils.ViewUtils
import com.valrilor.autolist.utils.location.LocationUtils
import com.valrilor.autolist.views.surveyviews.SurveyProgressBar
import javax.inject.Inject

class GuidedSearchActivity : BaseActivity() {
    @Inject
    lateinit var surveyViewModelFactory: SurveyViewModelFactory

    /**
     * The factory is a lateinit injected field, so touching this view model before the inject call
     * in onCreate throws UninitializedPropertyAccessException.
     */
    private val surveyViewModel: SurveyViewModel by viewModels { surveyViewModelFactory }

    @Inject
    lateinit var locationUtils: LocationUtils

    private lateinit var surveyProgressBar: SurveyProgressBar
    private lateinit var closeButton: ImageView
    /**
     * Total number of survey slides, used as the progress bar's denominator after subtracting
     * slidesRemoved.
     */
    private val slideCount = 10
    /**
     * Set only by changeStartDestination: 2 when a last search address is known, 1 otherwise. It
     * stays 0 when the nav graph is set without it.
     */
    private var slidesRemoved = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setNavGraph, which reads locationUtils and surveyViewModel.
        AutoList.getApp().component.inject(this)
        setContentView(R.layout.activity_guided_search)

        if (ViewUtils.isTablet()) setUpTabletView()

        surveyProgressBar = findViewById(R.id.surveyProgressBar)
        closeButton = findViewById(R.id.closeButton)

        setCloseButtonClickListener()

        // A missing extra becomes an empty string, which is later passed to
        // updateSearchResultCount as the source page.
        val originatingPage = intent.getStringExtra("originatingPage") ?: ""

        setNavGraph(originatingPage)

        slideInFromRight()

        createSurveyFinishListener()

        surveyViewModel.surveyExperience = SurveyExperience.GuidedSearch

        // currentFragment is read when each progress value arrives, not when the observer is
        // registered.
        surveyViewModel.progressLiveData.observe(this) { progress ->
            updateSlideUI(progress, surveyViewModel.currentFragment)
        }

        surveyViewModel.isOverFilteredLiveData.observe(this) { isOverfiltered ->
            showOverFilteringDialog(isOverfiltered)
        }

        supportFragmentManager.setFragmentResultListener(
            "over_filtering_dialog",
            this
        ) { _, bundle ->
            handleOverFilteringDialogSelection(bundle)
        }
    }


    /**
     * Negative means continue and only sets the acceptance flag. Positive resets the query and
     * restarts the slides. Cancelled does nothing.
     */
    private fun handleOverFilteringDialogSelection(bundle: Bundle) {
        val selectedButton = AutolistAlertDialog.getSelectedButton(bundle)
        when (selectedButton) {
            SelectedAlertButton.Negative -> {
                analytics.trackEvent(
                    EngagementEvent(
                        "overfiltering_dialog",
                        "guided_search_survey",
                        "continue_tap"
                    )
                )
                surveyViewModel.overFilteringAccepted = true
            }

            SelectedAlertButton.Positive -> {
                analytics.trackEvent(
                    EngagementEvent(
                        "overfiltering_dialog",
                        "guided_search_survey",
                        "start_over_tap"
                    )
                )

                resetGuidedSearch()

                val navHostFragment =
                    supportFragmentManager.findFragmentById(R.id.survey_nav_host_fragment)
                val navController = navHostFragment?.findNavController()
                navController?.navigate(R.id.action_restart)
            }

            SelectedAlertButton.Cancelled -> {}
        }
    }

    /**
     * Builds a fresh Query carrying only location, latitude and longitude, so radius and every
     * survey filter are dropped, then refreshes the result count. It also clears the acceptance
     * flag.
     */
    private fun resetGuidedSearch() {
        surveyViewModel.overFilteringAccepted = false
        val currentQuery = surveyViewModel.query
        val query = Query()
        query.setParam(SearchParams.LOCATION, currentQuery.getParamValue(SearchParams.LOCATION))
        query.setParam(
            SearchParams.LATITUDE,
            currentQuery.getParamValue(SearchParams.LATITUDE)
        )
        query.setParam(
            SearchParams.LONGITUDE,
            currentQuery.getParamValue(SearchParams.LONGITUDE)
        )
        surveyViewModel.query = query
        surveyViewModel.updateSearchResultCount(
            "overfiltering_dialog",
            "guided_search_survey"
        )
    }

    private fun setCloseButtonClickListener() {
        // Looks up the button by id again, and the safe call skips attaching the listener if the
        // view is absent.
        val closeButton = findViewById<ImageView>(R.id.closeButton)

        closeButton?.setOnClickListener {
            analytics.trackEvent(
                EngagementEvent(
                    surveyViewModel.currentSourcePage,
                    "guided_search_survey",
                    "close_tap"
                )
            )
            confirmSurveyExit()
        }
    }

    private fun confirmSurveyExit() {
        // Registered on every close tap, just before the dialog is shown. A newer listener for the
        // same key replaces the earlier one, so only one handles the result.
        supportFragmentManager.setFragmentResultListener(
            "guided_search_exit_request_key",
            this
        ) { _, bundle ->
            val selectedButton = bundle.getParcelable<SelectedAlertButton>("confirmed")
            // Any result other than Positive, including a missing value, is tracked as a cancel,
            // and the survey stays open.
            if (selectedButton == SelectedAlertButton.Positive) {
                analytics.trackEvent(
                    EngagementEvent(
                        "exit_confirmation",
                        "guided_search_survey",
                        "leave_tap"
                    )
                )

                finish()
            } else {
                analytics.trackEvent(
                    EngagementEvent(
                        "exit_confirmation",
                        "guided_search_survey",
                        "cancel_tap"
                    )
                )
            }
        }

        val exitConfirmDialog = AutolistAlertDialog.Builder()
            .setTitle(R.string.guided_search_exit_dialog_title)
            .setBody(R.string.guided_search_exit_dialog_subtitle)
            .setPositiveButtonText(R.string.exit_leave)
            .setNegativeButtonText(R.string.cancel)
            .setRequestKey("guided_search_exit_request_key")
            .build()

        exitConfirmDialog.show(supportFragmentManager, "guided_search_exit_confirmation")
    }

    private fun setNavGraph(originatingPage: String) {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.survey_nav_host_fragment)
        val navController = navHostFragment?.findNavController()

        // With the flag on, the start slide depends on whether a last search address exists.
        // Otherwise the default graph is used with an optional scroll target.
        if (featureFlagsManager.showSearchEnhancements) {
            changeStartDestination(navController, originatingPage)
        } else {
            // A value of -1 marks the extra as absent, and takeIf turns it into null so no start
            // arguments are passed. For example, an extra of 3 yields a bundle with
            // scroll_target=3.
            val animationScrollTarget =
                intent.getIntExtra("animation_scroll_target", -1)
                    .takeIf { it != -1 }
            val navOptions = animationScrollTarget?.let {
                Bundle().apply {
                    putInt("scroll_target", it)
                }
            }

            if (navController != null) {
                val graph = navController.navInflater.inflate(R.navigation.guided_search_nav_graph)
                navController.setGraph(graph, navOptions)
            }
        }
    }

    private fun changeStartDestination(navController: NavController?, originatingPage: String) {
        navController?.run {
            val navInflater = navController.navInflater
            val graph = navInflater.inflate(R.navigation.guided_search_nav_graph)

            // A known address seeds the shared query with its coordinates, the default radius and
            // its name, then refreshes the count before any slide shows.
            val location = locationUtils.getLastSearchAddress()
            if (location != null) {
                with(surveyViewModel.query) {
                    setParam(SearchParams.LATITUDE, location.latitude.toString())
                    setParam(SearchParams.LONGITUDE, location.longitude.toString())
                    setParam(SearchParams.RADIUS, SearchParams.RADIUS.defaultValue)
                    setParam(
                        SearchParams.LOCATION,
                        locationUtils.addressLocationName(location)
                    )
                }
                surveyViewModel.updateSearchResultCount(originatingPage, "guided_search_survey")
                slidesRemoved = 2

                // The location is already known, so start at the price slide
                graph.setStartDestination(R.id.fragmentSurveyPrice)
            } else {
                // The survey starts at the location slide, but one slide is still subtracted from
                // the progress.
                slidesRemoved = 1
                graph.setStartDestination(R.id.fragmentGuidedSearchLocation)
            }

            // Set the updated graph on the NavController
            navController.setGraph(graph, null)
        }
    }

    /**
     * finish() does not end this block, so the transition and the search results launch still run
     * after it.
     */
    private fun createSurveyFinishListener() {
        supportFragmentManager.setFragmentResultListener(
            "surveyFinish",
            this
        ) { _, _ ->
            finish()
            slideOutToLeft()
            launchSrpIntent()
        }
    }

    private fun launchSrpIntent() {
        val intent = Intent(this, SrpActivity::class.java)
        // The whole survey query is serialized into the intent's data URI for the search results
        // screen.
        intent.data = surveyViewModel.query.toUri()
        intent.putExtra("launched_by_guided_search_survey", true)
        startActivity(intent)
    }

    /**
     * Does nothing when false. Each true value shows a new dialog and logs a modal page view.
     */
    fun showOverFilteringDialog(isOverFiltered: Boolean) {
        if (isOverFiltered) {
            val dialog = AutolistAlertDialog.Builder()
                .setTitle(R.string.guided_search_over_filter_dialog_title)
                .setBody(R.string.guided_search_over_filter_dialog_body)
                .setPositiveButtonText(R.string.guided_search_over_filter_start_over)
                .setNegativeButtonText(R.string.guided_search_over_filter_continue)
                .setRequestKey("over_filtering_dialog")
                .alignButtonsVertically()
                .build()

            dialog.show(supportFragmentManager, "dialog")

            analytics.trackEvent(
                PageViewEvent(
                    surveyViewModel.currentSourcePage,
                    "modal_view",
                    mapOf("modal_name" to "overfiltering_dialog"),
                    "guided_search_survey"
                )
            )
        }
    }

    private fun updateSlideUI(currentProgress: Int, currentFragment: Fragment?) {
        // INVISIBLE rather than GONE keeps the bar's layout space at progress 0.
        if (currentProgress == 0) {
            surveyProgressBar.visibility = View.INVISIBLE
        } else {
            surveyProgressBar.visibility = View.VISIBLE
        }

        // Progress 10 equals slideCount, so the close button is hidden on the last slide.
        if (currentProgress == 10) {
            closeButton.visibility = View.INVISIBLE
        } else {
            closeButton.visibility = View.VISIBLE
        }

        // Both values are offset by the skipped slides. With progress 5 and 2 slides removed, the
        // bar shows 3 of 8.
        surveyProgressBar.updateProgress(currentProgress - slidesRemoved, slideCount - slidesRemoved)

        // Phones and the welcome slide keep their own padding. Only other tablet slides are inset.
        if (!ViewUtils.isTablet() || currentFragment is GuidedSearchWelcomeFragment) return

        // Insets are 15% of screen width and 12% of height. For example, a 1600-pixel-wide screen
        // gives 240 pixels on each side.
        val paddingHorizontal: Int = (resources.displayMetrics.widthPixels * 0.15).toInt()
        val paddingVertical: Int = (resources.displayMetrics.heightPixels * 0.12).toInt()

        currentFragment?.view?.setPadding(
            paddingHorizontal,
            paddingVertical,
            paddingHorizontal,
            paddingVertical
        )

        surveyProgressBar.setPadding(paddingHorizontal, 0, paddingHorizontal, 0)
    }

    private fun setUpTabletView() {
        // On tablets the window is stretched to the full display size in pixels.
        window.setLayout(
            resources.displayMetrics.widthPixels,
            resources.displayMetrics.heightPixels
        )
    }

    companion object
}

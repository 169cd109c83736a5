/*
 * Runs a multi-step survey as the pages of a non-swipeable pager, picking the slide set from the
 * "surveyType" extra and closing at once when no adapter matches. Each slide's answers are written
 * into one shared Query, and the current index is pushed on a back stack. The next index comes
 * from a pending skip target or else from the following slide, so setShouldSkipToSlide must run
 * before onNextSlide to take effect. Location slides register under a request code, and place
 * autocomplete results are routed back to them. Slide index, back stack and query survive
 * recreation through the saved state bundle, and the finished query is returned as the activity
 * result.
 */
package com.valrilor.autolist.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.os.BadParcelableException
import android.os.Bundle
import android.util.DisplayMetrics
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.DaggerAutoListComponent
import com.valrilor.autolist.R
import com.valrilor.autolist.adapters.SurveyAdapter
import com.valrilor.autolist.utils.FeatureFlagsManager
import com.valrilor.autolist.utils.Query
import com.valrilor.autolist.utils.location.LocationUtils
import com.valrilor.autolist.utils.location.exception.LocationAutocompleteException
import com.valrilor.autolist.views.LocationEntryView
import com.valrilor.autolist.views.surveyviews.HasLocationEntryView
import com.valrilor.autolist.views.surveyviews.LocationEntrySlide
import com.valrilor.autolist.views.surveyviews.SlideAddressProvider
import com.valrilor.autolist.views.surveyviews.SurveyProgressBar
import com.valrilor.autolist.views.surveyviews.SurveySlideParentView
import com.valrilor.autolist.views.surveyviews.UnswipeableViewPager
import com.valrilor.autolist.views.surveyviews.welcome.WelcomeSurvey
import com.valrilor.autolist.views.surveyviews.welcome.getLocationView
import com.valrilor.autolist.views.surveyviews.welcome.onLocationPermissionResult
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.AutocompleteActivity
import java.util.Stack
import javax.inject.Inject
import timber.log.Timber

class SurveyCoordinatorActivity : BaseActivity(), SurveySlideParentView.OnSlideChangeListener,
        HasLocationEntryView, SlideAddressProvider {
    private lateinit var adapter: SurveyAdapter
    /**
     * Pending jump target set by setShouldSkipToSlide; the next onNextSlide uses it once and then
     * clears it.
     */
    private var nextSlide: Int? = null
    private var currentSlide: Int = 0
    private var numberOfSlides: Int = 0
    @Inject lateinit var locationUtils: LocationUtils
    @Inject lateinit var featureFlagsManager: FeatureFlagsManager
    /**
     * Indices of slides that were left by moving forward, so back presses revisit them in reverse
     * order.
     */
    var surveyBackStack: Stack<Int> = Stack()

    /**
     * Location slides keyed by the request code they use for autocomplete, which registerSlide
     * sets to the slide position; a second registration for the same position replaces the first.
     */
    private val locationSlides: MutableMap<Int, LocationEntrySlide> = mutableMapOf()
    var surveyType: String? = null
        private set

    lateinit var dataQuery: Query

    /**
     * Only "welcome" yields an adapter, built from the welcome survey's slides; any other value,
     * null included, gives null and makes onCreate finish. dataQuery must be assigned before this
     * is called.
     */
    fun getAdapterForSurveyType(surveyType: String?): SurveyAdapter? {
        val surveyAdapter = if (surveyType == "welcome") {
            val welcomeActivitySurvey = WelcomeSurvey(this, dataQuery, locationUtils, featureFlagsManager)
            SurveyAdapter(this, this, welcomeActivitySurvey.slides)
        } else {
            null
        }
        return surveyAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (AutoList.app.component as DaggerAutoListComponent).inject(this)
        setContentView(R.layout.activity_survey_coordinator)
        // The launching intent's data seeds the query; a saved bundle replaces it further down.
        dataQuery = Query(intent.data)
        surveyType = intent.getStringExtra("surveyType")
        val surveyAdapter = getAdapterForSurveyType(surveyType)
        // For an unknown survey type the activity closes without calling setResult, so the caller
        // receives the default cancelled result.
        if (surveyAdapter == null) {
            finish()
            return
        }
        adapter = surveyAdapter
        val viewPager = findViewById<UnswipeableViewPager>(R.id.surveyViewPager)
        viewPager.adapter = adapter
        this.numberOfSlides = adapter.slides.size
        if (savedInstanceState != null) {
            currentSlide = savedInstanceState.getInt("currentSlide")
            // The stack is saved bottom to top, so pushing each element in array order rebuilds
            // the same order.
            savedInstanceState.getIntArray("surveyBackStack")?.forEach { surveyBackStack.push(it) }
            updateState(currentSlide)
            // Asserted non-null because onSaveInstanceState always writes this key.
            dataQuery = savedInstanceState.getParcelable<Query>("dataQuery")!!
        } else {
            updateState(0)
        }
        slideInFromRight()
    }

    override fun onNextSlide(surveyData: Map<String, String>) {
        // Pushed before advancing so onBackPressed returns to the slide just completed, even when
        // a skip jumps ahead.
        surveyBackStack.push(currentSlide)
        surveyData.forEach {
            dataQuery.setParam(it.key, it.value)
        }
        // We store the query parameter in the activity

        when {
            // A skip target wins over linear advance.
            nextSlide != null -> {
                currentSlide = nextSlide!!
                updateState(currentSlide)
                nextSlide = null
            }
            // With 4 slides, index 2 moves to 3; at index 3 the check 3 < 3 fails and the survey
            // finishes. After an "end_survey" skip, currentSlide equals numberOfSlides, so this
            // check also fails.
            currentSlide < numberOfSlides - 1 -> {
                currentSlide += 1
                updateState(currentSlide)
            }
            else -> {
                // We're on the last slide.
                // Flag the auth modal to be shown once the survey is done
                showAuthModalAfterSurvey = true
                finishSurvey()
            }
        }
    }

    /**
     * Finish the survey and return the data
     */
    fun finishSurvey() {
        // The caller reads the filled query from the "dataQuery" extra of an OK result.
        val data = Intent()
        data.putExtra("dataQuery", dataQuery)
        setResult(Activity.RESULT_OK, data)
        finish()
        slideOutToLeft()
    }

    /**
     * Handle the activity result for the Places API callback
     */
    @SuppressLint("Deprecation")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Check that this is a place autocomplete intent and is mapped to a slide
        if (data != null && locationSlides.keys.contains(requestCode)) {
            // Match the result code with the action that needs to be performed
            when (resultCode) {
                // A registered slide gets the address parsed from the Places intent; result codes
                // other than OK and error, such as a cancel, leave the slide unchanged.
                Activity.RESULT_OK -> {
                    val slide = locationSlides[requestCode]
                    val address = locationUtils.getAddressFromPlacesIntent(data)
                    slide?.setAddress(address)
                }
                AutocompleteActivity.RESULT_ERROR -> {
                    val slide = locationSlides[requestCode]
                    // Clears the slide's address, then logs the Places status as a non-fatal
                    // exception.
                    slide?.setAddress(null)
                    val status = Autocomplete.getStatusFromIntent(data)
                    crashlytics.recordException(LocationAutocompleteException(status))
                    Timber.d(status.statusMessage)
                }
            }
        } else {
            // Let parent activity handle request when address search is not triggered
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Only request code 2 is handled, and the outcome is passed to the location slide
            // through the adapter.
            2 -> {
                // First we test whether our activity is in the "safe" callback zone
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                    // Pass the permission result on to the location slide
                    if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        // Only the first grant entry is checked; an empty result array counts as a
                        // denial.
                        adapter.onLocationPermissionResult(true)
                    } else {
                        adapter.onLocationPermissionResult(false)
                    }
                }
            }
        }
    }

    /**
     * Go back to the previous slide, or leave the survey when there is none
     */
    override fun onBackPressed() {
        // At slide 0, or with nothing to pop, the press falls through to the default behaviour,
        // which leaves the activity with a rightward transition.
        if (currentSlide > 0 && !surveyBackStack.isEmpty()) {
            currentSlide = surveyBackStack.pop()
            updateState(currentSlide)
        } else {
            super.onBackPressed()
            slideOutToRight()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These are the same keys that onCreate reads back.
        outState.putInt("currentSlide", currentSlide)
        outState.putIntArray("surveyBackStack", surveyBackStack.toIntArray())
        outState.putParcelable("dataQuery", dataQuery)
    }

    /**
     * Resize the activity window by the configured width and height percentages
     */
    override fun onStart() {
        super.onStart()
        val displayMetrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        // The integer resources are percentages: 80 becomes 0.8, which on a 2000-pixel-tall
        // display gives a 1600-pixel window height.
        val heightPercent = resources.getInteger(R.integer.survey_activity_height_multiplier_percent).toDouble() / 100
        val widthPercent = resources.getInteger(R.integer.survey_activity_width_multiplier_percent).toDouble() / 100
        // At 100 percent in both directions the window layout is left untouched.
        if (heightPercent != 1.0 || widthPercent != 1.0) {
            window?.setLayout((widthPercent * displayMetrics.widthPixels).toInt(),
                    (heightPercent * displayMetrics.heightPixels).toInt())
        }
    }

    /**
     * Moves the pager with animation and reports the index and total to the progress bar; every
     * slide change goes through here, including restore.
     */
    fun updateState(slideIndex: Int) {
        findViewById<UnswipeableViewPager>(R.id.surveyViewPager).setCurrentItem(slideIndex, true)
        findViewById<SurveyProgressBar>(R.id.surveyProgressBar).updateProgress(slideIndex, numberOfSlides)
    }

    override fun registerSlide(position: Int, slide: LocationEntrySlide) {
        locationSlides[position] = slide
    }

    /**
     * Delegates to the welcome survey extension that finds the location view among the adapter's
     * slides.
     */
    override val locationView: LocationEntryView
        get(): LocationEntryView {
            return getLocationView(adapter)
        }

    /**
     * Returns false after logging when building or launching the autocomplete intent throws either
     * caught exception; on success the request code comes back in onActivityResult.
     */
    override fun startPlaceAutoCompleteActivity(requestCode: Int, typeFilter: TypeFilter): Boolean {
        var started = false
        try {
            val intent = locationUtils.defaultAutocompleteIntentBuilder
                    .setTypeFilter(typeFilter)
                    .build(this)
            startActivityForResult(intent, requestCode)
            started = true
        } catch (e: BadParcelableException) {
            crashlytics.recordException(e)
        } catch (e: ActivityNotFoundException) {
            crashlytics.recordException(e)
        }
        return started
    }

    override fun setShouldSkipToSlide(shouldSkipToSlide: String?) {
        var nextSlideIndex: Int? = null
        // "end_survey" leaves nextSlide null and parks currentSlide one past the last index, so
        // the next onNextSlide finishes; with 5 slides, currentSlide becomes 5 and 5 < 4 fails.
        if (shouldSkipToSlide == "end_survey") {
            currentSlide = numberOfSlides
        } else if (shouldSkipToSlide != null) {
            // Any other value targets the first slide whose layout type matches it; null clears a
            // pending skip.
            nextSlideIndex = adapter.slides.indexOfFirst {
                it.getLayout().slideType == shouldSkipToSlide
            }
        }
        nextSlide = nextSlideIndex
    }

    /**
     * Show the given dialog unless a dialog of the same class is already
     * visible under the given tag
     */
    fun launchDialog(dialog: DialogFragment, tag: String) {
        try {
            val existing = supportFragmentManager.findFragmentByTag(tag)
            // Shows the dialog when nothing is under the tag, when the existing one is hidden, or
            // when it is of another class.
            if (existing == null
                    || !existing.isVisible
                    || existing.javaClass != dialog.javaClass) {
                dialog.show(supportFragmentManager, tag)
            }
        } catch (e: IllegalStateException) {
            // We create an exception and log it
            val msg = "skipped launching ${dialog.javaClass.simpleName} because SurveyCoordinatorActivity is stopped"
            // An IllegalStateException from the fragment manager is logged as a non-fatal
            // throwable instead of crashing.
            crashlytics.recordException(Throwable(msg))
        }
    }

    companion object {
        /**
         * These flags outlive the activity instance; the auth flag is raised only when the last
         * slide completes, and the search-results flag is never set here.
         */
        var showAuthModalAfterSurvey = false
        var showSearchResultsModalAfterSurvey = false
    }
}

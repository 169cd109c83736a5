/*
 * Runs a multi-slide survey in a pager that cannot be swiped and drives navigation itself. Slides
 * report answers through onNextSlide, which copies them into dataQuery, pushes the current index
 * onto surveyBackStack and moves to a pending jump target or the next index. After the last slide
 * it returns dataQuery as the result. The back callback pops that stack instead of leaving the
 * screen until it is empty. onCreate builds the adapter from the surveyType extra and finishes at
 * once for unknown types. Location slides register here to receive permission and
 * place-autocomplete results.
 */
package com.valrilor.autolist.onboarding


import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.BadParcelableException
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater

import androidx.activity.result.ActivityResult
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.DialogFragment

import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.adapters.SurveyAdapter
import com.valrilor.autolist.baseactivities.BaseActivity
import com.valrilor.autolist.core.analytics.EventsLogger
import com.valrilor.autolist.databinding.ActivitySurveyCoordinatorBinding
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
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.AutocompleteActivity

import androidx.activity.result.contract.ActivityResultContracts
import timber.log.Timber

import java.util.Stack

import javax.inject.Inject

// This class coordinates the behavior of the survey flow, which comprises multiple slides

class SurveyCoordinatorActivity :
  BaseActivity(),
  SurveySlideParentView.OnSlideChangeListener,
  HasLocationEntryView, SlideAddressProvider {
  /**
   * Copied from adapter.slides.size in onCreate; onNextSlide finishes the survey once currentSlide
   * reaches numberOfSlides - 1.
   */
  private var numberOfSlides = 0
  private var currentSlide = 0
  /**
   * One-shot jump target set by setShouldSkipToSlide; onNextSlide uses it in place of stepping by
   * one, then clears it.
   */
  private var nextSlide: Int? = null
  var surveyType: String? = null
    private set
  private lateinit var dataQuery: Query

  private lateinit var surveyViewPager: UnswipeableViewPager
  private lateinit var surveyProgressBar: SurveyProgressBar
  private lateinit var adapter: SurveyAdapter
  /**
   * Holds the indices of slides left through onNextSlide, so back returns to the slide actually
   * visited before, even after a jump.
   */
  private var surveyBackStack = Stack<Int>()

  @Inject
  lateinit var locationUtils: LocationUtils

  @Inject
  lateinit var featureFlagsManager: FeatureFlagsManager

  /**
   * Set by registerLocationSlide; permission and autocomplete results are forwarded to it and
   * dropped while it is null.
   */
  private var locationSlide: LocationEntrySlide? = null

  private val locationPermissionResultLauncher =
    registerForActivityResult(
      ActivityResultContracts.RequestMultiplePermissions(),
    ) { result -> handleLocationPermissionResult(result) }

  private val locationInputActivityResultLauncher =
    registerForActivityResult(
      ActivityResultContracts.StartActivityForResult(),
    ) { result -> handleLocationInputResult(result) }

  private val onBackPressedCallback =
    object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        if (currentSlide <= 0 || surveyBackStack.isEmpty()) {
          // If back is clicked on the first slide, or the back stack is empty, trigger back
          // onBackPressed
          isEnabled = false
          onBackPressedDispatcher.onBackPressed()
          slideOutToRight()
        } else {
          // Otherwise, pop back stack
          currentSlide = surveyBackStack.pop()
          updateState(currentSlide)
        }
      }
    }

  /**
   * Only "welcome" yields an adapter; any other value, including null, gives null. Reads
   * dataQuery, so it must run after onCreate assigns it.
   */
  private fun getAdapterForSurveyType(surveyType: String?): SurveyAdapter? =
    when (surveyType) {
      "welcome" -> SurveyAdapter(this, this, WelcomeSurvey(this, dataQuery, locationUtils, featureFlagsManager).slides)
      else -> null
    }

  private fun finishSurvey() {
    val intent = Intent()

    // The accumulated query goes back to the caller under the same key used for saved state.
    intent.putExtra("dataQuery", dataQuery)
    setResult(Activity.RESULT_OK, intent)

    // Mark user as seen the survey
    userManager.setSurveyCompletion()
    finish()

    // Exit activity right to left
    slideOutToLeft()
  }

  private fun inflateAndSetView() {
    val binding = ActivitySurveyCoordinatorBinding.inflate(LayoutInflater.from(this))
    surveyProgressBar = binding.surveyProgressBar
    surveyViewPager = binding.surveyViewPager

    setContentView(binding.root)
  }

  private fun handleLocationInputResult(result: ActivityResult) {
    // Nothing happens when result.data is null. Any result code other than the two below also leaves
    // the slide unchanged.
    if (result.data != null) {
      when (result.resultCode) {
        Activity.RESULT_OK -> {
          // The !! holds because the enclosing check already ruled out null data.
          val address = locationUtils.getAddressFromPlacesIntent(result.data!!)
          locationSlide?.setAddress(address)
        }
        AutocompleteActivity.RESULT_ERROR -> {
          locationSlide?.setAddress(null)
          val status = Autocomplete.getStatusFromIntent(result.data!!)

          crashlytics.recordException(LocationAutocompleteException(status))

          Timber.d(status.statusMessage)
        }
      }
    }
  }

  private fun handleLocationPermissionResult(result: Map<String, Boolean>) {
    // Either permission being granted counts as success; a key missing from the map compares as
    // not true.
    if (result[Manifest.permission.ACCESS_COARSE_LOCATION] == true ||
      result[Manifest.permission.ACCESS_FINE_LOCATION] == true
    ) {
      locationSlide?.onLocationPermissionResult(true)
    } else {
      locationSlide?.onLocationPermissionResult(false)
    }
  }

  private fun updateState(position: Int) {
    // Back, forward and restore all move through here, so pager and progress bar stay in step.
    surveyViewPager.setCurrentItem(position, true)
    surveyProgressBar.updateProgress(position, numberOfSlides)
  }

  fun launchDialog(
    dialog: DialogFragment,
    tag: String,
  ) {
    try {
      val existingFragment = supportFragmentManager.findFragmentByTag(tag)
      // Shows the dialog unless a visible fragment of the same class already holds this tag, so
      // repeated calls don't stack duplicates.
      if (existingFragment == null || !existingFragment.isVisible || existingFragment.javaClass != dialog.javaClass) {
        dialog.show(supportFragmentManager, tag)
      }
    } catch (e: IllegalStateException) {
      // show throws IllegalStateException once the activity's state is saved; the dialog is then
      // dropped and only logged.
      crashlytics.recordException(Throwable("skipped launching ${dialog.javaClass.simpleName} because SurveyCoordinatorActivity is stopped"))
    }
  }

  /* OnSlideChangeListener implementation */
  override fun onNextSlide(surveyData: Map<String, String>) {
    // Add current slide to back stack for back navigation
    surveyBackStack.push(currentSlide)

    // Set appropriate search params
    surveyData.entries.forEach {
      dataQuery.setParam(it.key, it.value)
    }

    // A pending jump wins over the normal step and is cleared after use, so the next answer steps
    // by one again. The return leaves onNextSlide, not just the let block.
    nextSlide?.let {
      currentSlide = it
      updateState(currentSlide)
      nextSlide = null
      return
    }

    // With 4 slides, answers on indices 0 to 2 advance; an answer on index 3 sets the auth flag
    // and finishes.
    if (currentSlide < (numberOfSlides - 1)) {
      currentSlide += 1
      updateState(currentSlide)
    } else {
      // Set only on this natural end, not when a slide calls onFinishSurvey directly.
      showAuthModalAfterSurvey = true
      finishSurvey()
    }
  }

  override fun onFinishSurvey() {
    finishSurvey()
  }

  /**
   * Sends direct back calls through the dispatcher so onBackPressedCallback handles them too.
   */
  override fun onBackPressed() {
    onBackPressedDispatcher.onBackPressed()
  }

  /* Lifecycle Methods */
  override fun onCreate(instanceState: Bundle?) {
    super.onCreate(instanceState)
    // Tied to this activity's lifecycle, so the callback is removed when the activity is
    // destroyed.
    onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    // Injection must precede the adapter build, which passes locationUtils and featureFlagsManager
    // into WelcomeSurvey.
    AutoList.getApp().component.inject(this)

    inflateAndSetView()

    // dataQuery must exist before getAdapterForSurveyType, which hands it to the survey.
    dataQuery = Query(intent.data)
    surveyType = intent.getStringExtra("surveyType")

    // For an unknown survey type, finish and skip the rest of onCreate.
    adapter = getAdapterForSurveyType(surveyType) ?: run {
      finish()
      return
    }
    surveyViewPager.setAdapter(adapter)
    numberOfSlides = adapter.slides.size

    // Restores the position and query from onSaveInstanceState. nextSlide and the back stack are
    // not saved, so back from a restored slide leaves the survey.
    if (instanceState != null) {
      currentSlide = instanceState.getInt("currentSlide")
      updateState(currentSlide)
      dataQuery = instanceState.getParcelable("dataQuery")!!
    } else {
      updateState(0)
    }

    slideInFromRight()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.run {
      // Keys must match those read in onCreate.
      putInt("currentSlide", currentSlide)
      putParcelable("dataQuery", dataQuery)
    }
  }

  override fun onStart() {
    super.onStart()

    // Handle variable survey screen sizing
    val dm = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(dm)

    // Resource values are percentages. Width 80 and height 90 on a 1080x2000 display give an
    // 864x1800 window; 100 for both keeps the default size.
    val heightMultiplier = resources.getInteger(R.integer.survey_activity_height_multiplier_percent) / 100.0
    val widthMultiplier = resources.getInteger(R.integer.survey_activity_width_multiplier_percent) / 100.0

    if (heightMultiplier == 1.0 && widthMultiplier == 1.0) {
      return
    }

    val windowParameters = window ?: return
    windowParameters.setLayout(
      (dm.widthPixels * widthMultiplier).toInt(),
      (dm.heightPixels * heightMultiplier).toInt(),
    )
  }

  /* HasLocationEntryView implementation */
  override fun getLocationView(): LocationEntryView? = adapter.getLocationView()

  override fun requestLocationPermission() {
    val locationPermissions =
      arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
      )
    EventsLogger.logPermissionsRequested(locationPermissions)
    // Coarse and fine are requested together; the outcome arrives in
    // handleLocationPermissionResult.
    locationPermissionResultLauncher.launch(locationPermissions)
  }

  override fun registerLocationSlide(slide: LocationEntrySlide) {
    locationSlide = slide
    // Without lat/lon already in the query, the newly registered slide is reset to no address.
    if (!dataQuery.hasLatLonParams()) {
      locationSlide?.setAddress(null)
    }
  }

  /**
   * Returns false after recording the exception when the autocomplete intent cannot be built or
   * launched. True only means the launch was issued; the chosen place arrives later in
   * handleLocationInputResult.
   */
  override fun startPlaceAutoCompleteActivity(): Boolean {
    try {
      val intent = locationUtils.getDefaultAutocompleteIntentBuilder().build(this)
      locationInputActivityResultLauncher.launch(intent)
      return true
    } catch (e: BadParcelableException) {
      crashlytics.recordException(e)
    } catch (e: ActivityNotFoundException) {
      crashlytics.recordException(e)
    }
    return false
  }

  fun setShouldSkipToSlide(type: String?) {
    if (type == "end_survey") {
      // currentSlide equal to numberOfSlides fails the index check in onNextSlide, so the next
      // answer finishes the survey.
      currentSlide = numberOfSlides
      nextSlide = null
    } else {
      // Index of the first slide of the given type, or -1 when none matches
      nextSlide =
        type?.let { slideType ->
          adapter.slides
            .indexOfFirst {
              it.layout.slideType == slideType
            }
        }
    }
  }

  /**
   * Process-wide flags held in the companion, so they outlive this activity; onNextSlide sets
   * showAuthModalAfterSurvey on normal completion.
   */
  companion object {
    var showAuthModalAfterSurvey: Boolean = false
    var showSearchResultsModalAfterSurvey: Boolean = false
  }
}

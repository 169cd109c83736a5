/*
 * Holds the shared state of a multi-step survey: each shown slide reports itself, and
 * progressLiveData gets a step number from one of three mappings (guided search fragments,
 * onboarding fragments, or v2 navigation destination ids). The search query lives in the
 * SavedStateHandle. updateSearchResultCount fetches a result count for that query in the
 * background and publishes -1 while loading. checkAndPerformNavigation reads that count and, on
 * zero results, blocks forward navigation until overFilteringAccepted is set, raising
 * isOverFilteredLiveData instead. Exit and login events go out through surveyEventState.
 */
package com.valrilor.autolist.onboarding

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valrilor.autolist.R
import com.valrilor.autolist.api.SearchParams
import com.valrilor.autolist.clean.domain.search.SearchResultCountUseCase
import com.valrilor.autolist.guidedsearch.GuidedSearchLocationFragment
import com.valrilor.autolist.guidedsearch.GuidedSearchMileageFragment
import com.valrilor.autolist.guidedsearch.SurveyDrivetrainFragment
import com.valrilor.autolist.guidedsearch.SurveyFuelTypeFragment
import com.valrilor.autolist.guidedsearch.SurveySortResultsFragment
import com.valrilor.autolist.guidedsearch.SurveyTransmissionFragment
import com.valrilor.autolist.utils.LocalStorage
import com.valrilor.autolist.utils.Query
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

class SurveyViewModel(
    private val searchResultCountUseCase: SearchResultCountUseCase,
    private val storage: LocalStorage,
    private val savedStateHandle: SavedStateHandle,
    private val coroutineContext: CoroutineContext = Dispatchers.Default,
) : ViewModel() {
    sealed class SurveyEventState {
        data class LoginCompleted(val result: String) : SurveyEventState()
        data class SurveyExited(val wasCompleted: Boolean) : SurveyEventState()
    }

    var isBuyingPowerFlow: Boolean = false
    var overFilteringAccepted: Boolean = false
    var currentFragment: Fragment? = null
    private var resultCountFetchJob: Job? = null
    /**
     * -1 means the count is unknown or still loading, and since it is not 0,
     * checkAndPerformNavigation lets navigation through while a fetch is pending.
     */
    private val mutableSearchResultCountLiveData = MutableLiveData(-1)
    val searchResultCountLiveData: LiveData<Int> = mutableSearchResultCountLiveData
    private val mutableProgressLiveData = MutableLiveData<Int>()
    val progressLiveData: LiveData<Int> = mutableProgressLiveData
    private val mutableIsOverFiltered = MutableLiveData(false)
    val isOverFilteredLiveData: LiveData<Boolean> = mutableIsOverFiltered

    var currentSourcePage = ""
    /**
     * The setter writes through to the query's SORT param, but a property initializer assigns the
     * backing field directly, so "unset" is never written into the query.
     */
    var selectedSortType: String? = "unset"
        set(value) {
            field = value
            query.setParam(SearchParams.SORT, value)
        }

    private val mutableSurveyEventState = MutableLiveData<SurveyEventState?>(null)
    val surveyEventState: LiveData<SurveyEventState?> = mutableSurveyEventState

    var surveyExperience: SurveyExperience = SurveyExperience.GuidedSearch

    // Stored in the saved state handle; a fresh query is created and stored on first access.
    var query: Query
        get() {
            // Every access goes through the handle, so callers always see the query last stored by
            // the setter or restored from saved state.
            var query = savedStateHandle.get<Query>("welcome_survey_view_model_query")
            if (query == null) {
                query = Query()
                savedStateHandle.set("welcome_survey_view_model_query", query)
            }
            return query
        }
        set(value) {
            savedStateHandle.set("welcome_survey_view_model_query", value)
        }

    /**
     * Steps count from 1, and any fragment not listed gives 0.
     */
    private fun getGuidedSearchFragmentNumber(fragment: Fragment): Int {
        return when (fragment) {
            is GuidedSearchLocationFragment -> 1
            is SurveyPriceFragment -> 2
            is SurveyBodyStylesFragment -> 3
            is SurveyYearFragment -> 4
            is SurveyFuelTypeFragment -> 5
            is GuidedSearchMileageFragment -> 6
            is SurveyTransmissionFragment -> 7
            is SurveyDrivetrainFragment -> 8
            is SurveySortResultsFragment -> 9
            else -> 0
        }
    }

    /**
     * Some slides share a step, so alternative branches show the same progress: body styles and
     * year both give 5, and budget calculator and price both give 8.
     */
    private fun getOnboardingFragmentNumber(fragment: Fragment): Int {
        return when (fragment) {
            is SurveyLocationFragment -> 1
            is SurveyExperienceFragment -> 2
            is SurveyPurchaseTimelineFragment -> 3
            is SurveyKnownMakeModelFragment -> 4
            is SurveyBodyStylesFragment -> 5
            is SurveyYearFragment -> 5
            is SurveyFuelTypeFragment -> 6
            is SurveyKnownBudgetFragment -> 7
            is SurveyBudgetCalculatorFragment -> 8
            is SurveyPriceFragment -> 8
            is SurveyFinancingFragment -> 9
            is SurveyHaveTradeInFragment -> 10
            is SurveyTradeInInfoFragment -> 11
            is SurveyVOCFragment -> 12
            is SurveyEmailCaptureFragment -> 13
            is SurveyListimateFragment -> 14
            is SurveyBudgetEstimateFragment -> 15
            else -> 0
        }
    }

    /**
     * Unlike the other two mappings, this one starts at 0 for location and returns -1 for unknown
     * destinations.
     */
    private fun getV2OnboardingFragmentNumber(destinationId: Int): Int {
        return when (destinationId) {
            R.id.fragmentSurveyLocation -> 0
            R.id.fragmentMakeModelSearch -> 1
            R.id.fragmentPriceRange, R.id.fragmentSurveyBudgetCalculator -> 2
            R.id.fragmentBodyStyles -> 3
            R.id.fragmentSurveyYear -> 4
            R.id.fragmentSurveyFuelType -> 5
            R.id.fragmentSurveySummary -> 6
            else -> -1
        }
    }

    fun notifyLoginCompleted(result: String) {
        // postValue is needed because the coroutine runs on coroutineContext, which is
        // Dispatchers.Default unless overridden, not the main thread.
        viewModelScope.launch(coroutineContext) {
            mutableSurveyEventState.postValue(SurveyEventState.LoginCompleted(result))
        }
    }

    fun notifySurveyExited(surveyCompleted: Boolean) {
        if (surveyCompleted) {
            storage.markOnboardingCompleted()
        } else {
            storage.markOnboardingSkipped()
        }

        // This uses setValue rather than postValue, so notifySurveyExited must be called on the
        // main thread.
        mutableSurveyEventState.value = SurveyEventState.SurveyExited(surveyCompleted)
    }

    fun onGuidedSearchSlideShown(fragment: Fragment, sourcePage: String) {
        currentSourcePage = sourcePage
        currentFragment = fragment
        mutableProgressLiveData.value = getGuidedSearchFragmentNumber(fragment)
    }

    fun onSlideShown(fragment: Fragment, sourcePage: String) {
        currentSourcePage = sourcePage
        currentFragment = fragment
        mutableProgressLiveData.value = getOnboardingFragmentNumber(fragment)
    }

    fun onV2OnboardingSlideShown(destinationId: Int) {
        mutableProgressLiveData.value = getV2OnboardingFragmentNumber(destinationId)
    }

    fun updateSearchResultCount(sourcePage: String, feature: String) {
        // Cancels the previous fetch so that, if it honours cancellation, its older count is not
        // posted over the newer one.
        resultCountFetchJob?.cancel()
        // The reset is synchronous, so a navigation check made during the fetch does not act on
        // the previous query's count.
        mutableSearchResultCountLiveData.value = -1
        resultCountFetchJob = viewModelScope.launch(coroutineContext) {
            // The query is read when the coroutine runs, not when updateSearchResultCount is
            // called.
            val postValue = searchResultCountUseCase.getResultCount(query, sourcePage, feature)
            mutableSearchResultCountLiveData.postValue(postValue)
        }
    }

    // With zero results, navigation only happens once over-filtering was accepted.
    fun checkAndPerformNavigation(navigationFun: () -> Unit) {
        val searchResultCount = searchResultCountLiveData.value
        // Only a count of exactly 0 is gated: null, -1 while loading, or 5 all navigate straight
        // away.
        if (searchResultCount == null || searchResultCount != 0) {
            navigationFun()
            // Acceptance is cleared whenever a non-zero count lets navigation through, so a later
            // zero-result step must be accepted again.
            overFilteringAccepted = false
        } else if (overFilteringAccepted) {
            // Acceptance is not cleared here, so it carries over across consecutive zero-result
            // steps.
            navigationFun()
        } else {
            // Navigation is skipped. The caller is expected to observe this flag, set
            // overFilteringAccepted, and call again.
            mutableIsOverFiltered.value = true
        }
    }
}

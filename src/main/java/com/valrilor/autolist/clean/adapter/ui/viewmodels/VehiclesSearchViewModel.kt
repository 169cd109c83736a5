/*
 * Holds the state of a vehicle search results screen and runs the searches behind it. A new search
 * resets paging, cancels any running search and facet jobs, then starts a paged fetch and a
 * separate facet request whose result is discarded. A next-page request only starts another paged
 * fetch from the current page counter. Each paged fetch appends vehicles to searchResultVehicles,
 * logs analytics and publishes a Success or Failure view state. The stored last query drives the
 * filter pills, location edits and the query LiveData, and other methods handle guest sign-in with
 * a saved search and watching the user's captured vehicles.
 */
package com.valrilor.autolist.clean.adapter.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valrilor.autolist.ads.AdUxContext
import com.valrilor.autolist.ads.AdhesionAdStateManager
import com.valrilor.autolist.api.SearchParams
import com.valrilor.autolist.auth.GuestSignInUseCase
import com.valrilor.autolist.clean.adapter.ui.VehiclesSearchViewState
import com.valrilor.autolist.clean.adapter.web.ApiException
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.clean.domain.events.SrpEventEmitter
import com.valrilor.autolist.clean.domain.search.VehiclesSearchUseCase
import com.valrilor.autolist.core.analytics.SnowplowLogger
import com.valrilor.autolist.models.SearchResult
import com.valrilor.autolist.mygarage.api.GetUserVehiclesUseCase
import com.valrilor.autolist.searchalerts.SavedSearchesManager
import com.valrilor.autolist.utils.FeatureFlagsManager
import com.valrilor.autolist.utils.LocalStorage
import com.valrilor.autolist.utils.Query
import com.valrilor.autolist.utils.UserManager
import com.valrilor.autolist.utils.filters.FilterPillData.FilterPillInfo
import com.valrilor.autolist.utils.filters.FilterPillData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import java.util.UUID
import kotlin.coroutines.CoroutineContext

/**
 * coroutineContext defaults to Dispatchers.Default and is passed to the search and facet launches,
 * so a caller can supply a different context.
 */
class VehiclesSearchViewModel(
    private val vehiclesSearchUseCase: VehiclesSearchUseCase,
    private val getUserVehiclesUseCase: GetUserVehiclesUseCase,
    private val guestSignInUseCase: GuestSignInUseCase,
    private val adhesionAdStateManager: AdhesionAdStateManager,
    private val savedSearchesManager: SavedSearchesManager,
    private val storage: LocalStorage,
    private val featureFlagsManager: FeatureFlagsManager,
    private val snowplowLogger: SnowplowLogger,
    private val srpEventEmitter: SrpEventEmitter,
    private val coroutineContext: CoroutineContext = Dispatchers.Default,
) : ViewModel() {

    /**
     * Receives one Success or Failure per paged fetch, with the flag saying whether that fetch
     * began at page 1.
     */
    private val mutableSearchResultLiveData = MutableLiveData<VehiclesSearchViewState>()

    private val mutableSearchQueryLiveData = MutableLiveData<Query?>()

    /**
     * Gets a new random id each time a fetch logs its search criteria, so the id and that logged
     * event belong together.
     */
    private val mutableResultSetIdLiveData = MutableLiveData<String?>(null)
    /**
     * Gets a new random id at the start of every new search, but not when a next page is loaded.
     */
    private val mutableSearchUuidLiveData = MutableLiveData<String?>(null)

    private val mutableWasVehicleCapturedLiveData = MutableLiveData<Boolean>()

    private val filterPillData = FilterPillData()
    /**
     * Starts with the pills for an empty FilterPillData and no plus pill, until setLastSearchQuery
     * rebuilds it from a real query.
     */
    private val mutablePillConfigList = MutableLiveData<MutableList<FilterPillInfo?>>(
        filterPillData.getSortedFilterPillList(shouldAddPlusPill = false).toMutableList(),
    )

    val pillConfigList: LiveData<MutableList<FilterPillInfo?>> = mutablePillConfigList

    /**
     * Number of the next page to request; it is reset to 1 only by launchNewSearch and is
     * incremented once per fetched page.
     */
    var page = 1
    /**
     * Holds the vehicles of every page fetched for the current search, in fetch order; it is
     * cleared only when a fetch starts at page 1.
     */
    val searchResultVehicles = mutableListOf<Vehicle>()
    private var lastSearchQuery: Query? = null
    var lastSearchResult: SearchResult? = null

    /**
     * Sum of hitsCount over the fetched pages, compared with totalCount by hasFetchedAllVehicles.
     */
    var totalFetchedRecords = 0
    var searchJob: Job? = null
    var facetJob: Job? = null
    /**
     * Becomes true once the first-page loop decides to fetch another page, and is sent to
     * analytics as isSyncRefetch for the following fetches.
     */
    var isAutoAdvancePage = false

    private fun isFirstFetch(): Boolean {
        return page == 1
    }

    private fun launchNewSearch(query: Query, sourcePage: String, feature: String) {
        val uuid = UUID.randomUUID().toString()
        mutableSearchUuidLiveData.value = uuid
        // Stores query.clone() rather than the caller's instance, and rebuilds the filter pills
        // from it.
        setLastSearchQuery(query.clone())
        // The page must be reset before the launch below, so that performSearch sees a first fetch
        // and clears the old results.
        page = 1

        adhesionAdStateManager.clearAdClosedForContext(AdUxContext.SRP)

        // cancel previous Search Job and facet job, if still active
        searchJob?.cancel(CancellationException("new search launched"))
        facetJob?.cancel(CancellationException("new search launched"))

        // This launch is not awaited, so the method returns before any results arrive.
        searchJob = viewModelScope.launch(context = coroutineContext) {
            performSearch(query, sourcePage, feature)
        }

        // Facet search for the new query. We don't change LiveData with this result.
        facetJob = viewModelScope.launch(context = coroutineContext) {
            try {
                vehiclesSearchUseCase.search(
                    query = query,
                    page = 0,
                    sourcePage = sourcePage,
                    feature = feature,
                    includeFacets = true,
                )
            } catch (e: ApiException) {
                // Only ApiException is swallowed here; any other exception from the facet search
                // is not caught.
                return@launch
            }
        }
    }

    private suspend fun performSearch(query: Query, sourcePage: String, feature: String) {
        // Read once before the loop, because page++ inside the loop would otherwise make later
        // checks see a page that is not the first.
        val isFirstPage = isFirstFetch()
        try {
            if (isFirstPage) {
                searchResultVehicles.clear()
                totalFetchedRecords = 0
            }

            // Skips creating and logging a result set id only while the new onboarding flag is on
            // and that onboarding is not yet completed.
            if (!(featureFlagsManager.enableNewOnboarding && !storage.completedNewOnboardingExp)) {
                val resultSetId = UUID.randomUUID().toString()
                mutableResultSetIdLiveData.value = resultSetId
                // Runs in its own coroutine, so the search does not wait on the analytics call.
                viewModelScope.launch(Dispatchers.Default) {
                    snowplowLogger.logSrpCriteriaEvent(
                        resultSetId = resultSetId,
                        query = query,
                    )
                }
            }

            var currentSearchResult: SearchResult

            // Pagination:
            // For initial page (page=1) if results are under MIN_SYNCED_VEHICLES items
            // 1) we keep fetching next page, up to MAX_AUTO_ADVANCE_PAGE
            // 2) this fetch only happens for initial page
            isAutoAdvancePage = false
            var shouldFetchAdditionalPage: Boolean
            do {
                currentSearchResult = vehiclesSearchUseCase.search(
                    query = query,
                    page = page,
                    sourcePage = sourcePage,
                    feature = feature,
                )

                val lastPageFetched = currentSearchResult.vehicles

                // Analytics - log current search before incrementing page
                srpEventEmitter.logNewSearch(
                    newQuery = query,
                    isSyncRefetch = isAutoAdvancePage,
                    page = page,
                    resultsCount = currentSearchResult.hitsCount,
                    syncedResultsCount = lastPageFetched.size,
                )

                // At this point, we would have the search result, add to adapter list
                searchResultVehicles.addAll(lastPageFetched)
                totalFetchedRecords += currentSearchResult.hitsCount
                lastSearchResult = currentSearchResult

                // Example with 2 vehicles per page: after page 1 the list holds 2 and page is 2,
                // so the loop fetches again; after page 4 the list holds 8 and page is 5, which is
                // past MAX_AUTO_ADVANCE_PAGE, so the max-limit event is logged and the loop stops
                // after four fetches.
                page++
                val isBelowMaxAutoAdvancePage = page <= MAX_AUTO_ADVANCE_PAGE

                val adapterListCount = searchResultVehicles.size
                // Only a fetch that began at page 1 can auto-advance, and only while the list
                // holds fewer than MIN_SYNCED_VEHICLES and the total count is not yet reached.
                val shouldIncreasePageCount = isFirstPage &&
                    adapterListCount < MIN_SYNCED_VEHICLES &&
                    !hasFetchedAllVehicles()

                if (shouldIncreasePageCount) {
                    if (!isBelowMaxAutoAdvancePage) {
                        srpEventEmitter.logHitMaxLimitEvent(
                            resultCount = adapterListCount,
                            query = query,
                        )
                    }
                    isAutoAdvancePage = true
                }

                shouldFetchAdditionalPage = shouldIncreasePageCount && isBelowMaxAutoAdvancePage
            } while (shouldFetchAdditionalPage)

            // Success carries only the last fetched page's result; the full list is in
            // searchResultVehicles.
            mutableSearchResultLiveData.value = VehiclesSearchViewState.Success(
                searchResult = currentSearchResult,
                firstFetch = isFirstPage,
            )
        } catch (e: ApiException) {
            // Vehicles appended before the failing page stay in searchResultVehicles, and page
            // keeps the value it had reached.
            mutableSearchResultLiveData.value = VehiclesSearchViewState.Failure(isFirstPage)
        }
    }

    /**
     * Loading the next page neither resets page nor cancels the running jobs; it replaces the
     * searchJob reference and appends to the current list.
     */
    fun searchVehicles(query: Query, sourcePage: String, feature: String, loadNextPage: Boolean) {
        if (loadNextPage) {
            searchJob = viewModelScope.launch(context = coroutineContext) {
                performSearch(query, sourcePage, feature)
            }
        } else {
            launchNewSearch(query, sourcePage, feature)
        }
    }

    fun searchVehicles(query: Query, sourcePage: String, feature: String) {
        searchVehicles(query, sourcePage, feature, loadNextPage = false)
    }

    fun signInUserAndSaveSearch(
        email: String,
        fullName: String,
        sourcePage: String,
        feature: String,
        query: Query,
        enableEmails: Boolean,
    ) {
        // Maps the user's email choice to the subscription value passed to sign-in.
        val emailSubscription = if (enableEmails) {
            UserManager.EmailSubscription.SUBSCRIBE
        } else {
            UserManager.EmailSubscription.UNSUBSCRIBE
        }
        guestSignInUseCase.signInUser(
            email,
            fullName,
            sourcePage,
            feature,
            emailSubscription,
            null,
        )
        // The saved search is created in a coroutine started right after signInUser returns.
        viewModelScope.launch {
            savedSearchesManager.createSavedSearch(query, sourcePage)
        }
    }

    /**
     * Each call starts another collector in viewModelScope, which keeps updating the LiveData
     * until the scope is cleared.
     */
    fun watchForWasVehicleCapturedUpdates() {
        viewModelScope.launch {
            getUserVehiclesUseCase.retrieve()
                .catch {
                    // On error, treat it as no vehicle captured.
                    mutableWasVehicleCapturedLiveData.value = false
                }.collect { userVehicles ->
                    if (userVehicles.isEmpty()) {
                        // Any emitted list, empty or not, sets the flag, so later emissions
                        // override earlier ones.
                        mutableWasVehicleCapturedLiveData.value = false
                    } else {
                        mutableWasVehicleCapturedLiveData.value = true
                    }
                }
        }
    }

    val resultSetIdLiveData: LiveData<String?>
        get() = mutableResultSetIdLiveData

    val searchQueryLiveData: LiveData<Query?>
        get() = mutableSearchQueryLiveData

    /**
     * Example: page 3 with 40 vehicles in the list gives 40.
     */
    fun getSearchResultIndex(): Int {
        // Offset of the next page: the list already holds every page fetched
        return searchResultVehicles.size
    }

    fun getQueryWithUpdatedLocation(
        lat: String?,
        lon: String?,
        locationName: String?,
    ): Query? {
        // Edits a clone of the last query, or a new Query when no search has been stored.
        val currentSearchQuery = lastSearchQuery?.clone() ?: Query()
        val isLatitudeChanged = currentSearchQuery.setParam(SearchParams.LATITUDE, lat)
        val isLongitudeChanged = currentSearchQuery.setParam(SearchParams.LONGITUDE, lon)
        val isLocationChanged = currentSearchQuery.setParam(SearchParams.LOCATION, locationName)
        // A changed location name also resets the radius to
        // SearchParams.RADIUS.getValueOrDefault("50").
        if (isLocationChanged) {
            currentSearchQuery.setParam(SearchParams.RADIUS, SearchParams.RADIUS.getValueOrDefault("50"))
        }

        // Returns null when setParam reported no change for latitude, longitude or location, which
        // tells callers that no new search is needed.
        return if (isLatitudeChanged || isLongitudeChanged || isLocationChanged) {
            currentSearchQuery
        } else {
            null
        }
    }

    /**
     * Keys are matched by the enum name; for example, with the prompt unseen, a map holding
     * LOCATION but not RADIUS gives true.
     */
    fun shouldAlertForNationwideListing(queryParams: Map<String, String?>): Boolean {
        val hasLocation = queryParams.containsKey(SearchParams.LOCATION.name)
        val hasRadius = queryParams.containsKey(SearchParams.RADIUS.name)
        return !storage.hasSeenLocationPermissionPrompt() && (!hasLocation || !hasRadius)
    }

    val searchResultLiveData: LiveData<VehiclesSearchViewState>
        get() = mutableSearchResultLiveData

    val searchUuidLiveData: LiveData<String?>
        get() = mutableSearchUuidLiveData

    val wasVehicleCapturedLiveData: LiveData<Boolean>
        get() = mutableWasVehicleCapturedLiveData

    /**
     * Returns false before any page is fetched; for example, 30 fetched records with totalCount 30
     * gives true.
     */
    fun hasFetchedAllVehicles() = lastSearchResult?.let {
        totalFetchedRecords >= it.totalCount
    } == true

    private fun setLastSearchQuery(query: Query?) {
        lastSearchQuery = query
        mutableSearchQueryLiveData.value = query
        // A null query rebuilds the pills from an empty Query.
        filterPillData.createFilterPillListFromQuery(
            query ?: Query(),
        )

        // The plus pill is added only when the search enhancements flag is off.
        val isLegacyFilterList = !featureFlagsManager.showSearchEnhancements
        mutablePillConfigList.value = filterPillData.getSortedFilterPillList(
            shouldAddPlusPill = isLegacyFilterList,
        ).toMutableList()
    }

    /**
     * Returns the query from FilterPillData, and changes neither lastSearchQuery nor
     * pillConfigList here.
     */
    fun deleteFilterPillAtPosition(position: Int): Query? {
        return filterPillData.deleteParamFromQueryAtPosition(position)
    }

    fun setLocationPillRemoved(isRemoved: Boolean) {
        // The flag lives on the same FilterPillData that setLastSearchQuery rebuilds pills from.
        filterPillData.isLocationRemoved = isRemoved
    }

    fun isLocationPillRemoved(): Boolean {
        return filterPillData.isLocationRemoved
    }

    companion object {
        private const val MIN_SYNCED_VEHICLES = 10

        // Max pages fetched by auto advance on the initial page
        private const val MAX_AUTO_ADVANCE_PAGE = 4
    }
}

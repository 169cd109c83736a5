/*
 * Backs a vehicle search filter screen. It keeps the current Query and a baseline Query in
 * SavedStateHandle, applies filter edits, and exposes LiveData for up to three make/model/trim
 * rows, their trim loading states, the result-count label, the saved-search status and whether
 * radius is enabled. Edits flow from updateQuery into addEntriesToQuery, which routes each param
 * to make/model, trim, multi-option or single-value handling; make/model and trim edits rewrite
 * the row list and then rebuild the query's makesModels from it. Trims are fetched per row on
 * coroutineContext and written back by index, so the trims state list stays aligned with the row
 * list. selectedIndex picks the row that make/model and trim edits touch, and assigning query also
 * resets the baseline that getChangedParamsMap compares against.
 */
package com.valrilor.autolist.filters

import android.location.Address
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valrilor.autolist.R
import com.valrilor.autolist.api.FetchTrimsUseCase
import com.valrilor.autolist.api.SearchParams
import com.valrilor.autolist.api.SearchParams.LATITUDE
import com.valrilor.autolist.api.SearchParams.LOCATION
import com.valrilor.autolist.api.SearchParams.LONGITUDE
import com.valrilor.autolist.api.SearchParams.MODELS
import com.valrilor.autolist.api.SearchParams.RADIUS
import com.valrilor.autolist.api.SearchParams.TRIM
import com.valrilor.autolist.api.SearchParams.YEAR_MAX
import com.valrilor.autolist.api.SearchParams.YEAR_MIN
import com.valrilor.autolist.clean.adapter.web.ApiException
import com.valrilor.autolist.clean.domain.search.VehiclesSearchUseCase
import com.valrilor.autolist.models.SearchResult
import com.valrilor.autolist.searchalerts.SavedSearchesManager
import com.valrilor.autolist.searchalerts.api.GeocodeException
import com.valrilor.autolist.utils.FeatureFlagsManager
import com.valrilor.autolist.utils.MakeModelTrim
import com.valrilor.autolist.utils.Query
import com.valrilor.autolist.utils.location.LocationUtils
import com.valrilor.autolist.utils.params.MultiOptionsParam
import com.valrilor.autolist.utils.params.Param
import com.valrilor.autolist.utils.params.RangeParamPair
import com.valrilor.autolist.utils.params.TrimParam
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * Query, initial query and selected index are kept in [SavedStateHandle] so they can be restored
 * together with the view model.
 */
class SearchFiltersViewModel(
    private val vehiclesSearchUseCase: VehiclesSearchUseCase,
    private val fetchTrimsUseCase: FetchTrimsUseCase,
    private val savedSearchesManager: SavedSearchesManager,
    private val locationUtils: LocationUtils,
    private val featureFlagsManager: FeatureFlagsManager,
    private val savedStateHandle: SavedStateHandle,
    private val coroutineContext: CoroutineContext = Dispatchers.IO
) : ViewModel() {
    /**
     * One NoTrims per make/model row, matching the three rows of emptyMMTList, so both lists start
     * aligned by index.
     */
    private val emptyTrimsViewStateList = listOf<TrimsViewState>(TrimsViewState.NoTrims, TrimsViewState.NoTrims, TrimsViewState.NoTrims)

    /**
     * Row placeholder with no make, no model and no trims; used for unused rows and as the
     * fallback when a row is missing.
     */
    private val emptyMMT = MakeModelTrim(Pair(null, null), emptyList())
    private val emptyMMTList = listOf(emptyMMT, emptyMMT, emptyMMT)

    /**
     * Index i holds the trim loading state for row i of makeModelTrimsListLiveData.
     */
    private val mutableTrimsViewStateListLiveData = MutableLiveData(emptyTrimsViewStateList)
    val trimsViewStateListLiveData: LiveData<List<TrimsViewState>> = mutableTrimsViewStateListLiveData

    /**
     * Not backed by SavedStateHandle, so it is null after recreation until
     * initializeViewmodelState runs; restoreDerivedState relies on that.
     */
    private val mutableSavedSearchState = MutableLiveData<SavedSearchState>()
    private val mutableSearchResultFetchState = MutableLiveData<SearchResultFetchState>()
    /**
     * True only while the query holds location, latitude and longitude together; recomputed by
     * updateRadiusEnabledState.
     */
    private val mutableRadiusEnabledState = MutableLiveData(false)

    /**
     * Ordered list of the three make/model/trim rows shown to the user; the query's makesModels is
     * rebuilt from it on every row edit.
     */
    private val mutableMakeModelTrimsListLiveData = MutableLiveData(emptyMMTList)
    val makeModelTrimsListLiveData: LiveData<List<MakeModelTrim>> = mutableMakeModelTrimsListLiveData

    val radiusEnabledState: LiveData<Boolean> = mutableRadiusEnabledState

    val savedSearchState: LiveData<SavedSearchState> = mutableSavedSearchState
    val searchResultFetchState: LiveData<SearchResultFetchState> = mutableSearchResultFetchState

    /**
     * Baseline used by change detection; on first read with nothing stored, an empty Query is
     * created and stored so later reads return that same instance.
     */
    private var initialQuery: Query
        get() = savedStateHandle.get<Query>(INITIAL_QUERY_KEY) ?: Query().also { savedStateHandle[INITIAL_QUERY_KEY] = it }
        set(value) = savedStateHandle.set(INITIAL_QUERY_KEY, value)

    /**
     * Reads create and store an empty Query when none exists, so callers may mutate the returned
     * instance and the change stays in the handle.
     */
    var query: Query
        get() =
            savedStateHandle.get<Query>(FILTERS_VIEW_MODEL_QUERY_KEY) ?: Query().also {
                savedStateHandle[FILTERS_VIEW_MODEL_QUERY_KEY] = it
            }
        set(value) {
            // Assigning a new query also resets the baseline to a Query built from it, so
            // getChangedParamsMap reports nothing until later edits.
            initialQuery = Query(value)
            savedStateHandle.set(FILTERS_VIEW_MODEL_QUERY_KEY, value)
        }

    /**
     * Row targeted by make/model and trim edits; defaults to row 0 when nothing has been stored.
     */
    var selectedIndex: Int
        get() = savedStateHandle[SELECTED_INDEX_KEY] ?: 0
        set(value) {
            savedStateHandle[SELECTED_INDEX_KEY] = value
        }

    /**
     * Returns true if any entry changed the query. Each branch's helper reports its own change,
     * and those results are OR-ed together.
     */
    private fun addEntriesToQuery(
        entries: Map<Param, Collection<String>>,
        sourcePage: String,
        feature: String
    ): Boolean {
        var queryModified = false
        entries.forEach { (param, values) ->
            // every entry is applied, even once the query is already modified
            val entryModified = when {
                // MODELS is matched by name, before the type checks, because make/model pairs live
                // in the row list rather than in plain params.
                param.name == SearchParams.MODELS.name -> {
                    // models is handled via the updated query's makesModels, not params
                    val valueList = values.toList()
                    // Expects at least two values in order make then model; for example ["Honda",
                    // "Civic"] becomes Pair("Honda", "Civic") for the selected row.
                    val makeModel = Pair(valueList[0], valueList[1])
                    setMakeModelAtSelectedIndex(makeModel, sourcePage, feature)
                }
                param is TrimParam -> {
                    // A trim param without a model name cannot be tied to a row, so it is ignored
                    // and counts as no change.
                    if (param.modelName != null) {
                        setTrimsAtSelectedIndex(values.filterNotNull(), sourcePage, feature)
                    } else {
                        false
                    }
                }
                param is MultiOptionsParam -> {
                    query.setMultiParam(param, values)
                }
                // Year bounds are single values, but they also narrow the trims that can be
                // offered, so all rows are refetched after setting them.
                listOf(YEAR_MIN.name, YEAR_MAX.name)
                    .contains(param.name) -> {
                    query.setParam(param, values.firstOrNull()).also {
                        // when year range changes, trims list options can change
                        getAllTrims(sourcePage, feature)
                    }
                }
                else -> {
                    query.setParam(param, values.firstOrNull())
                }
            }
            // Non-short-circuit accumulation: the when has already run for this entry, so later
            // entries are still applied after an earlier one reported a change.
            queryModified = queryModified || entryModified
        }
        return queryModified
    }

    /**
     * Check provided [Param]s for changes between current and initial [query].
     */
    private fun checkParamsForChanges(params: List<Param>): List<ParamChangeEventContext> {
        // holds all param change contexts
        val changedParamsList: MutableList<ParamChangeEventContext> = mutableListOf()
        // track checked params
        val checkedParams = mutableSetOf<Param>()
        // Builds one change context per changed param. Trims compare the query's whole trim set,
        // models expand into makes, models and per-make entries, and everything else compares its
        // own value against the baseline.
        params.forEach { param ->
            when (param) {
                is TrimParam -> {
                    if (query.allTrims != initialQuery.allTrims) {
                        changedParamsList.add(
                            ParamChangeEventContext(
                                name = param.name,
                                value = query.allTrims
                            )
                        )
                    }
                }
                is MultiOptionsParam -> {
                    // Several names can resolve to the same multi-option param, for example every
                    // models-prefixed name resolves to MODELS. The set makes each such param be
                    // checked once.
                    if (checkedParams.add(param)) {
                        when (param.name) {
                            SearchParams.MODELS.name -> {
                                if (query.makesModels != initialQuery.makesModels) {
                                    // handle Makes/Models/MakeModels
                                    getChangedMakeModelTrims(changedParamsList)
                                }
                            }
                            else -> {
                                if (query.getMultiParamValues(param) != initialQuery.getMultiParamValues(param)) {
                                    changedParamsList.add(
                                        ParamChangeEventContext(
                                            name = param.name,
                                            value = query.getMultiParamValues(param)
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
                else -> {
                    if (hasParamBeenUpdated(param)) {
                        changedParamsList.add(
                            ParamChangeEventContext(
                                name = param.name,
                                value = query.getParamValue(param)
                            )
                        )
                    }
                }
            }
        }
        return changedParamsList.toList()
    }

    /**
     * Runs the save and reports its outcome. With assumeSuccess the caller has already shown
     * success, so neither the result nor an error changes the state here.
     */
    private suspend fun createSavedSearch(unsortedQuery: Query, sourcePage: String, assumeSuccess: Boolean) {
        try {
            val savedSearch = savedSearchesManager.createSavedSearch(unsortedQuery, sourcePage)
            // A null result posts nothing, so the state set earlier by saveSearch remains.
            if (!assumeSuccess && savedSearch != null) {
                mutableSavedSearchState.postValue(SavedSearchState.SaveSuccessful)
            }
        } catch (e: Exception) {
            if (!assumeSuccess) {
                // Geocode failures carry their message to the view; any other exception becomes
                // the generic error.
                val errorState = if (e is GeocodeException) {
                    SavedSearchState.SaveErrorGeocode(e.message)
                } else {
                    SavedSearchState.SaveErrorUnknown
                }
                mutableSavedSearchState.postValue(errorState)
            }
        }
    }

    /**
     * Always requests page 1 of the current query; callers use only the total count or the side
     * effect of the call.
     */
    private suspend fun fetchSearchResult(sourcePage: String, feature: String): SearchResult {
        return vehiclesSearchUseCase.search(query, 1, sourcePage, feature, true)
    }

    @VisibleForTesting
    internal suspend fun fetchTrims(
        make: String?,
        model: String?,
        yearMin: Int?,
        yearMax: Int?,
        sourcePage: String,
        feature: String
    ): TrimsViewState {
        // Trims need both a make and a model, so a row missing either, for example Pair("Ford",
        // null), yields NoTrims without a network call.
        return if (make.isNullOrEmpty() || model.isNullOrEmpty()) {
            TrimsViewState.NoTrims
        } else {
            try {
                // An empty trim list maps to NoTrims; otherwise the trims become both the option
                // labels and the option values of a TrimParam named "trim" with default "Any",
                // tagged with the model.
                fetchTrimsUseCase.execute(make, model, yearMin, yearMax, sourcePage, feature)
                    .takeIf { it.isNotEmpty() }?.let { trims ->
                        val trimParam = TrimParam(
                            "trim",
                            "Any",
                            trims.toTypedArray(),
                            trims.toTypedArray(),
                            model
                        )
                        TrimsViewState.TrimsPresent(model, trimParam)
                    } ?: TrimsViewState.NoTrims
            } catch (e: Exception) {
                // Clear out all trim param information
                val trimParam = TrimParam(
                    "trim",
                    "Any",
                    emptyArray(),
                    emptyArray(),
                    model
                )
                // Row LiveData is read and written with .value here, so this block switches to the
                // main thread.
                withContext(Dispatchers.Main.immediate) {
                    // The failing row is found by its make/model pair rather than by index,
                    // because rows may have shifted while the fetch ran.
                    val failedIndex = makeModelTrimsListLiveData.value
                        ?.indexOfFirst { it.makeModel == Pair(make, model) } ?: -1
                    if (failedIndex >= 0) {
                        // clearParam clears trims at selectedIndex, so the index is pointed at the
                        // failed row for that call and then restored; for example, if the selected
                        // row is 0 and row 2 failed, row 2's trims are cleared and selectedIndex
                        // returns to 0.
                        val previousIndex = selectedIndex
                        selectedIndex = failedIndex
                        clearParam(trimParam, sourcePage, "search_filter")
                        selectedIndex = previousIndex
                    }
                }
                TrimsViewState.TrimsError
            }
        }
    }

    /**
     * Refetches trims for every row in parallel. awaitAll keeps input order, so result i belongs
     * to row i; if the row list is null, the empty trims list is posted instead.
     */
    private fun getAllTrims(sourcePage: String, feature: String) {
        viewModelScope.launch {
            mutableTrimsViewStateListLiveData.postValue(makeModelTrimsListLiveData.value
                ?.map { makeModelTrim ->
                    val make = makeModelTrim.makeModel.first
                    val model = makeModelTrim.makeModel.second

                    // Year bounds that are absent or not numeric become null, so the trim lookup
                    // is unbounded on that side.
                    val yearMin = query.getParamValue(YEAR_MIN)?.toIntOrNull()
                    val yearMax = query.getParamValue(YEAR_MAX)?.toIntOrNull()

                    async(coroutineContext) {
                        fetchTrims(make, model, yearMin, yearMax, sourcePage, feature)
                    }
                }
                ?.awaitAll() ?: emptyTrimsViewStateList)
        }
    }

    /**
     * Reports models as three kinds of entry: all makes, all models flattened across makes, and
     * one make_models entry per make/model pair; for example Toyota with Camry and Corolla adds
     * two make_models[Toyota] entries.
     */
    private fun getChangedMakeModelTrims(changedParamsList: MutableList<ParamChangeEventContext>) {
        val makeModelTrims = query.makesModels

        changedParamsList.add(
            ParamChangeEventContext(
                name = "makes[]",
                value = query.getMultiParamValues(SearchParams.MAKES)
            )
        )

        changedParamsList.add(
            ParamChangeEventContext(
                name = "models[]",
                value = makeModelTrims.values.flatten()
            )
        )

        makeModelTrims.forEach { (make, models) ->
            models.forEach { model ->
                changedParamsList.add(
                    ParamChangeEventContext(
                        name = "make_models[$make]",
                        value = model
                    )
                )
            }
        }
    }

    /**
     * Maps a result count to a string resource and an optional count text: 0 gives the no-results
     * text, 1 gives "1", 500 gives "500", 1000 gives "1000", and 1001 gives "1,000+".
     */
    private fun getFormattedResult(count: Int): Pair<Int, String?> {
        return when {
            count == 0 -> Pair(R.string.search_button_text_no_results, null)
            count == 1 -> Pair(R.string.search_button_text_single_result, count.toString())
            count in 2..1_000 -> Pair(R.string.search_button_text, count.toString())
            else -> Pair(R.string.search_button_text, "1,000+")
        }
    }

    /**
     * Null when the row list is null or the index is outside it.
     */
    private fun getMakeModelPairAtIndex(index: Int): Pair<String?, String?>? {
        return mutableMakeModelTrimsListLiveData.value?.getOrNull(index)?.makeModel
    }

    /**
     * Get combined filters query with saved location and radius state if present.
     */
    fun getQueryWithLocationAndRadius(isNewSearch: Boolean = false): Query {
        // A new search starts from an empty query so that only the stored location and radius
        // carry over; otherwise the work is done on a Query built from the current one.
        val preferenceQuery = if (isNewSearch) Query() else Query(query)
        // A location is filled in only when location, latitude and longitude are not all present,
        // and only if a last search address exists.
        if (!queryHasLocation(preferenceQuery)) {
            locationUtils.getLastSearchAddress()?.let { address ->
                preferenceQuery.setParam(LOCATION, locationUtils.addressLocationName(address))
                preferenceQuery.setParam(LATITUDE, address.latitude.toString())
                preferenceQuery.setParam(LONGITUDE, address.longitude.toString())
            }
        }
        if (isNewSearch) {
            // Set radius to last saved value
            preferenceQuery.setParam(RADIUS, RADIUS.getValueOrDefault(locationUtils.getLastRadius()))
        } else {
            // radius is only set when a location is present
            if (queryHasLocation(preferenceQuery)) {
                // Replaces a missing or unsupported radius with the RADIUS default, keeping the
                // three location fields and the radius consistent.
                preferenceQuery.setParam(RADIUS, RADIUS.getValueOrDefault(preferenceQuery.getParamValue(RADIUS)))
            }
        }
        return preferenceQuery
    }

    private fun getTrimsViewStateListUpdatedAtIndex(
        index: Int,
        trimsViewState: TrimsViewState
    ): List<TrimsViewState> {
        // Starts from the current list, or from the three-entry empty list when none is set.
        val updatedList = trimsViewStateListLiveData.value?.toMutableList() ?: emptyTrimsViewStateList.toMutableList()

        // updated list must contain index so we can insert or update value properly
        for (addIndex in updatedList.size..index) {
            // Pads with NoTrims so the index exists; for example a 3-entry list updated at index 4
            // gets NoTrims at 3 and 4, and then index 4 is replaced.
            updatedList.add(TrimsViewState.NoTrims)
        }

        updatedList[index] = trimsViewState

        return updatedList
    }

    /**
     * Checks whether param value has been updated compared to the initial query.
     */
    private fun hasParamBeenUpdated(param: Param): Boolean {
        // Compares the value each param extracts from the current query with the value it extracts
        // from the baseline.
        return param.extractValue(query) != param.extractValue(initialQuery)
    }

    /**
     * Rebuilds all state derived from the query: rows and trims, saved-search status and radius
     * enablement.
     */
    private fun initializeViewmodelState(sourcePage: String, feature: String) {
        initializeMakeModel(sourcePage, feature, false)
        updateSavedSearchViewStateForQuery(query)
        updateRadiusEnabledState()
    }

    private fun loadCurrentQueryResults(sourcePage: String, feature: String) {
        // Loading is set synchronously so the view updates before the background fetch starts.
        mutableSearchResultFetchState.value = SearchResultFetchState.Loading
        viewModelScope.launch(coroutineContext) {
            try {
                val searchResult = fetchSearchResult(sourcePage, feature)
                val labelParams = getFormattedResult(searchResult.totalCount)
                mutableSearchResultFetchState.postValue(SearchResultFetchState.Complete(labelParams))
            } catch (apiException: ApiException) {
                // API failures fall back to the default button label with no count; the view still
                // leaves the Loading state.
                mutableSearchResultFetchState.postValue(SearchResultFetchState.Complete(Pair(R.string.search_button_default_text, null)))
            }
        }
    }

    /**
     * Location counts as present only when all three of location, latitude and longitude are set.
     */
    private fun queryHasLocation(query: Query): Boolean {
        return query.getParamValue(LOCATION) != null &&
            query.getParamValue(LATITUDE) != null &&
            query.getParamValue(LONGITUDE) != null
    }

    /**
     * Filters current query of values non-supported in CGSP.
     */
    private fun removeNonCgspParamValues() {
        // Narrows each multi-option param listed in CGSP_MULTI_PARAMS to its allowed values, in
        // place on the stored query.
        SearchParams.CGSP_MULTI_PARAMS.forEach { param ->
            query.filterMultiParamToAllowedValues(param)
        }
    }

    /**
     * Returns true only when the selected row's make/model actually changes. A change clears that
     * row's trims, publishes the list, rebuilds the query's makesModels, refetches the row's trims
     * and fires a search.
     */
    private fun setMakeModelAtSelectedIndex(
        makeModel: Pair<String?, String?>,
        sourcePage: String,
        feature: String
    ): Boolean {
        var queryUpdateRequired = false

        val updatedMakeModelTrimsList = mutableMakeModelTrimsListLiveData.value?.toMutableList()
        // selectedIndex should always be valid index, defaulting to [emptyMMT] for null List<MMT> or None option
        val currentMakeModelTrim = updatedMakeModelTrimsList?.getOrNull(selectedIndex) ?: emptyMMT

        // Pair equality compares both parts, so setting the same make and model again does nothing
        // and returns false.
        if (makeModel != currentMakeModelTrim.makeModel) {
            // manually set copy of mutable list
            updatedMakeModelTrimsList
                ?.set(selectedIndex, MakeModelTrim(makeModel, emptyList()))

            // explicitly reset trims
            updatedMakeModelTrimsList?.let { mutableMakeModelTrimsListLiveData.value = it }

            // update query
            setQueryWithMakeModelTrimsList(updatedMakeModelTrimsList)

            // Get trims after hardset makemodel value
            getTrims(sourcePage, feature, selectedIndex)

            updateSearchResult(sourcePage, feature)

            queryUpdateRequired = true
        }

        return queryUpdateRequired
    }

    /**
     * Authoritatively sets query's "makesModels" with provided [makeModelTrimsList].
     */
    private fun setQueryWithMakeModelTrimsList(makeModelTrimsList: List<MakeModelTrim>?) {
        // clear existing make/models from query
        query.setMakeModels(emptyMap())

        // update query make models with new list
        makeModelTrimsList?.let { makeModelTrims ->
            makeModelTrims.forEach { makeModelTrim ->
                val make = makeModelTrim.makeModel.first
                // Rows without a make add nothing to makesModels, but a model with trims still
                // gets its trims set.
                if (make != null) {
                    query.addMakeModel(make, makeModelTrim.makeModel.second)
                }
                makeModelTrim.makeModel.second?.let { model ->
                    query.setModelTrims(model, makeModelTrim.trims)
                }
            }
        }
    }

    /**
     * Mirrors setMakeModelAtSelectedIndex for trims. The row's make/model is kept, only the trim
     * list is replaced, and no trim refetch follows.
     */
    private fun setTrimsAtSelectedIndex(
        trimsList: List<String>,
        sourcePage: String,
        feature: String
    ): Boolean {
        var queryUpdateRequired = false

        val updatedMakeModelTrimsList = mutableMakeModelTrimsListLiveData.value?.toMutableList()
        val currentMakeModelTrim = updatedMakeModelTrimsList?.get(selectedIndex) ?: emptyMMT

        // Sorting first makes order irrelevant, so ["LX", "EX"] against ["EX", "LX"] counts as
        // unchanged and returns false.
        if (trimsList.sorted() != currentMakeModelTrim.trims.sorted()) {
            // manually set copy of mutable list
            updatedMakeModelTrimsList
                ?.set(selectedIndex, MakeModelTrim(currentMakeModelTrim.makeModel, trimsList))

            // explicitly reset trims list
            updatedMakeModelTrimsList?.let { mutableMakeModelTrimsListLiveData.value = it }

            // update query
            setQueryWithMakeModelTrimsList(updatedMakeModelTrimsList)

            updateSearchResult(sourcePage, feature)

            queryUpdateRequired = true
        }

        return queryUpdateRequired
    }

    private fun updateRadiusEnabledState() {
        // Uses .value, so it must run on the main thread.
        mutableRadiusEnabledState.value = queryHasLocation(query)
    }

    private fun updateSavedSearchViewStateForQuery(query: Query) {
        // The saved-search check is synchronous, so the status is set before this returns.
        mutableSavedSearchState.value = if (savedSearchesManager.savedSearchesContainsQuery(query)) {
            SavedSearchState.SearchExists
        } else {
            SavedSearchState.SearchDoesNotExist
        }
    }

    /**
     * Leaves selectedIndex at the cleared row afterwards. Calls marked fromDialog skip the
     * result-count and saved-search refresh.
     */
    fun clearMakeModelAtIndex(index: Int, sourcePage: String, feature: String, fromDialog: Boolean = false) {
        selectedIndex = index
        // update clicked index model to empty make/model
        setMakeModelAtSelectedIndex(
            makeModel = Pair(null, null),
            sourcePage = sourcePage,
            feature = feature
        )
        if (!fromDialog) {
            updateResultCountAndSavedSearchViewState(sourcePage, feature)
        }
    }

    /**
     * Clears target param's value(s) from query.
     */
    fun clearParam(param: Param, sourcePage: String, feature: String) {
        // Clears the single value, the multi-option values, or both ends of a range pair,
        // depending on the kind of param.
        when (param) {
            is RangeParamPair -> {
                query.removeRangeParamPair(param)
            }
            is TrimParam -> {
                // Trims are stored per model in the query and per row in the list, so both are
                // cleared; the row cleared is the one at selectedIndex.
                param.modelName?.let { modelName -> query.setModelTrims(modelName, null) }
                // update corresponding MakeModel trims list
                setTrimsAtSelectedIndex(emptyList(), sourcePage, feature)
            }
            is MultiOptionsParam -> {
                query.setMultiParam(param, null)
            }
            else -> {
                query.setParam(param, null)
            }
        }
    }

    fun clearQuery(sourcePage: String, feature: String) {
        // Clears params in place without touching the baseline, so the cleared params show up as
        // changes.
        query.params.clear()
        updateResultCountAndSavedSearchViewState(sourcePage, feature)
        updateRadiusEnabledState()
        // Resets rows and trim states directly, without rebuilding the query's makesModels.
        mutableMakeModelTrimsListLiveData.value = emptyMMTList
        mutableTrimsViewStateListLiveData.value = emptyTrimsViewStateList
    }

    /**
     * Returns the single list stored under PARAMS_CHANGED_KEY.
     */
    fun getChangedParamsList(): List<ParamChangeEventContext>? {
        return getChangedParamsMap()[PARAMS_CHANGED_KEY]
    }

    /**
     * Names from both queries are combined, so a param that was removed is still checked as well
     * as one that was added.
     */
    fun getChangedParamsMap(): Map<String, List<ParamChangeEventContext>> {
        // assess both new and old parent params for changes
        val paramNames = (query.params.keySet() + initialQuery.params.keySet())
            .toSet()

        // resolve param names to params, mapping all model names to MODELS and model trims to TRIM
        val params = paramNames.mapNotNull {
            // Every models-prefixed name collapses to MODELS and every model_trims name to TRIM;
            // other names are looked up with "[]" removed, and any null from that lookup is
            // dropped.
            when {
                it.startsWith(MODELS.name) -> MODELS
                it.startsWith("model_trims") -> TRIM
                else -> Query.getParamFromName(it.replace("[]", ""))
            }
        }

        val changedParamsList = checkParamsForChanges(params)

        val changedParamsMap = mapOf(PARAMS_CHANGED_KEY to changedParamsList)

        return changedParamsMap
    }

    /**
     * Marks the row as Loading at once, then replaces that same index with the fetched result. The
     * make, model and year bounds are read before launching, so later edits do not affect this
     * fetch.
     */
    fun getTrims(sourcePage: String, feature: String, index: Int = selectedIndex) {
        val makeModelPair = getMakeModelPairAtIndex(index)
        val make = makeModelPair?.first
        val model = makeModelPair?.second

        val yearMin = query.getParamValue(YEAR_MIN)?.toIntOrNull()
        val yearMax = query.getParamValue(YEAR_MAX)?.toIntOrNull()

        mutableTrimsViewStateListLiveData.value = getTrimsViewStateListUpdatedAtIndex(index, TrimsViewState.Loading)

        viewModelScope.launch(coroutineContext) {
            val trimsViewState = fetchTrims(make, model, yearMin, yearMax, sourcePage, feature)
            mutableTrimsViewStateListLiveData.postValue(getTrimsViewStateListUpdatedAtIndex(index, trimsViewState))
        }
    }

    /**
     * A new search clears all rows and replaces the query, which also resets the baseline.
     * Otherwise the rows are rebuilt from the query and all trims are refetched.
     */
    fun initializeMakeModel(sourcePage: String, feature: String, isNewSearch: Boolean = false) {
        if (isNewSearch) {
            // clear internal state
            mutableMakeModelTrimsListLiveData.value = emptyMMTList
            mutableTrimsViewStateListLiveData.value = emptyTrimsViewStateList

            // set query based on cached preferences
            query = getQueryWithLocationAndRadius(isNewSearch = true)
        } else {
            // Padded or cut to exactly three rows: a query with one make/model gives that row plus
            // two empty rows, and rows past the third are dropped.
            val makeModelTrimsList = query.makeModelTrimsList

            // some make model trims is present on init
            val initialMakeModelTrimsList = emptyMMTList.mapIndexed { index, defaultMakeModelTrim ->
                makeModelTrimsList.getOrNull(index) ?: defaultMakeModelTrim
            }

            mutableMakeModelTrimsListLiveData.value = initialMakeModelTrimsList

            getAllTrims(sourcePage, feature)
        }
    }

    /**
     * Initialize view model with query and direct derivative state.
     */
    fun initializeWithQuery(
        newQuery: Query,
        sourcePage: String,
        feature: String,
        fromDialog: Boolean = false
    ) {
        // An equal query is a no-op, which avoids rebuilding state and refetching on repeated
        // calls.
        if (newQuery != this.query) {
            this.query = newQuery

            // Dialog callers only replace the query, so value cleanup and state rebuilding are
            // skipped.
            if (!fromDialog) {
                // pre-emptively clean up non-supported values
                removeNonCgspParamValues()

                // initialize view state
                initializeViewmodelState(sourcePage, feature)
            }
        }
    }

    /**
     * Called by view to initiate restoring derived state from restored query. Avoids duplicate calls to initialize
     * if savedStateHandle successfully restores a non-null property.
     */
    fun restoreDerivedState(sourcePage: String, feature: String) {
        // A null saved-search state means derived state has not been built since creation;
        // initializeViewmodelState sets it synchronously, so later calls skip it.
        if (mutableSavedSearchState.value == null) {
            initializeViewmodelState(sourcePage, feature)
        }
    }

    fun saveSearch(sourcePage: String, assumeSuccess: Boolean) {
        // Sorting is removed before saving, so saved searches do not depend on sort order.
        val unsortedQuery = Query(query).apply {
            setParam(SearchParams.SORT, null)
        }
        mutableSavedSearchState.value =
            if (assumeSuccess) SavedSearchState.SaveSuccessful else SavedSearchState.InProgress
        // Runs on viewModelScope's default main dispatcher, while createSavedSearch posts its
        // results.
        viewModelScope.launch {
            createSavedSearch(unsortedQuery, sourcePage, assumeSuccess)
        }
    }

    fun updateQuery(
        entries: Map<Param, Collection<String>>,
        sourcePage: String,
        feature: String,
        fromDialog: Boolean = false
    ): Boolean {
        // add entries to query and get associated trim values if required
        val queryModified = addEntriesToQuery(entries, sourcePage = sourcePage,
            feature = feature)
        // A result refresh runs only if something changed, and never for dialog callers.
        if (queryModified && !fromDialog) {
            updateResultCountAndSavedSearchViewState(sourcePage, feature)
            updateRadiusEnabledState()
        }
        return queryModified
    }

    fun updateQueryWithAddress(address: Address, sourcePage: String, feature: String) {
        val latitude = address.latitude.toString()
        val longitude = address.longitude.toString()
        val location = locationUtils.addressLocationName(address)

        // Proceeds only when latitude, longitude and location name are all non-empty.
        if (latitude != "" && longitude != "" && location != "") {
            // fall back to a 50 radius when none or "any" is set
            val radius = query.getParamValue(RADIUS)
                ?.let {
                    // "any" and a missing radius both become "50", while a set value is kept; for
                    // example "25" stays "25".
                    if (it == "any") "50" else it
                } ?: "50"

            val locationEntries = mapOf(
                LATITUDE to listOf(latitude),
                LONGITUDE to listOf(longitude),
                LOCATION to listOf(location),
                RADIUS to listOf(radius)
            )
            // Applying the four entries through updateQuery also refreshes the count, saved-search
            // status and radius enablement.
            updateQuery(entries = locationEntries, sourcePage = sourcePage, feature = feature, fromDialog = false)
        }
    }

    /**
     * Starts the async count fetch and updates the saved-search status synchronously.
     */
    fun updateResultCountAndSavedSearchViewState(sourcePage: String, feature: String) {
        loadCurrentQueryResults(sourcePage, feature)
        updateSavedSearchViewStateForQuery(query)
    }

    fun updateSavedSearch(searchId: Int, oldQuery: Query) {
        viewModelScope.launch {
            try {
                val savedSearch = savedSearchesManager.updateSavedSearch(searchId, oldQuery, query)
                // Runs on the main dispatcher, so .value is set directly; a null result is
                // reported as an unknown error.
                mutableSavedSearchState.value = savedSearch?.let {
                    SavedSearchState.SaveSuccessful
                } ?: SavedSearchState.SaveErrorUnknown
            } catch (e: Exception) {
                mutableSavedSearchState.value = if (e is GeocodeException) {
                    SavedSearchState.SaveErrorGeocode(e.message)
                } else {
                    SavedSearchState.SaveErrorUnknown
                }
            }
        }
    }

    /**
     * Runs the search for its side effect only: the result is discarded and API errors are
     * swallowed.
     */
    fun updateSearchResult(sourcePage: String, feature: String) {
        viewModelScope.launch(coroutineContext) {
            try {
                fetchSearchResult(sourcePage, feature)
            } catch (apiException: ApiException) {
                // do nothing
            }
        }
    }

    /**
     * Make/model of the selected row, or null when that row does not exist.
     */
    val selectedMakeModelPair: Pair<String?, String?>?
        get() = getMakeModelPairAtIndex(selectedIndex)

    /**
     * Status of the current query against saved searches and of any save in progress.
     */
    sealed interface SavedSearchState {
        data object InProgress : SavedSearchState
        data object SearchExists : SavedSearchState
        data object SearchDoesNotExist : SavedSearchState
        data object SaveSuccessful : SavedSearchState
        data object SaveErrorUnknown : SavedSearchState
        data class SaveErrorGeocode(val msg: String?) : SavedSearchState
    }

    sealed interface SearchResultFetchState {
        data object Loading : SearchResultFetchState
        /**
         * labelParams is a string resource paired with optional count text, as built by
         * getFormattedResult.
         */
        data class Complete(val labelParams: Pair<Int, String?>) : SearchResultFetchState
    }

    /**
     * Per-row trim state; TrimsPresent carries the model it was fetched for.
     */
    sealed class TrimsViewState {
        data object Loading : TrimsViewState()
        data class TrimsPresent(val model: String?, val trimParam: TrimParam) : TrimsViewState()
        data object NoTrims : TrimsViewState()
        data object TrimsError : TrimsViewState()
    }

    companion object {
        /**
         * Keys are public so that other code can pre-populate or read the query in the
         * SavedStateHandle.
         */
        const val FILTERS_VIEW_MODEL_QUERY_KEY = "filters_view_model_query"
        const val INITIAL_QUERY_KEY = "initial_query"
        private const val PARAMS_CHANGED_KEY = "params_changed"
        private const val SELECTED_INDEX_KEY = "selected_index"
    }
}

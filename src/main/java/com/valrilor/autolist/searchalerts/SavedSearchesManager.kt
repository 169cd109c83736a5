/*
 * Keeps a cached list of the user's saved searches in a state flow, exposed as LiveData, and wraps
 * the repository's create, delete, fetch and update calls with event logging and analytics.
 * fetchSavedSearches replaces the cache, a successful create appends to it and a successful delete
 * removes from it; updates leave it unchanged. The duplicate check in createSavedSearch reads only
 * this cache, so it reflects only what was last fetched or changed here. The callback overloads
 * launch the suspend calls on the main dispatcher and turn a null result or a GeocodeException
 * into a handler failure.
 */
package com.valrilor.autolist.searchalerts

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.asLiveData
import com.valrilor.autolist.api.Client
import com.valrilor.autolist.api.LegacyApiError
import com.valrilor.autolist.api.SearchParams
import com.valrilor.autolist.clean.adapter.web.ResultType
import com.valrilor.autolist.clean.domain.events.SavedSearchEventEmitter
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.models.SavedSearch
import com.valrilor.autolist.models.SavedSearches
import com.valrilor.autolist.notifications.PushNotificationManager
import com.valrilor.autolist.searchalerts.api.GeocodeException
import com.valrilor.autolist.searchalerts.api.SavedSearchRepository
import com.valrilor.autolist.searchresults.SrpActivity
import com.valrilor.autolist.utils.LocalStorage
import com.valrilor.autolist.utils.Query
import com.valrilor.autolist.utils.UserManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import com.google.firebase.crashlytics.FirebaseCrashlytics
import unnamed.LoggerHolder

class SavedSearchesManager(
    private val repository: SavedSearchRepository,
    private val storage: LocalStorage,
    private val analytics: Analytics,
    private val userManager: UserManager,
    private val pushNotificationManager: PushNotificationManager,
    private val eventEmitter: SavedSearchEventEmitter,
    private val crashlytics: FirebaseCrashlytics,
) {
    /**
     * Starts empty, so savedSearchesContainsQuery reports false until a fetch or a successful
     * create fills it.
     */
    private val savedSearchesFlow = MutableStateFlow(SavedSearches(arrayListOf()))
    val savedSearchesLiveData = savedSearchesFlow.asLiveData()

    private fun addSavedSearch(savedSearch: SavedSearch) {
        // A null list is treated as empty; the new entry is added to this list and then wrapped in
        // a new SavedSearches.
        val currentList = savedSearchesFlow.value.saved_searches ?: arrayListOf()
        // Duplicates are only checked against regular (non smart alert) searches
        val mustAdd = if (currentList.isEmpty() || currentList.all { it.smart_alert }) {
            true
        } else {
            !savedSearchesContainsQuery(savedSearch.query)
        }
        if (mustAdd) {
            currentList.add(savedSearch)
        }
        // Assigned even when nothing was added.
        savedSearchesFlow.value = SavedSearches(currentList)
    }

    /**
     * Rebuilds the saved search's query from search_uri, with an empty string when it is null, and
     * copies the other query's sort into it before comparing. Searches that differ only in sort
     * therefore match: a saved URI with sort=created_at:desc equals a query with no sort, because
     * the sort is overwritten with that query's value first.
     */
    private fun doesSavedSearchMatchQuery(savedSearch: SavedSearch, query: Query): Boolean {
        return Query(savedSearch.search_uri ?: "").apply {
            val otherParam = query.getParamValue(SearchParams.SORT)
            setParam(SearchParams.SORT, otherParam)
        } == query
    }

    private fun getSmartAlertUri(): Uri? = storage.getSmartAlertUri()

    @Throws(GeocodeException::class)
    suspend fun createSavedSearch(query: Query, sourcePage: String): SavedSearch? {
        if (!userManager.isPresent) {
            LoggerHolder.broadcastS()
            return null
        }

        // This check runs before the default sort is replaced, and the comparison ignores sort
        // anyway.
        if (savedSearchesContainsQuery(query)) {
            eventEmitter.logSavedSearchDuplicate(query, sourcePage)
            return null
        }

        eventEmitter.logSavedSearchCreate(query, sourcePage)
        // Changes the caller's Query object. getSavedSearchIntent removes this same sort value
        // again when the search is opened.
        if (SearchParams.SORT.isDefault(query)) {
            query.setParam(SearchParams.SORT, "created_at:desc")
        }

        eventEmitter.logSavedSearchPostAttempt(sourcePage)
        val result = repository.createSavedSearch(query)
        return when (result) {
            is ResultType.Success -> {
                LoggerHolder.broadcastS()
                eventEmitter.logSavedSearchPostSuccess(sourcePage)
                // Creating a regular search switches smart alerts off unless storage records that
                // the user enabled them explicitly.
                if (!storage.getExplicitlyEnabledSmartAlerts()) {
                    userManager.disableSmartAlerts()
                }
                val savedSearch = result.value
                addSavedSearch(savedSearch)
                savedSearch
            }

            is ResultType.ResponseError -> {
                LoggerHolder.broadcastS(result.error)
                eventEmitter.logSavedSearchPostFailure(
                    error = LegacyApiError(result.error, result.code ?: 0),
                    sourcePage = sourcePage,
                )
                null
            }

            is ResultType.NetworkError -> {
                LoggerHolder.broadcastS()
                eventEmitter.logSavedSearchPostFailure(
                    error = LegacyApiError("Network error"),
                    sourcePage = sourcePage,
                )
                null
            }

            is ResultType.UnknownError -> {
                LoggerHolder.broadcastS(result.error)
                eventEmitter.logSavedSearchPostFailure(
                    error = LegacyApiError(result.error),
                    sourcePage = sourcePage,
                )
                null
            }
        }
    }

    /**
     * Returns the repository's value on success and null otherwise. A null id stops the call
     * before the repository is reached and leaves a message in the Crashlytics log.
     */
    suspend fun destroySavedSearch(savedSearch: SavedSearch): SavedSearch? {
        val id = savedSearch.id
        if (id == null) {
            LoggerHolder.broadcastS()
            crashlytics.log("Can't destroy SavedSearch with null ID")
            return null
        }
        eventEmitter.logSavedSearchDestroy(savedSearch.query)
        eventEmitter.logSavedSearchDeleteAttempt()

        return when (val result = repository.destroySavedSearch(id)) {
            is ResultType.Success -> {
                LoggerHolder.broadcastS()
                eventEmitter.logSavedSearchDeleteSuccess()
                // Acknowledges the push notification for this search so that no alert stays
                // pending for it.
                pushNotificationManager.ackSearchAlertNotification(id)
                // The deleted search leaves the cached list, so it no longer counts as saved.
                savedSearchesFlow.value =
                    SavedSearches(savedSearchesFlow.value.saved_searches.orEmpty().filter { it.id != id })
                // Failed deletes return null in the branches below and leave the cached list as it
                // was.
                result.value
            }

            is ResultType.ResponseError -> {
                LoggerHolder.broadcastS(result.error)
                eventEmitter.logSavedSearchDeleteFailure(
                    apiError = LegacyApiError(result.error, result.code ?: 0)
                )
                null
            }

            is ResultType.NetworkError -> {
                LoggerHolder.broadcastS()
                eventEmitter.logSavedSearchDeleteFailure(LegacyApiError("Network error"))
                null
            }

            is ResultType.UnknownError -> {
                LoggerHolder.broadcastS(result.error)
                eventEmitter.logSavedSearchDeleteFailure(LegacyApiError(result.error))
                null
            }
        }
    }

    /**
     * Returns null when no user is present, without logging a fetch attempt. On success the
     * server's list replaces the cache. On failure the previous cache is kept and null is
     * returned.
     */
    suspend fun fetchSavedSearches(sourcePage: String): SavedSearches? {
        if (!userManager.isPresent) {
            LoggerHolder.broadcastS()
            return null
        }
        eventEmitter.logSavedSearchFetchAttempt(sourcePage)

        return when (val result = repository.fetchSavedSearches()) {
            is ResultType.Success -> {
                eventEmitter.logSavedSearchFetchSuccess(sourcePage)
                LoggerHolder.broadcastF()
                analytics.trackEvent("saved_searches", "index", "success", null)
                val savedSearches = result.value
                // Sorted before it is published, so LiveData observers and the caller see the same
                // order.
                savedSearches.sortByDate()
                savedSearchesFlow.value = savedSearches
                // Pending search-alert notifications are reconciled against the freshly fetched
                // list.
                pushNotificationManager.cleanPendingSearchAlerts(savedSearches.saved_searches)
                savedSearches
            }

            is ResultType.ResponseError -> {
                eventEmitter.logSavedSearchFetchFailure(
                    apiError = LegacyApiError(result.error, result.code ?: 0),
                    sourcePage = sourcePage,
                )
                LoggerHolder.broadcastS()
                analytics.trackEvent("saved_searches", "index", "failure", null)
                null
            }

            is ResultType.NetworkError -> {
                eventEmitter.logSavedSearchFetchFailure(
                    apiError = LegacyApiError("Network error"),
                    sourcePage = sourcePage,
                )
                LoggerHolder.broadcastS()
                analytics.trackEvent("saved_searches", "index", "failure", null)
                null
            }

            is ResultType.UnknownError -> {
                eventEmitter.logSavedSearchFetchFailure(
                    apiError = LegacyApiError(result.error),
                    sourcePage = sourcePage,
                )
                LoggerHolder.broadcastS()
                analytics.trackEvent("saved_searches", "index", "failure", null)
                null
            }
        }
    }

    /**
     * Each call creates a new main-dispatcher scope that no lifecycle cancels, so onComplete runs
     * on the main thread even if the calling screen is gone. A null callback just discards the
     * result.
     */
    fun fetchSavedSearchesAsync(sourcePage: String, onComplete: ((SavedSearches?) -> Unit)?) {
        CoroutineScope(Dispatchers.Main).launch {
            val result = fetchSavedSearches(sourcePage)
            onComplete?.invoke(result)
        }
    }

    /**
     * A smart alert with a stored, non-empty smart-alert URI opens that URI as it is, without the
     * savedSearchId extra. Any other case, including a smart alert with no stored URI, builds the
     * intent from savedSearch.uri.
     */
    fun getSavedSearchIntent(savedSearch: SavedSearch, context: Context): Intent {
        val intent = Intent(context, SrpActivity::class.java)
        if (savedSearch.smart_alert) {
            val smartAlertUri = getSmartAlertUri()
            if (smartAlertUri != null && smartAlertUri != Uri.EMPTY) {
                intent.data = smartAlertUri
                return intent
            }
        }

        val query = Query(savedSearch.uri)
        // Drop the default sort that createSavedSearch adds
        if (query.getParamValue(SearchParams.SORT) == "created_at:desc") {
            query.setParam(SearchParams.SORT, null)
        }
        intent.data = query.toUri()
        // The id may be null here; the extra is set either way.
        intent.putExtra("savedSearchId", savedSearch.id)
        return intent
    }

    /**
     * Smart alerts are excluded, so a query matching only a smart alert returns false. Sort is
     * ignored as in doesSavedSearchMatchQuery.
     */
    fun savedSearchesContainsQuery(query: Query): Boolean {
        val savedSearches =
            savedSearchesFlow.value.saved_searches?.filter { !it.smart_alert }.orEmpty()
        return savedSearches.isNotEmpty() && savedSearches.any {
            doesSavedSearchMatchQuery(it, query)
        }
    }

    @Throws(GeocodeException::class)
    suspend fun updateSavedSearch(id: Int, oldQuery: Query, newQuery: Query): SavedSearch? {
        eventEmitter.logSavedSearchEdit(oldQuery, newQuery)
        eventEmitter.logSavedSearchEditAttempt()

        return when (val result = repository.updateSavedSearch(id, newQuery)) {
            is ResultType.Success -> {
                LoggerHolder.broadcastF()
                eventEmitter.logSavedSearchEditSuccess()
                result.value
            }

            is ResultType.ResponseError -> {
                LoggerHolder.broadcastS(result.error)
                eventEmitter.logSavedSearchEditFailure(
                    apiError = LegacyApiError(result.error, result.code ?: 0)
                )
                null
            }

            is ResultType.NetworkError -> {
                LoggerHolder.broadcastS()
                eventEmitter.logSavedSearchEditFailure(LegacyApiError("Network error"))
                null
            }

            is ResultType.UnknownError -> {
                LoggerHolder.broadcastS(result.error)
                eventEmitter.logSavedSearchEditFailure(LegacyApiError(result.error))
                null
            }
        }
    }

    /**
     * The callback forms of createSavedSearch and updateSavedSearch, for the screens that pass a
     * handler: it gets the saved search, a geocoding failure as Client.GeocodeApiError (its message
     * is shown), or an ApiError when nothing was saved.
     */
    fun createSavedSearch(query: Query, sourcePage: String, handler: Client.Handler<SavedSearch>?) =
        runWithHandler(handler) { createSavedSearch(query, sourcePage) }

    /**
     * Callback form of the suspend updateSavedSearch, with the same handler outcomes as the
     * callback createSavedSearch.
     */
    fun updateSavedSearch(id: Int, oldQuery: Query, newQuery: Query, handler: Client.Handler<SavedSearch>?) =
        runWithHandler(handler) { updateSavedSearch(id, oldQuery, newQuery) }

    /**
     * Runs call on a new main-dispatcher scope. A null result becomes ApiError("Saved search not
     * saved"), and a GeocodeException becomes GeocodeApiError carrying its message. Other
     * exceptions are not caught here, and a null handler silently drops every outcome.
     */
    private fun runWithHandler(handler: Client.Handler<SavedSearch>?, call: suspend () -> SavedSearch?) {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                call()?.let { handler?.onSuccess(it) } ?: handler?.onFailure(Client.ApiError("Saved search not saved"))
            } catch (e: GeocodeException) {
                handler?.onFailure(Client.GeocodeApiError(e.message))
            }
        }
    }

    companion object
}

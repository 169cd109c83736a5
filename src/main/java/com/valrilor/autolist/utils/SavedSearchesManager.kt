/*
 * Keeps the signed-in user's saved searches in memory and routes fetch, create, update and delete
 * calls through the callback-based Client. A fetch replaces the cached list with the sorted
 * response. A create suspends on the client callback, then appends the new search. A delete
 * filters the removed id out of the list, while an update leaves the cached list as it is. Every
 * network call that is actually sent logs an attempt event, then a success or failure event,
 * through the event emitter. Duplicate checks compare a query only against manually saved searches
 * and ignore the sort order.
 */
package com.valrilor.autolist.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashReporter
import com.valrilor.autolist.api.Client
import com.valrilor.autolist.api.SearchParams
import com.valrilor.autolist.clean.domain.events.SavedSearchEventEmitter
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.models.SavedSearch
import com.valrilor.autolist.models.SavedSearches
import com.valrilor.autolist.notifications.PushNotificationManager
import com.valrilor.autolist.searchresults.SrpActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.LoggerHolder as LogHelper

class SavedSearchesManager(
    private val client: Client,
    private val storage: LocalStorage,
    private val analytics: Analytics,
    private val userManager: UserManager,
    private val pushNotificationManager: PushNotificationManager,
    private val eventEmitter: SavedSearchEventEmitter,
    private val crashlytics: CrashReporter,
    private val featureFlagsManager: FeatureFlagsManager,
) {
    /**
     * Read from storage on every access, so a stored value that changes later is picked up without
     * caching here.
     */
    private val smartAlertUri: Uri?
        get() = storage.getSmartAlertUri()

    /**
     * Holds the cached list and starts empty until a fetch or create fills it; every write assigns
     * a new SavedSearches wrapper.
     */
    val savedSearchesFlow: MutableStateFlow<SavedSearches> =
        MutableStateFlow(SavedSearches(ArrayList()))
    /**
     * LiveData view of the same flow, for observers that do not collect flows.
     */
    val savedSearchesLiveData: LiveData<SavedSearches> = savedSearchesFlow.asLiveData()

    // Adds the search into the internal SavedSearches
    private fun addSavedSearch(savedSearch: SavedSearch) {
        val savedSearches = savedSearchesFlow.value
        // The current list is mutated in place and re-wrapped below; a null list is replaced with
        // a fresh one.
        val list: ArrayList<SavedSearch> = savedSearches.saved_searches ?: ArrayList()

        // if there are any non smart alert searches
        val userSearches =
            list.isNotEmpty() && list.any { !it.smart_alert }

        // When manual searches already exist, a result whose query matches one of them (ignoring
        // sort) is not added again.
        if (userSearches) {
            val exists = savedSearchesContainsQuery(savedSearch.getQuery())
            if (!exists) {
                list.add(savedSearch)
            }
        } else {
            // This is the first manual search: it is recorded in storage only when the flag is on,
            // and it is added without a duplicate check.
            if (featureFlagsManager.getShowSaveSearchBar()) {
                // mark this as the user's first saved search
                storage.setInitialSavedSearchAlert()
            }
            list.add(savedSearch)
        }

        savedSearchesFlow.value = SavedSearches(list)
    }

    // Refreshes the internal data with saved searches from the API
    fun fetchSavedSearches(
        sourcePage: String,
        handler: Client.Handler<SavedSearches>?,
    ) {
        // An unauthenticated call fails at once through the handler, with no network call and no
        // fetch-attempt event; a null handler gives the caller no signal.
        val isUserAuthenticated = userManager.isPresent()
        if (!isUserAuthenticated) {
            LogHelper.e()
            handler?.onFailure(Client.ApiError("User not logged in"))
            return
        }
        eventEmitter.logSavedSearchFetchAttempt(sourcePage)
        client.fetchSavedSearches(buildFetchHandler(sourcePage, handler))
    }

    public suspend fun createSavedSearch(
        query: Query,
        sourcePage: String,
        onError: ((Throwable) -> Unit)? = null,
    ): SavedSearch? {
        // The method returns null both here and for a duplicate; only the not-logged-in case calls
        // onError, so callers cannot tell a duplicate from a silent skip by the return value
        // alone.
        val isUserAuthenticated = userManager.isPresent()
        if (!isUserAuthenticated) {
            LogHelper.e()
            onError?.invoke(Throwable("User not logged in"))
            return null
        }
        if (savedSearchesContainsQuery(query)) {
            eventEmitter.logSavedSearchDuplicate(query, sourcePage)
            return null
        }
        eventEmitter.logSavedSearchCreate(query, sourcePage)
        // default the sort to newest first
        if (SearchParams.SORT.isDefault(query)) {
            query.setParam(SearchParams.SORT, "created_at:desc")
        }
        try {
            eventEmitter.logSavedSearchPostAttempt(sourcePage)
            // Bridges the callback client into this suspend function: onSuccess resumes with the
            // response, and onFailure throws the ApiError here, where the catch below receives it.
            val result = suspendCoroutine<SavedSearch?> { cont ->
                client.createSavedSearch(query, buildClientSavedSearchHandler(sourcePage, cont))
            }
            // A null success response leaves the cache unchanged; a non-null result still passes
            // through addSavedSearch's duplicate rule.
            if (result != null) {
                addSavedSearch(result)
            }
            return result
        } catch (e: Throwable) {
            // Any failure during posting goes to onError, and the function then returns null.
            onError?.invoke(e)
        }
        return null
    }

    // destroy a saved search
    fun destroySavedSearch(
        savedSearch: SavedSearch,
        handler: Client.Handler<SavedSearch?>?,
    ) {
        val searchId = savedSearch.id

        // Without an id there is nothing to delete remotely, so the handler gets error code -1 and
        // no request is sent.
        if (searchId == null) {
            LogHelper.e()
            crashlytics.log("Can't destroy SavedSearch with null ID")
            handler?.onFailure(Client.ApiError("Can't destroy SavedSearch with null ID", -1))
            return
        }
        val savedSearchQuery = savedSearch.getQuery()
        // The destroy event is logged before the delete attempt, even if the request later fails.
        eventEmitter.logSavedSearchDestroy(savedSearchQuery)
        eventEmitter.logSavedSearchDeleteAttempt()
        client.destroySavedSearch(
            searchId,
            object : Client.Handler<SavedSearch?> {
                override fun onSuccess(response: SavedSearch?) {
                    LogHelper.e()

                    eventEmitter.logSavedSearchDeleteSuccess()
                    // The deleted search leaves the cached list, so it no longer counts as saved.
                    savedSearchesFlow.value =
                        SavedSearches(savedSearchesFlow.value.saved_searches.orEmpty().filter { it.id != searchId })

                    // The caller's handler runs after the cache is filtered, so it already sees
                    // the list without the deleted search; any notification for that search is
                    // then acknowledged.
                    handler?.onSuccess(response)
                    pushNotificationManager.ackSearchAlertNotification(searchId)
                }

                override fun onFailure(apiError: Client.ApiError) {
                    LogHelper.e(apiError.message)

                    // On failure the cached list is left unchanged.
                    eventEmitter.logSavedSearchDeleteFailure(apiError)

                    handler?.onFailure(apiError)
                }
            },
        )
    }

    // Check all saved searches if city, state, params are set the same
    fun savedSearchesContainsQuery(query: Query): Boolean {
        val allSavedSearches: ArrayList<SavedSearch>? = savedSearchesFlow.value.saved_searches

        // we don't care to compare the query to smart alerts
        val mManuallySavedSearches =
            allSavedSearches?.filterNot { it.smart_alert }

        // A null list or one with only smart alerts means there is nothing to match, so the result
        // is false.
        if (mManuallySavedSearches.isNullOrEmpty()) return false
        return mManuallySavedSearches.any {
            doesSavedSearchMatchQuery(it, query)
        }
    }

    /**
     * Builds a Client.Handler for fetching saved searches. This handler
     * updates the manager's search list as well as invokes a handler provided by the caller.
     */
    private fun buildFetchHandler(
        sourcePage: String,
        handler: Client.Handler<SavedSearches>?,
    ): Client.Handler<SavedSearches> {
        return object : Client.Handler<SavedSearches> {
            /**
             * Nothing is updated and the caller's handler is not called when the response is null.
             */
            override fun onSuccess(response: SavedSearches?) {
                eventEmitter.logSavedSearchFetchSuccess(sourcePage)
                LogHelper.broadcastS()
                analytics.trackEvent("saved_searches", "index", "success", null)

                if (response != null) {
                    // Sorting happens before the caller's handler and the flow see the response,
                    // so both get the same sorted order.
                    response.sortByDate() // sort the searches by date
                    handler?.onSuccess(response)
                    savedSearchesFlow.value = response
                    // Pending search alerts are reconciled against the freshly fetched list.
                    pushNotificationManager.cleanPendingSearchAlerts(
                        response.saved_searches,
                    )
                }
            }

            override fun onFailure(apiError: Client.ApiError) {
                eventEmitter.logSavedSearchFetchFailure(apiError, sourcePage)
                LogHelper.e()
                analytics.trackEvent("saved_searches", "index", "failure", null)
                handler?.onFailure(apiError)
            }
        }
    }

    private fun buildClientSavedSearchHandler(
        sourcePage: String,
        cont: Continuation<SavedSearch?>,
    ): Client.Handler<SavedSearch?> {
        return object : Client.Handler<SavedSearch?> {
            /**
             * Creating a search turns smart alerts off unless the user explicitly enabled them;
             * the suspended caller resumes only after that.
             */
            override fun onSuccess(response: SavedSearch?) {
                LogHelper.e()
                eventEmitter.logSavedSearchPostSuccess(sourcePage)
                val explicitlyEnabledSmartAlert = storage.getExplicitlyEnabledSmartAlerts()
                if (!explicitlyEnabledSmartAlert) {
                    userManager.disableSmartAlerts()
                }
                cont.resume(response)
            }

            override fun onFailure(apiError: Client.ApiError) {
                LogHelper.e(apiError.message)
                eventEmitter.logSavedSearchPostFailure(apiError, sourcePage)
                cont.resumeWithException(apiError)
            }
        }
    }

    // compare fields if any of them do not match return false
    private fun doesSavedSearchMatchQuery(
        savedSearch: SavedSearch,
        query: Query,
    ): Boolean {
        // The saved search takes the incoming query's sort so sort never decides a match. For
        // example, a saved search with sort price:asc and a query with created_at:desc but
        // otherwise equal parameters compare equal.
        val combinedQuery =
            Query(savedSearch.search_uri ?: "").apply {
                setParam(
                    SearchParams.SORT,
                    query.getParamValue(SearchParams.SORT),
                )
            }
        val queriesMatch = combinedQuery == query
        return queriesMatch
    }

    // Returns Intent for SrpActivity
    // Consumes a SavedSearch and context used to make the intent
    // Is Smart Alerts send smartAlertUri as intent data; otherwise use SavedSearch.getUri())
    fun getSavedSearchIntent(
        savedSearch: SavedSearch,
        context: Context,
    ): Intent {
        val intent = Intent(context, SrpActivity::class.java)
        if (savedSearch.smart_alert) {
            val smartAlertUri = this.smartAlertUri
            // An empty URI is treated the same as a missing one and falls back to the saved
            // search's own URI and id.
            if (smartAlertUri != null && smartAlertUri != Uri.EMPTY) {
                intent.data = smartAlertUri
            } else {
                // don't treat these as smart alerts
                intent.data = savedSearch.getUri()
                intent.putExtra("savedSearchId", savedSearch.id)
            }
        } else {
            intent.data = savedSearch.getUri()
            intent.putExtra("savedSearchId", savedSearch.id)
        }
        return intent
    }

    // update a saved search
    fun updateSavedSearch(
        id: Int,
        oldQuery: Query?,
        newQuery: Query,
        handler: Client.Handler<SavedSearch?>?,
    ) {
        // The update never writes to savedSearchesFlow, so the cached list keeps the old query
        // until the next fetch.
        eventEmitter.logSavedSearchEdit(oldQuery, newQuery)
        eventEmitter.logSavedSearchEditAttempt()
        client.updateSavedSearch(
            id,
            newQuery,
            object : Client.Handler<SavedSearch?> {
                override fun onSuccess(response: SavedSearch?) {
                    LogHelper.broadcastS()
                    eventEmitter.logSavedSearchEditSuccess()
                    handler?.onSuccess(response)
                }

                override fun onFailure(apiError: Client.ApiError) {
                    LogHelper.e(apiError.message)
                    eventEmitter.logSavedSearchEditFailure(apiError)
                    handler?.onFailure(apiError)
                }
            },
        )
    }

    companion object {
    }
}

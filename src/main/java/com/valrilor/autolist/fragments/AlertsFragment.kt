/*
 * Shows the user's saved search alerts in a pull-to-refresh list and lets the user create, edit,
 * open and delete them. Loads go through SavedSearchesManager in lifecycleScope. Each successful
 * result goes to replaceSavedSearches, which refills savedSearchList in place and switches the
 * loading, empty and error views; that list is the same one the SearchAlertsAdapter was built
 * with. onStart applies the smart-alert switch and decides whether to reload, based on the current
 * user id and the global AutoList.shouldReloadSavedSearches flag. Create and edit both open
 * SearchFiltersActivity through one result launcher, whose result triggers a reload and a
 * snackbar.
 */
package com.valrilor.autolist.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.api.SearchParams
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.core.analytics.events.PageViewEvent
import com.valrilor.autolist.databinding.ConnectionErrorLayoutFullscreenBinding
import com.valrilor.autolist.databinding.FragmentAlertsBinding
import com.valrilor.autolist.filters.SearchFiltersActivity
import com.valrilor.autolist.fragments.dialogs.AutolistAlertDialog
import com.valrilor.autolist.fragments.dialogs.SelectedAlertButton
import com.valrilor.autolist.models.SavedSearch
import com.valrilor.autolist.models.SavedSearches
import com.valrilor.autolist.notifications.PushNotificationManager
import com.valrilor.autolist.searchalerts.SavedSearchesManager
import com.valrilor.autolist.searchalerts.SearchAlertInteractionListener
import com.valrilor.autolist.searchalerts.SearchAlertsAdapter
import com.valrilor.autolist.utils.FeatureFlagsManager
import com.valrilor.autolist.utils.NotificationPromptManager
import com.valrilor.autolist.utils.Query
import com.valrilor.autolist.utils.RecyclerViewUtils
import com.valrilor.autolist.views.ConnectionErrorView
import com.valrilor.autolist.views.SettingsSwitchTile
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The view fields below are lateinit and assigned in bindViews, so any path that touches them
 * needs onViewCreated to have run for the current view.
 */
class AlertsFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {
    @Inject lateinit var savedSearchesManager: SavedSearchesManager

    @Inject lateinit var pushNotificationManager: PushNotificationManager

    @Inject lateinit var featureFlagsManager: FeatureFlagsManager

    @Inject lateinit var notificationPromptManager: NotificationPromptManager

    private lateinit var recyclerView: RecyclerView
    private lateinit var loadingLayout: View
    private lateinit var connectionErrorLayout: ConnectionErrorView
    private lateinit var emptyAlertsView: View
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    /**
     * The last loaded response. It is written to the saved state in onSaveInstanceState and read
     * by the deferred launcher from displaySearchWithId.
     */
    private var savedSearches: SavedSearches? = null
    /**
     * The user whose alerts are shown. onStart compares it with the stored user to decide on a
     * reload, so a null value here forces the first load.
     */
    private var userId: String? = null
    /**
     * A one-shot action that runs after the next successful fetch in loadSavedSearches and is then
     * cleared.
     */
    private var searchLauncher: (() -> Unit)? = null
    private var notificationSettingsLauncher: NotificationSettingsLauncher? = null
    /**
     * Passed by reference to SearchAlertsAdapter in onCreate, so it must be mutated in place
     * (clear and addAll), never reassigned. Row removal also edits it directly.
     */
    internal val savedSearchList: MutableList<SavedSearch> = ArrayList()
    private val onSettingChangeListener: SettingsSwitchTile.OnSettingChangeListener =
        object : SettingsSwitchTile.OnSettingChangeListener {
            // toggleSmartAlerts is called with the same arguments whichever way the switch moved;
            // the new state only selects the display mode and the analytics action.
            override fun onSettingChanged(
                settingsSwitchTile: SettingsSwitchTile,
                isSettingEnabled: Boolean
            ) {
                userManager.toggleSmartAlerts(
                    "saved_searches",
                    "recent_search_alert_bar"
                )
                enableSmartAlertDisplay(isSettingEnabled)
                val action = when (isSettingEnabled) {
                    true -> "enable_tap"
                    else -> "disable_tap"
                }
                analytics.trackEvent(
                    EngagementEvent(
                        "saved_searches",
                        "recent_search_alert_bar",
                        action
                    )
                )
            }
        }
    private val itemDecoration: RecyclerView.ItemDecoration = object : RecyclerView.ItemDecoration() {}

    internal lateinit var searchAlertsAdapter: SearchAlertsAdapter

    /**
     * Registered as a property initializer so registration happens before the fragment is created,
     * as the AndroidX result API requires. Results are ignored unless they are RESULT_OK and the
     * fragment is still added.
     */
    private val savedSearchFiltersActivityResultLauncher = registerForActivityResult(
        StartActivityForResult()
    ) { activityResult ->
        if (activityResult.resultCode == Activity.RESULT_OK && isAdded) {
            // results will come from SearchFiltersActivity
            loadSavedSearches(true)
            val data: Intent? = activityResult.data

            if (data != null) {
                // A missing extra reads as 0, so only a positive id, for example 17, takes the
                // edit path. Any other result with data is treated as a creation.
                if (data.getIntExtra("savedSearchId", 0) > 0) {
                    // An existing alert was edited.
                    view?.post { renderAlertUpdatedSnackbar() }
                } else {
                    // Passed on as showNotificationPrompt, so the notification banner appears only
                    // when the result says a search was created.
                    val createdSS = data.getBooleanExtra(
                        "saved_search_created",
                        false
                    )
                    onAlertCreated(createdSS)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null when the host does not implement NotificationSettingsLauncher, which turns
        // the login follow-up in onLoginSuccessful into a no-op.
        notificationSettingsLauncher = context as? NotificationSettingsLauncher
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the adapter is built, because the adapter takes the injected
        // pushNotificationManager.
        AutoList.getApp().getComponent().inject(this)
        // Built once per fragment instance rather than per view, so the adapter and its list
        // survive view recreation and are reattached in onViewCreated.
        searchAlertsAdapter = SearchAlertsAdapter(savedSearchList, createAlertCardInteractionListener(), pushNotificationManager)
        lifecycleScope.launch {
            userManager.loadRemoteUser("saved_searches", "saved_search")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentAlertsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentAlertsBinding.bind(view)
        bindViews(binding)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.addItemDecoration(itemDecoration)
        recyclerView.adapter = searchAlertsAdapter
        swipeRefreshLayout.setOnRefreshListener(this)
        swipeRefreshLayout.setColorSchemeColors(requireContext().getColor(R.color.ALBLUE1))
        // The restore runs after bindViews because replaceSavedSearches touches recyclerView,
        // emptyAlertsView and loadingLayout.
        if (savedInstanceState != null) {
            userId = savedInstanceState.getString("userId")
            replaceSavedSearches(savedInstanceState.getParcelable<SavedSearches>("savedSearches"))
        }
    }

    private fun bindViews(binding: FragmentAlertsBinding) {
        recyclerView = binding.mainRecyclerView
        loadingLayout = binding.loadingLayout.root
        connectionErrorLayout = binding.connectionErrorLayoutFullscreen
        emptyAlertsView = binding.emptyAlertsView.root
        binding.emptyAlertsView.saveSearchButton.setOnClickListener {
            // The analytics source reflects the smart-alert switch state at the moment of the tap.
            val source = when (binding.newListingAlertSetting.switchChecked) {
                true -> "recent_search_empty_state"
                else -> "empty_state"
            }
            analytics.trackEvent(
                EngagementEvent(
                    "saved_searches",
                    source,
                    "add_tap"
                )
            )
            createNewSavedSearch()
        }
        ConnectionErrorLayoutFullscreenBinding.bind(binding.connectionErrorLayoutFullscreen)
            .buttonRetry.setOnClickListener {
                // Retry reloads with the loading state shown; the load hides the error layout
                // again.
                loadSavedSearches(true)
            }
        // Assigned last, but before onViewCreated calls setOnRefreshListener on it.
        swipeRefreshLayout = binding.alertsSwipeRefreshLayout
    }

    private fun createAlertCardInteractionListener() = object : SearchAlertInteractionListener {
        override fun onAlertDelete(savedSearch: SavedSearch) {
            // The notification is acknowledged as soon as delete is tapped, before the user
            // confirms, so cancelling still leaves it acknowledged.
            pushNotificationManager.ackSearchAlertNotification(savedSearch.id)

            analytics.trackEvent(
                EngagementEvent(
                    "saved_searches",
                    "saved_search_card",
                    "remove_tap"
                )
            )

            analytics.trackEvent(
                PageViewEvent(
                    "saved_searches",
                    "modal_view",
                    mapOf("modal_name" to "saved_search_delete_confirmation"),
                    "saved_search"
                )
            )
            showDeleteConfirmationDialog(savedSearch)
        }

        override fun onAlertEdit(savedSearch: SavedSearch) {
            launchEditSavedSearch(savedSearch)
            pushNotificationManager.ackSearchAlertNotification(savedSearch.id)
        }

        override fun onAlertView(savedSearch: SavedSearch) {
            analytics.trackEvent(
                EngagementEvent(
                    "saved_searches",
                    if (savedSearch.smart_alert) {
                        "recent_search_card"
                    } else {
                        "saved_search_card"
                    },
                    "view_tap"
                )
            )
            launchSrpForSearch(savedSearch)
        }

        override fun onNewListingsTap(savedSearch: SavedSearch) {
            analytics.trackEvent(
                EngagementEvent(
                    "saved_searches",
                    "saved_search_card",
                    "view_new_listings_tap"
                )
            )
            // Passing true makes launchSrpForSearch rewrite the search URI to sort by newest
            // first.
            launchSrpForSearch(savedSearch, true)
        }
    }

    /**
     * If the user was logged in, then reload.
     */
    override fun onLoginSuccessful(requestCode: Int, loginIntentExtras: Bundle?) {
        // Request code 4: login for notification settings
        if (requestCode == 4 && isAdded) {
            // Continue onwards to the system's Notification Settings dialog.
            notificationSettingsLauncher?.showNotificationSettings()
            // This request code returns before the reload, so the list is not refetched on that
            // path.
            return
        }
        // Every other login reloads with the loading state, since the signed-in user may own
        // different alerts.
        loadSavedSearches(true)
    }

    private fun createNewSavedSearch() {
        val intent = Intent(requireContext(), SearchFiltersActivity::class.java).apply {
            putExtra("fromSavedSearch", true)
        }
        savedSearchFiltersActivityResultLauncher.launch(intent)
    }

    private fun destroySavedSearch(savedSearch: SavedSearch) {
        lifecycleScope.launch {
            // A null result is treated as a failed request and produces the error snackbar instead
            // of removing the row.
            val destroyedSearch = savedSearchesManager.destroySavedSearch(savedSearch)
            if (destroyedSearch != null) {
                // the fragment may have been detached while the request was running
                if (!isAdded) return@launch

                // The index is looked up after the request finishes. The listener shows the empty
                // screen once the last alert is gone.
                RecyclerViewUtils.removeItem(
                    recyclerView.itemAnimator,
                    savedSearchList,
                    savedSearchList.indexOf(savedSearch),
                    AlertsFragmentRemoveListener(this@AlertsFragment),
                )
            } else {
                renderConnectionErrorSnackbar()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Dismiss the dialog manually if it exists
        val dialog = parentFragmentManager.findFragmentByTag("dialog") as? DialogFragment
        // Uses the same manager and "dialog" tag as showDeleteConfirmationDialog, so an open
        // delete confirmation is closed when the fragment pauses.
        dialog?.dismiss()
    }

    override fun onRefresh() {
        // Passes false because the swipe spinner already shows progress; the full loading layout
        // would cover the list.
        loadSavedSearches(false)
    }

    private fun enableSmartAlertDisplay(isSmartAlertEnabled: Boolean) {
        searchAlertsAdapter.isSmartAlertEnabled = isSmartAlertEnabled
        // The mode change can affect every row, so the whole list is rebound.
        searchAlertsAdapter.notifyDataSetChanged()
    }

    private fun getSavedSearchIntent(savedSearch: SavedSearch): Intent? {
        return if (isAdded) {
            // Returns null when the fragment is detached, and callers then skip navigation.
            savedSearchesManager.getSavedSearchIntent(savedSearch, requireActivity())
        } else null
    }

    private fun launchEditSavedSearch(savedSearch: SavedSearch) {
        analytics.trackEvent(
            EngagementEvent(
                "saved_searches",
                "saved_search_card",
                "edit_tap"
            )
        )

        if (isAdded) {
            val intent = Intent(activity, SearchFiltersActivity::class.java).apply {
                // The saved search URI is passed as a Query, and savedSearchId marks the launch as
                // an edit. The result handler reads the id extra from the returned data to choose
                // its snackbar.
                putExtra("query", Query(savedSearch.getUri()))
                putExtra("fromSavedSearch", true)
                putExtra("savedSearchId", savedSearch.id)
            }
            savedSearchFiltersActivityResultLauncher.launch(intent)
        }
    }

    private fun launchSrpForSearch(savedSearch: SavedSearch?, sortByMostRecent: Boolean = false) {
        if (isAdded && savedSearch != null) {
            val intent = getSavedSearchIntent(savedSearch)
            // The notification is acknowledged only when an intent was actually produced and the
            // search is opened.
            intent?.let {
                if (sortByMostRecent) setSortMostRecentInIntent(intent)
                pushNotificationManager.ackSearchAlertNotification(savedSearch.id)
                startActivity(intent)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onViewCreated, together with userId, so a recreated view shows the same
        // list without a refetch.
        outState.putParcelable("savedSearches", savedSearches)
        outState.putString("userId", userId)
    }

    override fun onStart() {
        super.onStart()

        val isSmartAlertEnabled = userManager.isSmartAlertsEnabled
        val binding = FragmentAlertsBinding.bind(requireView())
        // The listener is detached while the stored value is applied, so the stored value never
        // reaches onSettingChangeListener, which would toggle the setting and log a tap. It is
        // reattached afterward.
        binding.newListingAlertSetting.listener = null
        binding.newListingAlertSetting.switchChecked =
            isSmartAlertEnabled
        enableSmartAlertDisplay(isSmartAlertEnabled)
        binding.newListingAlertSetting.listener = onSettingChangeListener

        // Reload saved searches when asked to or when the user changed
        val currentUserId = storage.user.stringId
        // With no stored user id, the list is emptied and the loading layout hidden. No fetch is
        // made.
        if (currentUserId == null) {
            // User is probably logging out, clear list
            replaceSavedSearches(null as SavedSearches?)
            loadingLayout.visibility = GONE
        } else if (AutoList.shouldReloadSavedSearches || currentUserId != userId) {
            // Loading logic ultimately occurs in SavedSearchesManager
            loadSavedSearches(true)
            // The stored id is recorded only after the reload starts. For example, a saved "a" and
            // a current "b" triggers a load and then records "b".
            userId = storage.user.stringId
        }
        pushNotificationManager.setSearchAlertNotificationsViewed()
        updateBottomBarBadges()
    }

    /**
     * Fetches saved searches from [SavedSearchesManager].
     *
     * @param showLoading: Whether or not we want to show the loading state. We only
     * want to show the loading state when we're not "pull-to-refreshing" an already loaded list.
     */
    fun loadSavedSearches(showLoading: Boolean) {
        // The loading state is applied only when the view is attached. A pull-to-refresh call
        // passes false, so any error layout already shown stays visible until the fetch ends.
        if (isAdded && showLoading) {
            loadingLayout.visibility = VISIBLE
            connectionErrorLayout.visibility = GONE
        }
        lifecycleScope.launch {
            val newSavedSearches = savedSearchesManager.fetchSavedSearches("saved_searches")
            // A non-null result counts as success. The early return keeps the error branch below
            // for a null result only.
            newSavedSearches?.apply {
                replaceSavedSearches(newSavedSearches)
                if (isAdded) {
                    swipeRefreshLayout.isRefreshing = false
                }
                // Clears the app-wide reload request only after a successful fetch, so a failed
                // fetch leaves it set and the next onStart tries again.
                AutoList.shouldReloadSavedSearches = false
                searchLauncher?.invoke()
                // Cleared after running, so a pending search opens at most once.
                searchLauncher = null
                return@launch
            }
            if (isAdded) {
                connectionErrorLayout.visibility = VISIBLE
                loadingLayout.visibility = GONE
                swipeRefreshLayout.isRefreshing = false
            }
        }
    }

    private fun replaceSavedSearches(value: SavedSearches?) {
        // The shared list is always cleared first. A null value leaves it empty, refreshes the
        // adapter and returns before the empty screen or loading fade.
        savedSearchList.clear()
        savedSearches = value
        if (value == null) {
            // On this path the empty view and loading layout keep their current visibility, which
            // is why onStart hides loading itself.
            recyclerView.adapter?.notifyDataSetChanged()
            return
        }
        val alerts = value.savedSearches
        // A null list and an empty list both show the empty screen, and savedSearchList stays
        // empty.
        if (alerts == null || alerts.isEmpty()) {
            showEmptyAlertsScreen()
        } else {
            savedSearchList.addAll(alerts)
            emptyAlertsView.visibility = GONE
        }
        val smartAlert = value.smartAlert
        // The smart alert travels separately from the list and is handed to the adapter before the
        // rebind below.
        searchAlertsAdapter.smartAlert = smartAlert
        recyclerView.adapter?.notifyDataSetChanged()

        if (isAdded) {
            animationUtils.fadeViewOut(loadingLayout)
        }
    }

    /**
     * Internal so the removal listener can show it when the last alert is deleted. It also fades
     * out loading in case a load was in progress.
     */
    internal fun showEmptyAlertsScreen() {
        emptyAlertsView.visibility = VISIBLE
        animationUtils.fadeViewOut(loadingLayout)
    }

    private fun setSortMostRecentInIntent(intent: Intent) {
        val query = Query(intent.data)
        // Sets the search's sort parameter to "created_at:desc" and writes the rebuilt URI back to
        // the intent.
        query.setParam(SearchParams.SORT, "created_at:desc")
        intent.data = query.toUri()
    }

    private fun showDeleteConfirmationDialog(savedSearch: SavedSearch) {
        // Set the fragment result listener for handling button interaction
        val requestKey = "saved_search_delete_request_key"
        // setFragmentResultListener keeps one listener per key, so each new dialog replaces the
        // previous listener and its captured savedSearch.
        setFragmentResultListener(requestKey) { _, bundle ->
            val result = AutolistAlertDialog.getSelectedButton(bundle)
            // Any result other than Positive, including a dismissal reported through the result,
            // is logged as a cancel and deletes nothing.
            when (result) {
                SelectedAlertButton.Positive -> {
                    trackSearchDeleteEvent("remove_tap")
                    destroySavedSearch(savedSearch)
                }

                else -> {
                    trackSearchDeleteEvent("cancel_tap")
                }
            }
        }
        AutolistAlertDialog.Builder()
            .setTitle(R.string.delete_search_dialog_title)
            .setPositiveButtonText(R.string.remove)
            .setRequestKey(requestKey)
            .build()
            .show(parentFragmentManager, "dialog")
    }

    private fun trackSearchDeleteEvent(engagementType: String) {
        analytics.trackEvent(
            EngagementEvent("saved_search_delete_confirmation", "saved_search", engagementType)
        )
    }

    /**
     * Searching with the given [savedSearchId] once the saved searches are loaded.
     */
    fun displaySearchWithId(savedSearchId: Int) {
        // Only stores the action, and it runs after the next successful fetch in
        // loadSavedSearches. If no loaded alert has the id, nothing opens. A later call before
        // that fetch replaces an earlier one.
        searchLauncher = {
            savedSearches?.savedSearches?.find { it.id == savedSearchId }?.let {
                val intent = savedSearchesManager.getSavedSearchIntent(it, requireContext())
                intent?.let { startActivity(intent) }
            }
        }
    }

    /**
     * Called after a new saved or notification search is created.
     *
     * @param showNotificationPrompt Whether to show the notification prompt banner
     */
    fun onAlertCreated(showNotificationPrompt: Boolean) {
        // Anonymous users get the login prompt. The snackbar and the optional banner below still
        // follow when the fragment is added.
        if (userManager.isAnonymous) {
            promptSimpleLoginForAlert("create_ss_saved_searches")
        }
        if (isAdded) {
            val runnable = Runnable { renderAlertCreatedSnackbar() }
            // Posted to the view so the snackbar is shown on a later pass of the main thread
            // rather than inside the current callback.
            requireView().post(runnable)

            if (showNotificationPrompt) {
                notificationPromptManager.showNotificationBanner(
                    "saved_searches",
                    parentFragmentManager,
                    NotificationPromptManager.NotificationPromptTrigger.SAVED_SEARCH
                )
            }
        }
    }

    private companion object

    /**
     * Implemented by a host that can open the notification settings.
     */
    interface NotificationSettingsLauncher {
        fun showNotificationSettings()
    }
}

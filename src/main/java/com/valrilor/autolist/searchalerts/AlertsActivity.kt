/*
 * Hosts the saved-search alerts screen. It adds or reuses a single AlertsFragment in the main
 * container and passes work on to it. Deep-link intents, arriving at creation or through
 * onNewIntent, can open one saved search by a numeric id read from the URI path. The toolbar menu
 * either opens notification settings (or a login prompt when no user is present) or starts
 * SearchFiltersActivity to create a search; that activity's result refreshes the fragment's list
 * and shows feedback. A fragment-result listener lets the fragment trigger the notification
 * permission request.
 */
package com.valrilor.autolist.searchalerts

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.baseactivities.BaseActivity
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.core.analytics.events.PageViewEvent
import com.valrilor.autolist.filters.SearchFiltersActivity
import com.valrilor.autolist.fragments.AlertsFragment
import com.valrilor.autolist.settings.MoreActivity
import com.valrilor.autolist.settings.NotificationSettingsActivity
import com.valrilor.autolist.utils.ViewUtils

class AlertsActivity:
    BaseActivity(),
    AlertsFragment.NotificationSettingsLauncher
{

    // Set in onCreate and used so that menu actions, deep links and activity results can reach the
    // fragment.
    private var alertsFragment: AlertsFragment? = null

    override fun getContentViewId(): Int {
        return R.layout.app_layout_container
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inject dependencies after the super call
        AutoList.getApp().component.inject(this)

        // Construct an AlertsFragment the first time the Activity is created, or resume browsing.
        val foundFragment = getSupportFragmentManager().findFragmentById(R.id.main_fragment_container)
        // After recreation the fragment manager restores the fragment on its own, so adding it
        // again would stack a second copy in the container.
        if (foundFragment == null) {
            alertsFragment = AlertsFragment()
            getSupportFragmentManager().beginTransaction()
                .add(R.id.main_fragment_container, alertsFragment!!, AlertsFragment::class.java.getName())
                .commit()
        } else {
            // This cast assumes the container only ever holds an AlertsFragment; any other
            // fragment there would throw ClassCastException.
            alertsFragment = foundFragment as AlertsFragment
        }
        // This runs after alertsFragment is assigned, so a deep-linked id has a fragment to go to.
        handleSavedSearchUri(intent)

        setSupportActionBar(toolbar)

        // Register a listener that requests the notification permission on api >= 33.
        this.supportFragmentManager.setFragmentResultListener(
            "notificationPermissionRequestKey",
            this,
        ) { _, _ ->

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The POST_NOTIFICATIONS runtime permission only exists from API 33 (TIRAMISU), so
                // on older versions the fragment's request does nothing.
                notificationsPermissionResultLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Logged in onStart rather than onCreate, so a page view is counted each time the screen
        // becomes visible again, for example when returning from settings.
        analytics.trackEvent(PageViewEvent("saved_searches", "page_view"))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent != null) {
            // Handles a deep link that arrives while this activity instance is reused.
            handleSavedSearchUri(intent)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.alerts, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handled items return true; any other item falls through to the base class.
        when (item.itemId) {
            R.id.alerts_menu_item_settings -> {
                analytics.trackEvent(
                    EngagementEvent(
                        "saved_searches",
                        "saved_searches_header",
                        "settings_tap"
                    )
                )
                handleAlertSettingsClick()
            }
            R.id.alerts_menu_item_new_search -> {
                analytics.trackEvent(
                    EngagementEvent(
                        "saved_searches",
                        "saved_searches_header",
                        "add_tap"
                    )
                )
                createNewSavedSearch()
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
        return true
    }

    private fun handleSavedSearchUri(intent: Intent) {
        var id: String? = null
        try {
            // The id is the third path segment, for example /x/y/42 gives "42" and then 42. A
            // shorter path throws and is caught, and a missing URI or a non-numeric segment leaves
            // nothing to display.
            id = intent.data?.pathSegments?.get(2)
        } catch (e: IndexOutOfBoundsException) {
            // no saved search id in the path
        }
        id?.toIntOrNull()?.let {
            alertsFragment?.displaySearchWithId(it)
        }
    }

    private fun createNewSavedSearch() {
        val intent = Intent(this, SearchFiltersActivity::class.java)
        // Marks the launch as coming from saved searches, for SearchFiltersActivity to read.
        intent.putExtra("fromSavedSearch", true)
        savedSearchFiltersActivityResultLauncher.launch(intent)
    }

    // Registered in a property initializer, because AndroidX requires registerForActivityResult to
    // be called before the activity reaches STARTED.
    private val savedSearchFiltersActivityResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                // Refresh the list of saved searches
                if (alertsFragment != null && alertsFragment!!.isAdded) {
                    // The list is reloaded first, then the result extras decide which feedback to
                    // show.
                    alertsFragment?.loadSavedSearches(true)
                    val data = result.data
                    if (data != null) {
                        // A positive savedSearchId means an existing search was updated, and 0 is
                        // the default when the extra is absent. The snackbar is posted to the
                        // fragment's view so it runs later on that view's message queue.
                        if (data.getIntExtra("savedSearchId", 0) > 0) {
                            alertsFragment?.view?.post {
                                alertsFragment?.renderAlertUpdatedSnackbar()
                            }
                        } else {
                            // Otherwise the result is treated as a creation, and the flag defaults
                            // to false when missing.
                            val isNewAlert = data.getBooleanExtra("saved_search_created", false)
                            alertsFragment?.onAlertCreated(isNewAlert)
                        }
                    }
                }
            }
        }

    private fun handleAlertSettingsClick() {
        // A present user goes straight to settings; without one, the fragment shows a login prompt
        // instead.
        if (userManager.isPresent) {
            launchNotificationSettingsActivity()
        } else {
            alertsFragment?.promptLoginForAlertSettings()
        }
    }

    // Called by the fragment through NotificationSettingsLauncher. Unlike the menu path, it skips
    // the user check.
    override fun showNotificationSettings() {
        launchNotificationSettingsActivity()
    }

    private fun launchNotificationSettingsActivity() {
        // Tablets open the settings as a section of MoreActivity, chosen by the "sectionName"
        // extra; phones get a separate screen.
        if (ViewUtils.isTablet()) {
            // On tablet: launch MoreActivity with section overlay
            val intent = Intent(this, MoreActivity::class.java)
            intent.putExtra("sectionName", "NOTIFICATION_SETTINGS")
            startActivity(intent)
        } else {
            // On phone: launch the standalone activity
            startActivity(Intent(this, NotificationSettingsActivity::class.java))
        }
    }

    override fun shouldShowBottomNavigation(): Boolean = true
    // This screen marks tab index 2 as selected in the bottom navigation.
    override fun getBottomNavigationTabIndex(): Int? = 2
}

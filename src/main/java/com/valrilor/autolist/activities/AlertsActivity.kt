/*
 * Shows the saved-search alerts tab in the bottom navigation. It hosts an AlertsFragment and
 * reacts to results from the saved-search filter screen. Settings clicks open notification
 * settings for a logged-in user and otherwise ask the fragment to prompt a login. The
 * create-button callback launches the filter screen through the result launcher, and the result
 * refreshes the fragment. Back handling rebuilds the app's task stack when the screen was opened
 * from a view intent.
 */
package com.valrilor.autolist.activities

import android.app.TaskStackBuilder
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.valrilor.autolist.R
import com.valrilor.autolist.adapters.SavedSearchAdapter
import com.valrilor.autolist.fragments.AlertsFragment
import com.valrilor.autolist.fragments.MoreFragment
import com.valrilor.autolist.utils.ViewUtils

class AlertsActivity : BaseActivity(), SavedSearchAdapter.OnEmptyLayoutInteractionListener {

    private var alertsFragment: AlertsFragment? = null

    /**
     * The launcher is registered as a field initializer, so registration happens while the
     * activity is being constructed, before it is started. A result is used only when it is
     * RESULT_OK and the fragment is attached.
     */
    val savedSearchFiltersActivityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK && alertsFragment?.isAdded == true) {
                alertsFragment?.loadSavedSearches(true)

                // A positive savedSearchId means an existing alert was edited. A missing id
                // defaults to 0, so it is treated as a newly created alert.
                result.data?.let { intent ->
                    if (intent.getIntExtra("savedSearchId", 0) > 0) {
                        // The snackbar is posted to the fragment view's message queue rather than
                        // shown right away, and it is skipped if the view is gone.
                        alertsFragment?.view?.post {
                            alertsFragment?.renderAlertUpdatedSnackbar()
                        }
                    } else {
                        alertsFragment?.onAlertCreated()
                    }
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After a configuration change the fragment manager restores the fragment. Reusing it here
        // stops a second AlertsFragment being added to the same container.
        alertsFragment = supportFragmentManager.findFragmentById(R.id.main_fragment_container) as AlertsFragment?
        if (alertsFragment == null) {
            alertsFragment = AlertsFragment()
            supportFragmentManager.beginTransaction()
                .add(R.id.main_fragment_container, alertsFragment!!, AlertsFragment::class.java.name)
                .commit()
        }

        setSupportActionBar(toolbar)
    }

    override fun getContentViewId() = R.layout.app_layout_container

    override fun shouldShowBottomNavigation(): Boolean {
        return true;
    }

    fun handleAlertSettingsClick() {
        // With no user present, nothing happens if the fragment reference is still null.
        if (userManager.isPresent()) {
            launchNotificationSettingsActivity()
        } else if (alertsFragment != null) {
            alertsFragment!!.promptLoginForAlertSettings()
        }
    }

    fun launchNotificationSettingsActivity() {
        // Tablets open notification settings as a section inside MoreActivity, which is picked by
        // the enum name. Phones get the dedicated activity.
        if (ViewUtils.isTablet()) {
            val intent = Intent(this@AlertsActivity, MoreActivity::class.java)
            intent.putExtra("sectionName", MoreFragment.Section.NOTIFICATION_SETTINGS.name)
            startActivity(intent)
        } else {
            val notificationSettingsIntent = Intent(this@AlertsActivity, NotificationSettingsActivity::class.java)
            startActivity(notificationSettingsIntent)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)

        menuInflater.inflate(R.menu.alerts, menu)

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.alerts_menu_item_settings -> {
                handleAlertSettingsClick()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateSavedSearchButtonClick() {
        val savedSearchFiltersIntent = Intent(this@AlertsActivity, SavedSearchFiltersActivity::class.java)
        // This passes the string resource id as an Int extra, not the resolved text.
        savedSearchFiltersIntent.putExtra("title", R.string.title_activity_new_saved_search)
        savedSearchFiltersActivityResultLauncher.launch(savedSearchFiltersIntent)
    }

    override fun onBackPressed() {
        // When opened with ACTION_VIEW, back starts homeIntent with its parent stack instead of
        // just finishing, so the user lands inside the app.
        if (Intent.ACTION_VIEW == intent.action) {
            TaskStackBuilder.create(this).addNextIntentWithParentStack(homeIntent).startActivities()
        } else {
            super.onBackPressed()
        }
    }

    override fun getBottomNavigationTabIndex(): Int? {
        // This is a fixed index into the bottom navigation tabs.
        return 3
    }
}

/*
 * Hosts the filter screen, choosing one of three filter fragments from the launching intent's
 * extras and adding it to the container. It also listens for a fragment result under a fixed
 * request key and answers it by starting the notification permission request on Android 13 and
 * later. The layout, the first fragment and that listener are all set up in onCreate, after the
 * superclass call.
 */
package com.valrilor.autolist.filters

import android.Manifest
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.valrilor.autolist.R
import com.valrilor.autolist.baseactivities.BaseActivity

class SearchFiltersActivity : BaseActivity() {

    override fun getContentViewId(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_filters)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores the one it already had and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            launchFiltersFragment()
        }
        // Any fragment that sets a result under this key triggers the permission request; the key
        // and bundle are passed along but not read.
        supportFragmentManager.setFragmentResultListener(
            "notificationPermissionRequestKey", this
        ) { s: String, bundle: Bundle ->
            requestNotificationPermission(this, s, bundle)
        }
    }

    private fun launchFiltersFragment() {
        when {
            // The saved-search flag is checked before the explore flag, so it wins when both are
            // set, and a missing savedSearchId becomes 0.
            intent.getBooleanExtra("fromSavedSearch", false) -> {
                val arguments = Bundle().apply {
                    putParcelable("query", getIntent().getParcelableExtra("query"))
                    putInt(
                        "savedSearchId",
                        intent.getIntExtra("savedSearchId", 0)
                    )
                }
                launchFragment(SavedSearchFiltersFragment::class.java, arguments)
            }

            intent.getBooleanExtra("exploreFilters", false) -> launchFragment(
                ExploreFiltersFragment::class.java
            )

            else -> {
                val arguments = Bundle().apply {
                    putParcelable("query", getIntent().getParcelableExtra("query"))
                }
                launchFragment(SearchFiltersFragment::class.java, arguments)
            }
        }
    }

    private fun launchFragment(clazz: Class<out Fragment>, args: Bundle = Bundle()) {
        // Passing true commits allowing state loss, so the add does not throw if state is already
        // saved; the class's simple name becomes the tag for finding the fragment later.
        supportFragmentManager.commit(true) {
            add(R.id.fragmentContainer, clazz, args, clazz.simpleName)
        }
    }

    companion object {
        private fun requestNotificationPermission(
            activity: SearchFiltersActivity, s: String, bundle: Bundle
        ) {
            // POST_NOTIFICATIONS is a runtime permission only from API 33, so on older versions
            // nothing is requested.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activity.notificationsPermissionResultLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }
}

/*
 * Shows NotificationSettingsFragment on its own and controls how leaving it behaves. When the
 * activity was started with ACTION_VIEW, the Up, Back and tablet paths rebuild MoreActivity's
 * parent stack, opened on the notification section. Otherwise they run the exit action they were
 * given.
 */
package com.valrilor.autolist.activities

import android.app.TaskStackBuilder
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import com.valrilor.autolist.fragments.MoreFragment
import com.valrilor.autolist.fragments.NotificationSettingsFragment
import com.valrilor.autolist.utils.ViewUtils

class NotificationSettingsActivity : SingleFragmentActivity<NotificationSettingsFragment>() {

    override fun createFragment(): NotificationSettingsFragment {
        return NotificationSettingsFragment()
    }

    /**
     * close runs only for non-VIEW launches. In the VIEW case this method never finishes the
     * activity itself; TaskStackBuilder.startActivities starts the built stack as a new, cleared
     * task instead.
     */
    private fun closeActivity(close: () -> Unit) {
        if (Intent.ACTION_VIEW == intent.action) {
            val moreActivityIntent = Intent(this, MoreActivity::class.java)
            // Enum toString returns the constant name, which is exactly what MoreActivity passes
            // to valueOf.
            moreActivityIntent.putExtra(
                "sectionName",
                MoreFragment.Section.NOTIFICATION_SETTINGS.toString()
            )

            TaskStackBuilder.create(this).addNextIntentWithParentStack(moreActivityIntent)
                .startActivities()
        } else {
            close()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                closeActivity { finish() }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tablets show this section in MoreActivity's detail pane, so the standalone screen exits
        // as soon as it is created.
        if (ViewUtils.isTablet()) {
            closeActivity { finish() }
        }
    }

    override fun onBackPressed() {
        closeActivity { super.onBackPressed() }
    }
}

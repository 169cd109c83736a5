/*
 * Hosts NotificationSettingsFragment on phones; on tablets it closes at once so that
 * MoreActivity's detail pane shows this section. Back presses and the toolbar up arrow both go
 * through closeActivity. That method either finishes or, for an ACTION_VIEW launch, rebuilds a
 * task with MoreActivity so that back leads to the More screen.
 */
package com.valrilor.autolist.settings

import android.app.TaskStackBuilder
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import com.valrilor.autolist.fragments.MoreFragment
import com.valrilor.autolist.fragments.NotificationSettingsFragment
import com.valrilor.autolist.utils.ViewUtils

class NotificationSettingsActivity : SingleFragmentActivity<NotificationSettingsFragment>() {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs after super.onCreate has added the fragment, so the fragment is created even when
        // the activity closes right away.
        if (ViewUtils.isTablet()) {
            closeActivity()
        }

        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    closeActivity()
                }
            }
        )
    }

    override fun createFragment(): NotificationSettingsFragment {
        return NotificationSettingsFragment()
    }

    private fun closeActivity() {
        if (Intent.ACTION_VIEW == intent.action) {
            // This needs to recreate more activity so that "back" points to the more
            // screen.
            val nextIntent = Intent(this, MoreActivity::class.java)
            // MoreActivity reads this extra and, on tablets, opens notification settings in its
            // detail pane.
            nextIntent.putExtra(
                "sectionName",
                MoreFragment.Section.NOTIFICATION_SETTINGS.toString()
            )
            // addNextIntentWithParentStack also places MoreActivity's declared parent activities
            // beneath it.
            TaskStackBuilder.create(this)
                .addNextIntentWithParentStack(nextIntent)
                .startActivities()
        } else {
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                closeActivity()
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }
}

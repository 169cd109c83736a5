/*
 * Screen telling the user an upgrade is needed; its button opens the Play Store intent supplied by
 * userEngagementManager.
 */
package com.valrilor.autolist.utils.platform

import android.os.Bundle
import com.valrilor.autolist.R
import com.valrilor.autolist.baseactivities.BaseActivity
import com.valrilor.autolist.views.ALButton

class UpgradeRequiredActivity : BaseActivity() {

    override fun requireDoubleBackPress(): Boolean = false

    override fun getContentViewId(): Int {
        return R.layout.activity_upgrade_required
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findViewById<ALButton>(R.id.go_to_play_store)
            .setOnClickListener {
                // The intent is fetched on each tap rather than once at creation.
                val playStoreIntent = userEngagementManager.getPlayStoreIntent()
                // When no intent is available, the tap does nothing.
                playStoreIntent?.run {
                    startActivity(this)
                }
            }
    }

    /**
     * We override to do nothing.
     */
    override fun forceOpenUpgradeRequiredActivity() {

    }
}

package com.valrilor.autolist.activities

import butterknife.OnClick
import com.valrilor.autolist.R

class UpgradeRequiredActivity : BaseActivity() {
    override fun getContentViewId(): Int {
        return R.layout.activity_upgrade_required
    }

    override fun forceOpenUpgradeRequiredActivity() {
        // Already on this screen, so there is nothing to open
    }

    override fun requireDoubleBackPress(): Boolean {
        // A single back press leaves this screen
        return false
    }

    @OnClick internal fun playStoreClick() {
        // With no Play Store intent available, the click does nothing.
        val intent = userEngagementManager.getPlayStoreIntent() ?: return
        startActivity(intent)
    }
}

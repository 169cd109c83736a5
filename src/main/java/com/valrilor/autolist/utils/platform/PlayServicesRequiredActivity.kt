/*
 * Screen shown when Play services are unavailable; it queries the current status and hands it to
 * the library's error dialog, which picks the prompt to show.
 */
package com.valrilor.autolist.utils.platform

import com.valrilor.autolist.R
import com.valrilor.autolist.baseactivities.BaseActivity
import com.google.android.gms.common.GoogleApiAvailability

class PlayServicesRequiredActivity : BaseActivity() {

    override fun requireDoubleBackPress(): Boolean = false

    override fun getContentViewId(): Int {
        return R.layout.activity_play_services_required
    }

    override fun onStart() {
        super.onStart()

        val apiAvailability = GoogleApiAvailability.getInstance()
        val status = apiAvailability.isGooglePlayServicesAvailable(this, GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE)
        // Runs in onStart rather than onCreate so the dialog reappears each time the screen
        // returns to the foreground.
        apiAvailability.showErrorDialogFragment(this, status, 0, null)
    }

    /**
     * We override to do nothing.
     */
    override fun forceOpenPlayServicesRequiredActivity() {

    }
}

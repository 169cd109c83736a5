/*
 * Shown when Play services are needed. Each onStart asks GoogleApiAvailability for the current
 * status and shows the library's error dialog for it, using request code 0.
 */
package com.valrilor.autolist.activities

import com.valrilor.autolist.R
import com.google.android.gms.common.GoogleApiAvailability

class PlayServicesRequiredActivity : BaseActivity() {
    override fun getContentViewId(): Int = R.layout.activity_play_services_required
    override fun requireDoubleBackPress() = false
    /**
     * Overridden as a no-op so the base class does not act on this hook while this screen is
     * showing.
     */
    override fun forceOpenPlayServicesRequiredActivity() {
        // Do nothing.
    }

    public override fun onStart() {
        super.onStart()

        val googleAPI = GoogleApiAvailability.getInstance()
        val status = googleAPI.isGooglePlayServicesAvailable(this)
        googleAPI.showErrorDialogFragment(this, status, 0)
    }
}

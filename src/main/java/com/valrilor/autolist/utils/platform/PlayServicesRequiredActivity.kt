package com.valrilor.autolist.utils.platform

import com.valrilor.autolist.R
import com.valrilor.autolist.baseactivities.BaseActivity
import unnamed.ApiAvailability
import unnamed.PlayServicesCodes

class PlayServicesRequiredActivity : BaseActivity() {

    override fun requireDoubleBackPress(): Boolean = false

    override fun getContentViewId(): Int {
        return R.layout.activity_play_services_required
    }

    override fun onStart() {
        super.onStart()

        val apiAvailability = ApiAvailability.instance
        val status = apiAvailability.getErrorCode(this, PlayServicesCodes.MIN_VERSION_CODE)
        // Shown on every start, so returning to this screen raises the dialog again. Request code
        // 0, no cancel listener.
        apiAvailability.showErrorDialog(this, status, 0, null)
    }

    /**
     * We override to do nothing.
     */
    override fun forceOpenPlayServicesRequiredActivity() {

    }
}

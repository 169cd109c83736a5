/*
 * Shows the vehicle service contract web page by giving the base web page activity a title
 * resource and a fixed URL, then turning on JavaScript in its web view.
 */
package com.valrilor.autolist.warranty

import android.os.Bundle
import com.valrilor.autolist.R
import com.valrilor.autolist.baseactivities.BaseWebPageActivity

class VehicleWarrantyActivity : BaseWebPageActivity() {
    /**
     * The query placeholders in this URL are not filled in anywhere in this class.
     */
    private val pageUrl = "https://www.consumeraffairstrk.com/DFBHL/2CTPL/?sub1=SUBID&sub5=UNIQUETRANSACTIONID"

    override fun getPageTitle(): Int = R.string.vehicleServiceContract

    override fun getPageUrl(): String = pageUrl

    override fun onCreate(savedInstantState: Bundle?) {
        super.onCreate(savedInstantState)
        webView.settings.javaScriptEnabled = true
    }
}

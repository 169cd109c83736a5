/*
 * Shows a fixed warranty offer page through the base web page activity, titled from
 * title_warranty, and enables JavaScript on its web view after the base onCreate runs.
 */
package com.valrilor.autolist.activities

import android.os.Bundle
import com.valrilor.autolist.R

class VehicleWarrantyActivity : BaseWebPageActivity() {

    private val pageUrl = "https://offers.example/OFFER_ID/CAMPAIGN_ID/?sub1=SUBID&sub5=UNIQUETRANSACTIONID"

    override fun getPageUrl(): String = pageUrl

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView.settings.javaScriptEnabled = true
    }

    override fun getPageTitle(): Int = R.string.title_warranty
}

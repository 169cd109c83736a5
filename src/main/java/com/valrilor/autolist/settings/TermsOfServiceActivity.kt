/*
 * Gives BaseWebPageActivity the terms of service title resource and URL, picking the Spanish page
 * when LocalizationUtils.isSpanish returns true.
 */
package com.valrilor.autolist.settings

import com.valrilor.autolist.R
import com.valrilor.autolist.baseactivities.BaseWebPageActivity
import com.valrilor.autolist.utils.LocalizationUtils

class TermsOfServiceActivity : BaseWebPageActivity() {
    override fun getPageTitle(): Int {
        return R.string.title_terms_of_service
    }

    override fun getPageUrl(): String {
        return if (LocalizationUtils.isSpanish()) {
            "https://www.vehiclesite.example/es/pages/terms"
        } else {
            "https://www.vehiclesite.example/pages/terms"
        }
    }
}

/*
 * Gives BaseWebPageActivity the privacy policy title and page URL, using the Spanish path when
 * LocalizationUtils.isSpanish returns true.
 */
package com.valrilor.autolist.settings

import com.valrilor.autolist.R
import com.valrilor.autolist.baseactivities.BaseWebPageActivity
import com.valrilor.autolist.utils.LocalizationUtils

class PrivacyPolicyActivity : BaseWebPageActivity() {
    override fun getPageUrl(): String {
        return if (LocalizationUtils.isSpanish()) {
            "https://www.vehiclesite.example/es/pages/privacy"
        } else {
            "https://www.vehiclesite.example/pages/privacy"
        }
    }

    override fun getPageTitle(): Int {
        return R.string.title_privacy_policy
    }
}

/*
 * Gives a base web page activity its title and address, choosing the Spanish privacy page when
 * LocalizationUtils.isSpanish() is true and the default page otherwise.
 */
package com.valrilor.autolist.activities

import com.valrilor.autolist.R
import com.valrilor.autolist.utils.LocalizationUtils

class PrivacyPolicyActivity : BaseWebPageActivity() {
    override val pageTitle: Int
        get() = R.string.title_privacy_policy

    override val pageUrl: String
        get() = if (LocalizationUtils.isSpanish()) {
            "https://www.carsite.example/es/pages/privacy"
        } else "https://www.carsite.example/pages/privacy"
}

/*
 * Gives the shared web page screen a terms page address whose path switches to the Spanish one
 * when localization reports Spanish, along with the terms title resource.
 */
package com.valrilor.autolist.activities

import com.valrilor.autolist.R
import com.valrilor.autolist.utils.LocalizationUtils

class TermsOfServiceActivity : BaseWebPageActivity() {
    override val pageUrl: String
        get() = if (LocalizationUtils.isSpanish) {
            "https://www.vehicle-search.example/es/pages/terms"
        } else {
            "https://www.vehicle-search.example/pages/terms"
        }
    override val pageTitle: Int
        get() = R.string.title_terms_of_service
}

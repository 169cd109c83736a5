/*
 * Builds a Bundle of the current user's name, email and phone for a survey.
 */
package com.valrilor.autolist.clean.domain.financing.data_provider

import android.os.Bundle
import com.valrilor.autolist.utils.UserManager

class SoftPullDataProvider(private val userManager: UserManager) : SurveyDataProvider {
    override fun provideData(): Bundle {
        val bundle = Bundle()
        val user = userManager.user
        // Null and blank values are both skipped, so each key is present only when it holds real
        // text.
        user.fullName?.let { if (it.isNotBlank()) bundle.putString("name", user.fullName) }
        user.email?.let { if (it.isNotBlank()) bundle.putString("email", user.email) }
        user.phone?.let { if (it.isNotBlank()) bundle.putString("phoneNumber", user.phone) }
        return bundle
    }
}

/*
 * Supplies the contact details attached to lead requests. Anonymous users get values from lead
 * contact data stored locally, and signed-in users get values from their profile.
 */
package com.valrilor.autolist.services.leadposting

import com.valrilor.autolist.models.LeadContactData
import com.valrilor.autolist.models.User
import com.valrilor.autolist.services.leadposting.api.UserContactData
import com.valrilor.autolist.utils.LocalStorage
import com.valrilor.autolist.utils.UserManager

class UserContactDataProvider(
    private val userManager: UserManager,
    private val localStorage: LocalStorage
) {
    fun get(): UserContactData {
        // An anonymous user with no stored lead contact data gets UserContactData() with its
        // default values.
        if (userManager.isAnonymous) {
            return localStorage.leadContactData?.let { leadContactData: LeadContactData ->
                val (firstName, lastName) = leadContactData.name.splitFullName()
                UserContactData(
                    firstName = firstName,
                    lastName = lastName,
                    email = leadContactData.email,
                    phone = leadContactData.phone,
                    postalCode = leadContactData.zip
                )
            } ?: UserContactData()
        }

        // The user profile is read only on the signed-in path.
        val user: User = userManager.user
        return UserContactData(
            firstName = user.firstName,
            lastName = user.lastName,
            email = user.email,
            phone = user.phone,
            postalCode = user.zip
        )
    }

    /**
     * The name splits at the first space only. For example, "A B C" gives ("A", "B C"), "A" gives
     * ("A", null), and null or blank gives (null, null).
     */
    private fun String?.splitFullName(): Pair<String?, String?> {
        if (isNullOrBlank()) return null to null
        val parts = split(" ", limit = 2)
        return parts.getOrNull(0) to parts.getOrNull(1)
    }
}

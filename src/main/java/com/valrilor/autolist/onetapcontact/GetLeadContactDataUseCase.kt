/*
 * Builds the contact details used to prefill a lead. Anonymous users get whatever local storage
 * holds, and signed-in users get their profile fields.
 */
package com.valrilor.autolist.onetapcontact

import com.valrilor.autolist.models.LeadContactData
import com.valrilor.autolist.utils.LocalStorage
import com.valrilor.autolist.utils.UserManager

class GetLeadContactDataUseCase(
    private val userManager: UserManager,
    private val localStorage: LocalStorage
) {
    fun execute(): LeadContactData? {
        val fullName = userManager.user.fullName
        val email = userManager.user.email
        val phone = userManager.user.phone
        val zip = userManager.user.zip

        // The anonymous check comes first, so local data wins even when profile fields are set. A
        // signed-in user missing any field yields null, never a partial record.
        return if (userManager.isAnonymous) {
            localStorage.getLeadContactData()
        } else if (fullName != null && email != null && phone != null && zip != null) {
            LeadContactData(fullName, email, phone, zip)
        } else {
            null
        }
    }
}

/*
 * Holds four contact strings and, when run, packs them into LeadContactData and submits them
 * through the form, so submission can be queued for later.
 */
package com.valrilor.autolist.views

import com.valrilor.autolist.models.LeadContactData

class LeadFormSubmitRunnable(
        private val leadForm: LeadForm,
        private val name: String,
        private val email: String,
        private val phone: String,
        private val zip: String
) : Runnable {
    override fun run() {
        val leadContactData = LeadContactData(name, email, phone, zip)
        leadForm.submitLeadForm(leadContactData)
    }
}

/*
 * Clears the form's validationsInFlight flag whenever it runs.
 */
package com.valrilor.autolist.views

class LeadFormValidationResetRunnable(private val leadForm: LeadForm) : Runnable {
    override fun run() {
        leadForm.validationsInFlight = false
    }
}

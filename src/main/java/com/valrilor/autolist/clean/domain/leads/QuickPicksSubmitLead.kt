/*
 * Submits a lead for a vehicle after rebuilding it with the vehicle's VIN, its partner type and a
 * computed regional flag, and tags it as a quick-picks lead. An attempt event is logged before
 * submission, and a local listener logs a failure event with the error message. Success logs
 * nothing because the listener keeps the default onSuccess.
 */
package com.valrilor.autolist.clean.domain.leads

import com.valrilor.autolist.clean.adapter.repositories.ManagedLeadsRepository
import com.valrilor.autolist.clean.domain.common.RegionalCalculator
import com.valrilor.autolist.clean.domain.entities.UsedLead
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.clean.domain.events.LeadEventEmitter

class QuickPicksSubmitLead(
    val leadsRepository: LeadsRepository,
    val regionalCalculator: RegionalCalculator,
    val eventEmitter: LeadEventEmitter
) {
    val secondaryUiSource = SecondaryUiSource.QUICK_PICKS

    fun execute(vehicle: Vehicle, lead: UsedLead) {
        class SubmissionListener : LeadsRepository.LeadListener {
            override fun onFailure(errorMessage: String?) {
                eventEmitter.logLeadEvent("vin_lead_failure", vehicle, lead.uiSource, secondaryUiSource, errorMessage)
            }
        }
        val listener = SubmissionListener()
        eventEmitter.logLeadAttempt(vehicle, lead.uiSource, secondaryUiSource)
        // The VIN and partner type come from the vehicle and the regional flag is recomputed, so
        // the passed lead's own values for these are ignored.
        val submittedLead = UsedLead(
            vehicle.vin,
            lead.name,
            lead.email,
            lead.phone,
            lead.zip,
            lead.message,
            regionalCalculator.shouldShowRegional(vehicle),
            lead.uiSource,
            SecondaryUiSource.QUICK_PICKS,
            lead.trackingParams,
            vehicle.partnerType
        )
        (leadsRepository as ManagedLeadsRepository).submitLead(submittedLead, listener)
    }
}

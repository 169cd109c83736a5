/*
 * Turns a submitted lead form and the vehicle it concerns into a Lead, asks a poster to send it,
 * and records the submission locally. submitLeadForm copies the form fields into a LeadContactData
 * and builds the Lead through createLeadFromData. It then hands the Lead to a poster made by the
 * factory, updates storage, and signs in with the lead, in that order.
 */
package com.valrilor.autolist.leadform

import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.models.Lead
import com.valrilor.autolist.models.LeadContactData
import com.valrilor.autolist.services.leadposting.LeadPosterFactory
import com.valrilor.autolist.utils.LocalStorage
import com.valrilor.autolist.utils.badges.BadgeManager

class LeadFormSubmissionService(
    private val leadPosterFactory: LeadPosterFactory,
    private val storage: LocalStorage,
    private val firebaseSignInUseCase: FirebaseSignInUseCase,
    private val badgeManager: BadgeManager
) {

    private fun createLeadFromData(
        data: LeadContactData,
        vehicle: Vehicle,
        sourcePage: String,
        feature: String
    ): Lead {
        // Arguments are positional, so their order must match Lead's constructor. A null
        // isRegional is compared against true and becomes false.
        return Lead(
            vehicle.vin,
            data,
            sourcePage,
            feature,
            vehicle.price,
            vehicle.isRegional == true,
            vehicle.trackingParams,
            vehicle.partnerType,
            vehicle.providerId,
            vehicle.providerGroupId,
            badgeManager.eventData(vehicle),
            storage.formattedGuidTimestamp,
            vehicle.make,
            vehicle.model,
            vehicle.year,
            vehicle.trim,
            vehicle.primaryPhotoUrl
        )
    }

    fun submitLeadForm(
        data: NewLeadForm.LeadFormData,
        vehicle: Vehicle,
        sourcePage: String,
        feature: String
    ): Lead {
        val data1 = LeadContactData(
            data.name,
            data.email,
            data.phone,
            data.zip,
            data.message,
            data.preferredContactMethod,
            data.isDefaultMessage,
            data.isOptInAlerts
        )

        val lead = createLeadFromData(data1, vehicle, sourcePage, feature)
        leadPosterFactory.makeLeadPoster(lead).postInBackgroundThread()

        storage.putLeadContactData(data1)
        // The contact data just stored is flagged as not yet reviewed.
        storage.markContactDataReviewed(false)
        storage.putSubmittedVin(vehicle.vin)
        // This favorites the lead's vehicle as well as marking it submitted.
        storage.putFavoritedVin(lead.vin)
        firebaseSignInUseCase.signInWithLead(lead)

        return lead
    }
}

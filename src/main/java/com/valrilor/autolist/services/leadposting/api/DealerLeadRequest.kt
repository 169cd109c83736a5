/*
 * Builds the body of a dealer lead request. It holds a listing id, a dealer id, optional contact
 * fields and search or session tracking values, and platform defaults to "android". The secondary
 * constructor fills it from a vehicle, submission metadata and contact data, and it normalizes the
 * phone number and postal code through the shared formatters first.
 */
package com.valrilor.autolist.services.leadposting.api

import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.models.LeadSubmissionMetadata

/**
 * Only the two ids lack defaults. The secondary constructor never sets adExtId, partnerId or
 * adExtra, so they stay null. A tracking value stored as 42.0 becomes "42.0", fails toIntOrNull
 * and falls back to 0.
 */
data class DealerLeadRequest(
    val listingId: Int,
    val serviceProviderId: Int,
    val platform: String = "android",
    val email: String? = null,
    val phoneNumber: String? = null,
    val sessionId: String? = null,
    val sourcePage: String? = null,
    val listingViewUuid: String? = null,
    val searchUuid: String? = null,
    val resultSetId: String? = null,
    val listingPagePosition: Int? = null,
    val adExtId: Int? = null,
    val partnerId: String? = null,
    val adExtra: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val postalCode: String? = null,
) {
    // Missing or non-numeric tracking ids fall back to 0.
    constructor(
        vehicle: Vehicle,
        resultSetId: String?,
        listingViewUuid: String?,
        submissionMetadata: LeadSubmissionMetadata,
        contactData: UserContactData,
    ) : this(
        listingId =
            vehicle
                .trackingParams["id_from_provider"]
                ?.toString()
                ?.toIntOrNull() ?: 0,
        serviceProviderId =
            vehicle
                .trackingParams["remote_dealer_id"]
                ?.toString()
                ?.toIntOrNull() ?: 0,
        email = contactData.email,
        phoneNumber = formatPhoneNumber(contactData.phone),
        sessionId = submissionMetadata.clientSessionSessionId,
        sourcePage = submissionMetadata.pageSource,
        listingViewUuid = listingViewUuid,
        resultSetId = resultSetId,
        listingPagePosition = submissionMetadata.pagePosition,
        firstName = contactData.firstName,
        lastName = contactData.lastName,
        postalCode = formatPostalCode(contactData.postalCode),
    )
}

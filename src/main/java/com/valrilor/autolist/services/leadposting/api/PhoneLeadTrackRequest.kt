/*
 * Holds the payload for tracking a phone-call lead on a listing, either set field by field or
 * derived from a vehicle, submission metadata and user contact data. The secondary constructor
 * reads the listing and dealer IDs from the vehicle's tracking parameters and puts fixed fallbacks
 * in place of absent values.
 */
package com.valrilor.autolist.services.leadposting.api

import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.models.LeadSubmissionMetadata

data class PhoneLeadTrackRequest(
    val listingId: String,
    val serviceProviderId: Int,
    val sessionId: String,
    val leadTrackingType: String = "PHONE_CALL",
    val platform: String = "android",
    val sourcePage: String,
    val listingPagePosition: Int,
    val listingViewUuid: String? = null,
    val searchUuid: String? = null,
    val resultSetId: String? = null,
    val adExtId: String? = null,
    val adPartnerId: String? = null,
    // User contact fields
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val phoneNumber: String? = null,
    val postalCode: String? = null,
) {
    /**
     * Missing values fall back to "0" for the listing ID, 0 for the provider ID and page position,
     * and "unknown" for the session. A remote_dealer_id such as "42" becomes 42, but a non-numeric
     * value makes toInt throw NumberFormatException. Both ad IDs are always null here.
     */
    constructor(
        vehicle: Vehicle,
        resultSetId: String?,
        listingViewUuid: String?,
        searchUuid: String?,
        submissionMetadata: LeadSubmissionMetadata,
        userContactData: UserContactData,
        sourcePage: String
    ) : this(
        listingId = vehicle.trackingParams["id_from_provider"]?.toString() ?: "0",
        serviceProviderId = vehicle.trackingParams["remote_dealer_id"]?.toString()?.toInt() ?: 0,
        sessionId = submissionMetadata.clientSessionSessionId ?: "unknown",
        leadTrackingType = "PHONE_CALL",
        platform = "android",
        sourcePage = sourcePage,
        listingPagePosition = submissionMetadata.pagePosition ?: 0,
        listingViewUuid = listingViewUuid,
        searchUuid = searchUuid,
        resultSetId = resultSetId,
        adExtId = null,
        adPartnerId = null,
        firstName = userContactData.firstName,
        lastName = userContactData.lastName,
        email = userContactData.email,
        phoneNumber = formatPhoneNumber(userContactData.phone),
        postalCode = formatPostalCode(userContactData.postalCode)
    )
}

/*
 * Builds the wider request body for a lead submission from a Lead and an optional Address. It
 * copies contact data, vehicle details and tracking parameters from the Lead and location from the
 * Address. Unlike LeadRequestData, the message is sent unchanged, and the name is also split into
 * first and last parts. Fields with no source here, such as clickOff, inquiryReason,
 * purchaseTimeframe and test, are set to null, and platform keeps its default.
 */
package com.valrilor.autolist.services.leadposting.api

import android.location.Address
import com.valrilor.autolist.models.Lead

data class LeadRequestDataV2(
    val vin: String?,
    val email: String?,
    val name: String?,
    val firstName: String?,
    val lastName: String?,
    val phone: String?,
    val message: String?,
    val address: String?,
    val city: String?,
    val state: String?,
    val zip: String?,
    val zipCode: String?,
    val lat: Double?,
    val lon: Double?,
    val make: String?,
    val model: String?,
    val year: Int?,
    val trim: String?,
    val price: Int?,
    val primaryPhotoUrl: String?,
    val clickOff: Boolean?,
    val isRegional: Boolean?,
    val clientGuidTimestamp: String?,
    val inquiryReason: String?,
    val purchaseTimeframe: String?,
    val platform: String = "android",
    val partnerId: String?,
    val test: Boolean?,
    val trackingCampaign: String?,
    val trackingContent: String?,
    val trackingMedium: String?,
    val trackingReferer: String?,
    val trackingSource: String?,
    val trackingSourcePage: String?,
    val trackingTerm: String?,
) {
    /**
     * Splitting "Ann Marie Lee" gives firstName "Ann" and lastName "Marie Lee". A one-word name
     * such as "Ann" gives lastName null, because substringAfter falls back to "" and ifEmpty turns
     * that into null. An empty name gives both null. The zip is sent twice, as zip and zipCode,
     * and each tracking field is null when its key is missing from trackingParams.
     */
    constructor(lead: Lead, address: Address?) : this(
        vin = lead.vin,
        email = lead.contactData.email,
        name = lead.contactData.name,
        // The first word of the name is the first name, everything after the first space the last name.
        firstName = lead.contactData.name.substringBefore(" ").ifEmpty { null },
        lastName = lead.contactData.name.substringAfter(" ", "").ifEmpty { null },
        phone = lead.contactData.phone,
        message = lead.contactData.message,
        address = address?.getAddressLine(0),
        city = address?.locality,
        state = address?.adminArea,
        zip = lead.contactData.zip,
        zipCode = lead.contactData.zip,
        lat = address?.latitude,
        lon = address?.longitude,
        make = lead.make,
        model = lead.model,
        year = lead.year,
        trim = lead.trim,
        price = lead.price,
        primaryPhotoUrl = lead.primaryPhotoUrl,
        clickOff = null,
        isRegional = lead.isRegional,
        clientGuidTimestamp = lead.clientGuidTimestamp,
        inquiryReason = null,
        purchaseTimeframe = null,
        partnerId = lead.partnerType,
        test = null,
        trackingCampaign = lead.trackingParams["campaign"]?.toString(),
        trackingContent = lead.trackingParams["content"]?.toString(),
        trackingMedium = lead.trackingParams["medium"]?.toString(),
        trackingReferer = lead.trackingParams["referer"]?.toString(),
        trackingSource = lead.trackingParams["source"]?.toString(),
        trackingSourcePage = lead.sourcePage,
        trackingTerm = lead.trackingParams["term"]?.toString(),
    )
}

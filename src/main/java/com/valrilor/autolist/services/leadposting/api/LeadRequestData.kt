/*
 * Builds the flat request body for a lead submission from a Lead and an optional geocoded Address.
 * With no Address, city, state, lat and lon stay null. The message starts with the preferred
 * contact method: method "email" and message "Hi" give "Contact Preference: email\nHi".
 */
package com.valrilor.autolist.services.leadposting.api

import android.location.Address
import com.valrilor.autolist.models.Lead

data class LeadRequestData(
    val vin: String?,
    val name: String?,
    val email: String?,
    val phone: String?,
    val zip: String?,
    val message: String?,
    val isRegional: Boolean?,
    val city: String?,
    val state: String?,
    val lat: Double?,
    val lon: Double?,
    val clientGuidTimestamp: String?,
) {
    constructor(lead: Lead, address: Address?) : this(
        lead.vin,
        lead.contactData.name,
        lead.contactData.email,
        lead.contactData.phone,
        lead.contactData.zip,
        "Contact Preference: %s\n%s".format(lead.contactData.preferredContactMethod, lead.contactData.message),
        lead.isRegional,
        address?.locality,
        address?.adminArea,
        address?.latitude,
        address?.longitude,
        lead.clientGuidTimestamp,
    )
}

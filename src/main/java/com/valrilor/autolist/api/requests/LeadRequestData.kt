/*
 * Flattens a Lead and an optional Android Address into the flat lead payload that LeadPostRequest
 * nests, kept internal to this module.
 */
package com.valrilor.autolist.api.requests

import android.location.Address
import com.valrilor.autolist.models.Lead

internal data class LeadRequestData(
    private val vin: String?,
    private val name: String?,
    private val email: String?,
    private val phone: String?,
    private val zip: String?,
    private val message: String?,
    private val isRegional: Boolean?,
    private val city: String?,
    private val state: String?,
    private val lat: Double?,
    private val lon: Double?,
) {
    /**
     * Contact fields come from lead.contactData; when address is null, city, state, lat and lon
     * all become null instead of failing.
     */
    constructor(
        lead: Lead,
        address: Address?,
    ) : this(
        vin = lead.vin,
        name = lead.contactData.name,
        email = lead.contactData.email,
        phone = lead.contactData.phone,
        zip = lead.contactData.zip,
        message = lead.contactData.message,
        isRegional = lead.isRegional,
        city = address?.locality,
        state = address?.adminArea,
        lat = address?.latitude,
        lon = address?.longitude,
    )
}

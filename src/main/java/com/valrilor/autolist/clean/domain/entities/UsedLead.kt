/*
 * Immutable data class for one lead: contact fields, the VIN, a regional flag, UI sources and
 * tracking parameters; zip, message, secondary UI source and partner type may be null.
 */
package com.valrilor.autolist.clean.domain.entities

import com.valrilor.autolist.clean.domain.leads.SecondaryUiSource
import com.valrilor.autolist.clean.domain.leads.UISource

data class UsedLead(
    val vin: String,
    val name: String,
    val email: String,
    val phone: String,
    val zip: String?,
    val message: String?,
    val isRegional: Boolean,
    val uiSource: UISource,
    val secondaryUiSource: SecondaryUiSource?,
    val trackingParams: Map<String, Any?>,
    val partnerType: String?
)

/*
 * Wraps a lead tracking result together with an optional list of errors.
 */
package com.valrilor.autolist.services.leadposting.api

data class PhoneLeadTrackResponse(
    val data: SiteCarsLeadTrackResponse,
    val errors: List<SiteCarsLeadTrackError>? = null
)

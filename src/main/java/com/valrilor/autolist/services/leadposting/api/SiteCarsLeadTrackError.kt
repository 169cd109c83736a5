/*
 * Describes one lead tracking error by numeric code, optional message and target.
 */
package com.valrilor.autolist.services.leadposting.api

data class SiteCarsLeadTrackError(
    val code: Int,
    val message: String? = null,
    val target: String? = null
)

/*
 * Assembles a lead-submission request body from a Lead, an optional Address, the user id and
 * submission metadata. Callers build it through the public secondary constructor, which wraps the
 * lead and address into LeadRequestData and copies the lead's tracking params and source page.
 */
package com.valrilor.autolist.api.requests

import android.location.Address
import com.valrilor.autolist.models.Lead
import com.valrilor.autolist.models.LeadSubmissionMetadata

/**
 * isAndroid is never passed by the secondary constructor, so requests built that way always carry
 * true.
 */
data class LeadPostRequest private constructor(
    private val lead: LeadRequestData,
    private val trackingParams: Map<String, Any?>?,
    private val sourcePage: String?,
    private val userId: String?,
    private val isAndroid: Boolean = true,
    private val platform: String?,
    private val pageSource: String?,
    private val pagePosition: Int?,
    private val clientSessionSessionId: String?,
) {
    /**
     * Omitting the metadata uses a fresh LeadSubmissionMetadata(), so its platform, page source,
     * position and session id are sent.
     */
    constructor(
        lead: Lead,
        address: Address?,
        userId: String?,
        leadSubmissionMetadata: LeadSubmissionMetadata = LeadSubmissionMetadata(),
    ) : this(
        lead = LeadRequestData(lead, address),
        trackingParams = lead.trackingParams,
        sourcePage = lead.sourcePage,
        userId = userId,
        platform = leadSubmissionMetadata.platform,
        pageSource = leadSubmissionMetadata.pageSource,
        pagePosition = leadSubmissionMetadata.pagePosition,
        clientSessionSessionId = leadSubmissionMetadata.clientSessionSessionId
    )
}

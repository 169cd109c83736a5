/*
 * Builds a lead-posting request by combining a Lead, an optional Address, a user id and submission
 * metadata into one immutable data class.
 */
package com.valrilor.autolist.services.leadposting.api

import android.location.Address
import com.valrilor.autolist.models.Lead
import com.valrilor.autolist.models.LeadSubmissionMetadata

/**
 * The primary constructor is private, so instances come only from the secondary constructor, which
 * never passes isAndroid; that field therefore stays true.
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
    private val resultSetId: String?,
    private val listingViewUuid: String?,
) {
    /**
     * Wraps lead and address in LeadRequestData, copies tracking params and source page from the
     * lead, and fills the rest from a default LeadSubmissionMetadata when none is given.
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
        clientSessionSessionId = leadSubmissionMetadata.clientSessionSessionId,
        resultSetId = leadSubmissionMetadata.resultSetId,
        listingViewUuid = leadSubmissionMetadata.listingViewUuid,
    )
}

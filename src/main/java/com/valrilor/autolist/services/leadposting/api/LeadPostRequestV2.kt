/*
 * Builds the request body for the V2 lead post. The secondary constructor flattens a Lead, an
 * optional Address, a user id and submission metadata into one immutable data object. Lead fields
 * go into a nested LeadRequestDataV2, and tracking params are cut down to the keys in
 * TRACKING_PARAM_KEYS. The consent, page-position, session and ad fields are copied from the
 * metadata. All properties are private, so outside code can't read them back, and the object is
 * sent as the body of LeadPostingApi.leadPostV2.
 */
package com.valrilor.autolist.services.leadposting.api

import android.location.Address
import com.valrilor.autolist.models.Lead
import com.valrilor.autolist.models.LeadSubmissionMetadata

/**
 * The constructor is private, so every instance comes from the secondary constructor (or a copy of
 * one). That means tracking params are always filtered, and platform, isIos and isAndroid keep
 * their defaults.
 */
data class LeadPostRequestV2 private constructor(
    private val lead: LeadRequestDataV2,
    private val trackingParams: Map<String, Any?>?,
    private val isPaid: Boolean?,
    private val financingOffers: Boolean?,
    private val acceptsSearchEmails: Boolean?,
    private val acceptsPriceEmails: Boolean?,
    private val acceptsMarketingEmails: Boolean?,
    private val platform: String = "android",
    private val isIos: Boolean = false,
    private val isAndroid: Boolean = true,
    private val userId: String?,
    private val sourcePage: String?,
    private val pageSource: String?,
    private val pagePosition: Int?,
    private val resultSetId: String?,
    private val listingViewUuid: String?,
    private val searchUuid: String?,
    private val snowplowDomainSessionId: String?,
    private val clientSessionSessionId: String?,
    private val adId: String?,
    private val partnerId: String?
) {

    /**
     * When no metadata is passed, a default LeadSubmissionMetadata() supplies every
     * metadata-derived field, so callers without page context can still build a request. The user
     * id comes in separately from the lead. sourcePage comes from the lead while pageSource comes
     * from the metadata, so both are sent and they may differ. Filtering keeps each matching key's
     * value as it is, including null. For example, keys remote_sku and foo give a map holding only
     * remote_sku.
     */
    constructor(
        lead: Lead,
        address: Address?,
        userId: String?,
        leadSubmissionMetadata: LeadSubmissionMetadata = LeadSubmissionMetadata()
    ) : this(
        lead = LeadRequestDataV2(lead, address),
        // Only tracking params with a known key are sent
        trackingParams = lead.trackingParams.filterKeys { it in TRACKING_PARAM_KEYS },
        isPaid = leadSubmissionMetadata.isPaid,
        financingOffers = leadSubmissionMetadata.financingOffers,
        acceptsSearchEmails = leadSubmissionMetadata.acceptsSearchEmails,
        acceptsPriceEmails = leadSubmissionMetadata.acceptsPriceEmails,
        acceptsMarketingEmails = leadSubmissionMetadata.acceptsMarketingEmails,
        userId = userId,
        sourcePage = lead.sourcePage,

        pageSource = leadSubmissionMetadata.pageSource,
        pagePosition = leadSubmissionMetadata.pagePosition,
        resultSetId = leadSubmissionMetadata.resultSetId,
        listingViewUuid =leadSubmissionMetadata.listingViewUuid,
        searchUuid = leadSubmissionMetadata.searchUuid,

        snowplowDomainSessionId = leadSubmissionMetadata.snowplowDomainSessionId,
        clientSessionSessionId = leadSubmissionMetadata.clientSessionSessionId,
        adId = leadSubmissionMetadata.adId,
        partnerId = leadSubmissionMetadata.partnerId
    )
}

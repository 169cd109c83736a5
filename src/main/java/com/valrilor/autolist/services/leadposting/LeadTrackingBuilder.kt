/*
 * Collects optional listing and search identifiers through chained setters and clear methods, each
 * returning the same builder. build then combines them with a source page into
 * LeadSubmissionMetadata. Values stay in the builder's private fields across build calls until
 * cleared. build derives the page funnel from the source page and reads the session id from
 * SnowplowLogger's tracker at build time.
 */
package com.valrilor.autolist.services.leadposting

import com.valrilor.autolist.core.analytics.SnowplowLogger
import com.valrilor.autolist.models.LeadSubmissionMetadata

/**
 * A builder for constructing instances of [LeadSubmissionMetadata].
 */
class LeadTrackingBuilder {

    private var pagePosition: Int? = null
    private var clientSessionSessionId: String? = null
    private var resultSetId: String? = null
    private var searchUuid: String? = null
    private var listingViewUuid: String? = null

    fun setPagePosition(pagePosition: Int): LeadTrackingBuilder {
        this.pagePosition = pagePosition
        return this
    }

    fun setResultSetId(resultSetId: String?): LeadTrackingBuilder {
        this.resultSetId = resultSetId
        return this
    }

    fun setSearchUuid(searchUuid: String?): LeadTrackingBuilder {
        this.searchUuid = searchUuid
        return this
    }

    fun setListingViewUuid(listingViewUuid: String?): LeadTrackingBuilder {
        this.listingViewUuid = listingViewUuid
        return this
    }

    fun clearPagePosition(): LeadTrackingBuilder {
        this.pagePosition = null
        return this
    }

    fun clearResultSetId(): LeadTrackingBuilder {
        this.resultSetId = null
        return this
    }

    fun clearSearchUuid(): LeadTrackingBuilder {
        this.searchUuid = null
        return this
    }

    /**
     * Builds a [LeadSubmissionMetadata] object at the specific [sourcePage] (i.e. where the lead submission is happening from).
     */
    fun build(sourcePage: String?): LeadSubmissionMetadata {
        // Checks run in order, so a page containing both "vdp" and "srp" is VDP_STANDARD.
        // "quick_picks" must match exactly, and an unmatched or null page gives null.
        val eventFunnel = when {
            sourcePage == "quick_picks" -> "QUICK_PICKS"
            sourcePage?.contains("vdp") == true -> "VDP_STANDARD"
            sourcePage?.contains("srp") == true -> "SRP_STANDARD"
            sourcePage?.contains("favorites") == true -> "SAVED_LISTINGS"
            else -> null
        }
        val sourceSystem = "android"

        // The listing view id is passed on only for the VDP funnel. When no client session id is
        // set, both session fields come from the same tracker session, which may be null.
        return LeadSubmissionMetadata(
            pagePosition = pagePosition,
            clientSessionSessionId = clientSessionSessionId ?: SnowplowLogger.tracker?.session?.sessionId,
            pageSource = eventFunnel,
            platform = sourceSystem,
            resultSetId = resultSetId,
            listingViewUuid = if (eventFunnel == "VDP_STANDARD") listingViewUuid else null,
            searchUuid = searchUuid,
            snowplowDomainSessionId = SnowplowLogger.tracker?.session?.sessionId,
        )
    }

    companion object
}

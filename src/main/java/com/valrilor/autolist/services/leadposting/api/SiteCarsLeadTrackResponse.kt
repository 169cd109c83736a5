/*
 * Carries the conversation ID returned once a lead is tracked.
 */
package com.valrilor.autolist.services.leadposting.api

data class SiteCarsLeadTrackResponse(
    val conversationId: String
)

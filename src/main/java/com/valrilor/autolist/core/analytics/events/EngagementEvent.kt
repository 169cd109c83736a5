/*
 * Describes an engagement analytics event; asMap sends event_type engagement plus engagement_type
 * and feature, with the context defaulting to empty.
 */
package com.valrilor.autolist.core.analytics.events

data class EngagementEvent(
    override val sourcePage: String,
    override val feature: String,
    val engagementType: String,
    override val eventContext: Map<String, Any?> = mapOf(),
) : AutolistFeatureEvent {
    override val eventType = "engagement"

    override val supplementalVars = mapOf("engagement_type" to engagementType)
}

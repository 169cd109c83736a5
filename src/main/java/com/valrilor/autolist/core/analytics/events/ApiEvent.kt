/*
 * Describes an API call as an analytics event; the inherited asMap adds api_type and
 * api_canonical_name to the shared keys.
 */
package com.valrilor.autolist.core.analytics.events

data class ApiEvent(
    override val sourcePage: String,
    override val feature: String,
    val apiEventType: String,
    val apiCanonicalName: String,
    override val eventContext: Map<String, Any?>,
) : AutolistFeatureEvent {
    override val eventType = "api"

    override val supplementalVars = mapOf(
        "api_type" to apiEventType,
        "api_canonical_name" to apiCanonicalName,
    )
}
